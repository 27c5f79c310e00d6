/*
 * Saves an edited bitmap. onPreExecute shows a LoadingDialog, then the worker thread crops away
 * the empty border, sets FrameConfig.fileName and passes the result to owner.saveBitmapToGallery.
 * onPostExecute reports the outcome: on success it sets AppConstants.shareSource to 2, opens
 * ShareActivity and calls owner.showAd; on failure it only shows a toast.
 */
package com.calvidor.photo.dress.up;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.helper.common.util.LoadingDialog;

import java.util.Calendar;

public class SavePhotoTask extends AsyncTask<Void, Void, Void> {

	final PhotoEditorActivity owner;
	private Bitmap bitmap;
	private Context context;
	private int height;
	private boolean saved;
	private int width;
	private LoadingDialog progressDialog;

	public SavePhotoTask(PhotoEditorActivity photoeditoractivity,
			Context context, Bitmap bitmap) {
		saved = false;
		owner = photoeditoractivity;
		width = 0;
		height = 0;
		this.context = context;
		// A null bitmap throws NullPointerException here, before the task ever runs.
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		this.bitmap = bitmap;
	}

	// Crops the bitmap to the bounding box of its non-transparent pixels
	private Bitmap cropTransparent(Bitmap source) {
		// The box starts inverted, with left and top at the far edges and right and bottom at 0,
		// so the first non-empty pixel sets all four.
		int left = source.getWidth();
		int top = source.getHeight();
		int right = 0;
		int bottom = 0;
		for (int x = 0; x < source.getWidth(); x++) {
			for (int y = 0; y < source.getHeight(); y++) {
				// Only a pixel whose whole ARGB value is 0 counts as empty; a transparent pixel
				// with any color bits set still widens the box.
				if (source.getPixel(x, y) == 0)
					continue;
				int newTop;
				int newBottom;
				int newLeft;
				if (top > y)
					newTop = y;
				else
					newTop = top;
				if (bottom < y)
					newBottom = y;
				else
					newBottom = bottom;
				if (left > x)
					newLeft = x;
				else
					newLeft = left;
				if (right >= x)
					x = right;
				top = newTop;
				bottom = newBottom;
				right = x;
				left = newLeft;
			}
		}

		// Width is right - left + 1 and height is bottom - top + 1, so opaque columns 10 to 50
		// give 41. With no opaque pixel, the bitmap is returned uncropped.
		int cropWidth = right - left + 1;
		int cropHeight = bottom - top + 1;
		if (cropWidth > 0 && cropHeight > 0) {
			source = Bitmap.createBitmap(source, left, top, cropWidth, cropHeight);
		}
		return source;
	}

	protected Void saveCroppedPhoto(Void params[]) {
		// A zero-width or zero-height bitmap skips cropping and saving, so saved stays false and
		// the failure toast appears.
		if (width != 0 && height != 0) {
			bitmap = cropTransparent(bitmap);
			// The name is the app name, an underscore and the current time in milliseconds.
			FrameConfig.fileName = context.getString(R.string.app_name) + "_"
					+ Calendar.getInstance().getTimeInMillis();

			saved = owner.saveBitmapToGallery(
					"",
					100,
					bitmap);
		}
		return null;
	}

	protected void showSaveResult(Void result) {
		if (progressDialog != null)
			progressDialog.dismiss();
		if (saved) {
			Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
			AppConstants.shareSource = 2;
			Intent intent = new Intent(context, ShareActivity.class);
			context.startActivity(intent);
			owner.showAd();
		} else {
			Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}

	protected void onPreExecute() {
		progressDialog = new LoadingDialog(context);
		progressDialog.setMessage("Saving Photo...");
		progressDialog.show();
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... params) {
		return saveCroppedPhoto(params);
	}

	protected void onPostExecute(Void result) {
		showSaveResult(result);
	}
}
