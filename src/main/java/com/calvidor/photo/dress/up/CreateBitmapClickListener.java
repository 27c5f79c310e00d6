/*
 * On click, dismisses the dialog and decodes the image at the clicked StickerItem's source path,
 * sampled to the screen size, into the activity's background bitmap. If decoding produced a
 * bitmap, the result of flipBitmap with ImageSource.Aaadis goes to a SaveBitmapTask, which writes
 * it to a file and continues the chain.
 */
package com.calvidor.photo.dress.up;

import android.app.Dialog;
import android.graphics.Point;
import android.view.View;

import com.helper.common.util.BitmapUtils;

class CreateBitmapClickListener implements View.OnClickListener {
	final PhotoEditorActivity owner;

	private final Dialog dialog;

	private final Object data;

	CreateBitmapClickListener(PhotoEditorActivity owner, Dialog dialog,
			Object data) {
		this.owner = owner;
		this.dialog = dialog;
		this.data = data;
	}

	public void onClick(View view) {
		dialog.dismiss();
		Point point = owner.getScreenPixelSize();
		// data must be a StickerItem, otherwise the cast throws ClassCastException outside the try
		// block.
		owner.backgroundBitmap = BitmapUtils.decodeSampledBitmap(owner, point.x, point.y,
				true, null, ((StickerItem) data).getSource().toString());
		try {
			if (owner.backgroundBitmap != null) {
				(new SaveBitmapTask(owner, PhotoEditorActivity.flipBitmap(
						owner.backgroundBitmap,
						ImageSource.Aaadis)))
						.execute(owner.cachePath);
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
