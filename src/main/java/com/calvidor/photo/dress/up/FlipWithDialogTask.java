package com.calvidor.photo.dress.up;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Same sticker reload as FlipPhotoTask, but a LoadingDialog is shown while it runs instead of a
 * toast afterwards.
 */
class FlipWithDialogTask extends AsyncTask<String, String, Bitmap> {

	final PhotoEditorActivity owner;
	private final String path;
	LoadingDialog dialog;

	FlipWithDialogTask(PhotoEditorActivity photoeditoractivity, String path) {
		owner = photoeditoractivity;
		this.path = path;
	}

	protected Bitmap flipImage(String args[]) {
		owner.clipStickerToPath(path, owner.selectedSticker.getTransform(), owner.selectedSticker);
		return null;
	}

	protected void finishFlip(Bitmap bitmap) {
		// hide() stops the animation and dismisses the dialog.
		dialog.hide();
		owner.stickerView.invalidate();
	}

	protected void onPreExecute() {
		dialog = new LoadingDialog(owner);
		dialog.show();
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		return flipImage(params);
	}

	protected void onPostExecute(Bitmap bitmap) {
		finishFlip(bitmap);
	}
}
