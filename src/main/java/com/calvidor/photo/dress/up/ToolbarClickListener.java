package com.calvidor.photo.dress.up;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Applies the toolbar's chosen mask to the sticker view overlay. The clicked view's id is used as
 * an index into FrameConfig.maskDrawables.
 */
class ToolbarClickListener implements View.OnClickListener {
	final PhotoEditorActivity owner;

	ToolbarClickListener(PhotoEditorActivity photoeditoractivity) {
		owner = photoeditoractivity;
	}

	public void onClick(View view) {
		// The custom color entry opens the color picker instead of a mask
		if (FrameConfig.maskDrawables[view.getId()] == R.drawable.text_font_12) {
			AmbilWarnaDialog dialog = new AmbilWarnaDialog(owner, 0xffff0000, true,
					new ColorPickCallback(this));
			dialog.show();
		} else {
			owner.stickerView.setTextureBitmap(owner.createShadowBitmap(owner
					.maskWithDrawable(FrameConfig.maskDrawables[view.getId()])));
		}
	}
}
