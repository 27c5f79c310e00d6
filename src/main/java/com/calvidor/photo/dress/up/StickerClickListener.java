/*
 * Passes the drawable resource id stored as the bound ImageView's id to the adapter's listener;
 * the clicked view argument is not consulted.
 */
package com.calvidor.photo.dress.up;

import android.view.View;
import android.widget.ImageView;

class StickerClickListener implements View.OnClickListener {
	final StickerAdapter adapter;
	private final ImageView view;

	StickerClickListener(StickerAdapter adapter, ImageView view) {
		this.adapter = adapter;
		this.view = view;
	}

	public void onClick(View view) {
		adapter.listener.onDrawableChosen(this.view.getId());
	}
}
