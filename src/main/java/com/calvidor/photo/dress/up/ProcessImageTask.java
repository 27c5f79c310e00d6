/*
 * Shows a LoadingDialog and calls owner.loadBackground with owner.imagePath on the worker thread.
 * Then, on the main thread, it sets whatever owner.backgroundBitmap holds as the sticker view's
 * background, redraws and dismisses the dialog.
 */
package com.calvidor.photo.dress.up;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.helper.common.util.LoadingDialog;

class ProcessImageTask extends AsyncTask<String, String, Bitmap> {

	final PhotoEditorActivity owner;
	LoadingDialog progressDialog;

	ProcessImageTask(PhotoEditorActivity photoeditoractivity) {
		owner = photoeditoractivity;
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		return processImage(params);
	}

	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = new LoadingDialog(owner);
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
	}

	protected Bitmap processImage(String args[]) {
		owner.loadBackground(true, owner.imagePath);
		return null;
	}

	protected void refreshCanvas(Bitmap bitmap) {
		// This runs only after doInBackground returns, so it sees the field as loadBackground left
		// it; a null is passed on as is.
		owner.stickerView.setBackgroundBitmap(owner.backgroundBitmap);
		owner.stickerView.invalidate();
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	protected void onPostExecute(Bitmap bitmap) {
		refreshCanvas(bitmap);
	}
}
