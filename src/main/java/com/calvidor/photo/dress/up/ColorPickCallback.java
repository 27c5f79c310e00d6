/*
 * When the color picker is confirmed, turns the chosen color into a mask through
 * owner.maskWithColor, wraps it with createShadowBitmap and sets the result as the sticker view's
 * texture; cancel leaves everything unchanged.
 */
package com.calvidor.photo.dress.up;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickCallback implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final ToolbarClickListener listener;

	ColorPickCallback(ToolbarClickListener tcl) {
		listener = tcl;
	}

	public void onCancel(AmbilWarnaDialog dialog) {
	}

	public void onOk(AmbilWarnaDialog dialog, int color) {
		listener.owner.stickerView.setTextureBitmap(listener.owner
				.createShadowBitmap(listener.owner.maskWithColor(color)));
	}
}
