package com.calvidor.photo.dress.up;

import android.view.View;
import android.widget.ImageView;

class FrameClickListener implements View.OnClickListener {
	final FrameAdapter adapter;
	private final ImageView view;

	FrameClickListener(FrameAdapter adapter, ImageView view) {
		this.adapter = adapter;
		this.view = view;
	}

	public void onClick(View view) {
		// Reports the value stored as the view id to onTextColorChosen.
		adapter.listener.onTextColorChosen(this.view.getId());
	}
}
