/*
 * Shows a LoadingDialog in onPreExecute and hands the first execute argument to
 * owner.addImageSticker on the worker thread. When that returns, the main thread dismisses the
 * dialog and invalidates owner.stickerView. The task yields no bitmap, so its only effects are
 * those of addImageSticker.
 */
package com.calvidor.photo.dress.up;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.helper.common.util.LoadingDialog;

/**
 * Runs owner.addImageSticker off the main thread, then dismisses the dialog and redraws.
 */
class ApplyEffectTask extends AsyncTask<String, String, Bitmap> {

	final PhotoEditorActivity owner;
	LoadingDialog progressDialog;

	ApplyEffectTask(PhotoEditorActivity photoeditoractivity) {
		owner = photoeditoractivity;
	}

	protected Bitmap applyEffect(String args[]) {
		// Only args[0] is read, so executing with no arguments throws
		// ArrayIndexOutOfBoundsException inside doInBackground.
		owner.addImageSticker(args[0]);
		return null;
	}

	protected void finishEffect(Bitmap bitmap) {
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
		return applyEffect(params);
	}

	protected void onPostExecute(Bitmap bitmap) {
		finishEffect(bitmap);
	}
}
