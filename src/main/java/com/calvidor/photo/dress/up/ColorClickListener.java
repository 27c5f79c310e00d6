/*
 * Sends the color stored as the bound ImageView's id to the adapter's listener as the background
 * color; the clicked view argument is not consulted.
 */
package com.calvidor.photo.dress.up;

import android.view.View;
import android.widget.ImageView;

class ColorClickListener implements View.OnClickListener {
	final ColorAdapter adapter;
	private final ImageView view;

	ColorClickListener(ColorAdapter adapter, ImageView view) {
		this.adapter = adapter;
		this.view = view;
	}

	public void onClick(View view) {
		adapter.listener.onBackgroundColorChosen(this.view.getId());
	}
}
