/*
 * Passes the font asset path stored as the bound TextView's tag to the adapter's listener; the
 * clicked view argument is not consulted.
 */
package com.calvidor.photo.dress.up;

import android.view.View;
import android.widget.TextView;

class FontClickListener implements View.OnClickListener {
	final FontAdapter adapter;
	private final TextView view;

	FontClickListener(FontAdapter adapter, TextView view) {
		this.adapter = adapter;
		this.view = view;
	}

	public void onClick(View view) {
		adapter.listener.onFontChosen(this.view.getTag());
	}
}
