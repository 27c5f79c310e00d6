/*
 * Runs owner.clipStickerToPath for the selected sticker on the worker thread, using the stored
 * path and the sticker's current transform. A LoadingDialog is shown in onPreExecute and dismissed
 * in onPostExecute before the sticker view is redrawn. Unlike FlipPhotoTask, it shows no toast.
 */
package com.calvidor.photo.dress.up;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.helper.common.util.LoadingDialog;

class ProcessWithDialogTask extends AsyncTask<String, String, Bitmap> {

	final PhotoEditorActivity owner;
	private final String path;
	LoadingDialog progressDialog;

	ProcessWithDialogTask(PhotoEditorActivity photoeditoractivity, String path) {
		owner = photoeditoractivity;
		this.path = path;
	}

	protected Bitmap processFlipImage(String args[]) {
		// The execute arguments are ignored; only the path given to the constructor is used.
		owner.clipStickerToPath(path, owner.selectedSticker.getTransform(), owner.selectedSticker);
		return null;
	}

	protected void finishProcess(Bitmap bitmap) {
		if (progressDialog != null)
			progressDialog.dismiss();
		owner.stickerView.invalidate();
	}

	protected void onPreExecute() {
		progressDialog = new LoadingDialog(owner);
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		return processFlipImage(params);
	}

	protected void onPostExecute(Bitmap bitmap) {
		finishProcess(bitmap);
	}
}
