/*
 * Runs owner.clipStickerToPath for the selected sticker on the worker thread, using the stored
 * path and the sticker's current transform, then toasts and redraws the sticker view; no dialog is
 * shown. SaveBitmapTask starts it with the saved file path.
 */
package com.calvidor.photo.dress.up;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

class FlipPhotoTask extends AsyncTask<String, String, Bitmap> {

	final PhotoEditorActivity owner;
	private final String path;

	FlipPhotoTask(PhotoEditorActivity photoeditoractivity, String path) {
		owner = photoeditoractivity;
		this.path = path;
	}

	protected Bitmap flipPhoto(String args[]) {
		// selectedSticker is read on the worker thread and must be non-null at that time.
		owner.clipStickerToPath(path, owner.selectedSticker.getTransform(), owner.selectedSticker);
		return null;
	}

	protected void showFlipToast(Bitmap bitmap) {
		Toast.makeText(owner, "Flip Photo Successfully", Toast.LENGTH_SHORT).show();
		owner.stickerView.invalidate();
	}

	protected void onPreExecute() {
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		return flipPhoto(params);
	}

	protected void onPostExecute(Bitmap bitmap) {
		showFlipToast(bitmap);
	}
}
