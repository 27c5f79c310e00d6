/*
 * Uses the clicked view's id as an index into FrameConfig.maskDrawables, so toolbar view ids must
 * lie within that array. The custom entry opens an AmbilWarna picker starting at red, which
 * ColorPickCallback handles. Any other entry becomes a texture through maskWithDrawable and
 * createShadowBitmap.
 */
package com.calvidor.photo.dress.up;

import android.graphics.Color;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class ToolbarClickListener implements View.OnClickListener {
	final PhotoEditorActivity owner;

	ToolbarClickListener(PhotoEditorActivity photoeditoractivity) {
		owner = photoeditoractivity;
	}

	public void onClick(View view) {
		// The custom color entry opens the color picker instead of a mask
		if (FrameConfig.maskDrawables[view.getId()] == R.drawable.text_font_12) {
			AmbilWarnaDialog dialog = new AmbilWarnaDialog(owner, Color.RED, true,
					new ColorPickCallback(this));
			dialog.show();
		} else {
			owner.stickerView.setTextureBitmap(owner.createShadowBitmap(owner
					.maskWithDrawable(FrameConfig.maskDrawables[view.getId()])));
		}
	}
}
