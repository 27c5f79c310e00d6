/*
 * Downloads an image from the URL given as the first execute argument and decodes it on the worker
 * thread. On the main thread it adds the image to the sticker view as a new editable, unselected
 * sticker. A LoadingDialog is shown from onPreExecute until the result is handled, and it is
 * dismissed on both the failure and the success path. A null bitmap, whether from a network,
 * stream or decode failure, ends in an error toast and no sticker.
 */
package com.calvidor.photo.dress.up;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.Toast;

import com.helper.common.util.LoadingDialog;

import java.io.InputStream;
import java.net.URL;

class DownloadImageTask extends AsyncTask<String, String, Bitmap> {

	final PhotoEditorActivity owner;
	LoadingDialog progressDialog;

	DownloadImageTask(PhotoEditorActivity photoeditoractivity) {
		owner = photoeditoractivity;
	}

	protected Bitmap downloadBitmap(String args[]) {
		String s = args[0];
		Bitmap bitmap = null;
		try {
			// Any failure is logged and leaves the result null, which showDownloadedImage reports.
			try (InputStream in = new URL(s).openStream()) {
				bitmap = BitmapFactory.decodeStream(in);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	protected void showDownloadedImage(Bitmap bitmap) {
		if (bitmap == null) {
			if (progressDialog != null)
				progressDialog.dismiss();
			Toast.makeText(owner, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
			return;
		}
		owner.stickerView.setEditMode(false);
		StickerItem stickeritem = new StickerItem(bitmap, owner.getResources());
		owner.stickerView.addSticker(stickeritem);
		stickeritem.setSelected(false);
		stickeritem.setEditable(true);
		// Placement uses the current background bitmap's width and height; if
		// getBackgroundBitmap() returns null, this line throws NullPointerException after the
		// sticker has already been added.
		int size[] = { owner.stickerView.getBackgroundBitmap().getWidth(),
				owner.stickerView.getBackgroundBitmap().getHeight() };
		owner.stickerView.placeSticker(owner, true, size);
		owner.stickerView.invalidate();
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = new LoadingDialog(owner);
		progressDialog.setMessage("Download Image...");
		progressDialog.show();
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		return downloadBitmap(params);
	}

	protected void onPostExecute(Bitmap bitmap) {
		showDownloadedImage(bitmap);
	}
}
