/*
 * Writes the given bitmap as a PNG into a temp folder under external storage, records the file
 * path in owner.cachePath and a success flag in owner.bitmapLoaded, then recycles and clears the
 * activity's background bitmap. Back on the main thread it starts FlipPhotoTask on cachePath.
 * CreateBitmapClickListener starts this task.
 */
package com.calvidor.photo.dress.up;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

class SaveBitmapTask extends AsyncTask<String, String, Bitmap> {

	final PhotoEditorActivity owner;
	private final Bitmap source;

	SaveBitmapTask(PhotoEditorActivity photoeditoractivity, Bitmap bitmap) {

		owner = photoeditoractivity;
		source = bitmap;
	}

	protected Bitmap saveBitmap(String args[]) {
		File dirFile = new File(Environment.getExternalStorageDirectory()
				+ "/dcim/" + AppConstants.folderName + "/temp");
		// The current time in milliseconds makes each file name distinct between runs.
		String s = "temp_" + Calendar.getInstance().getTimeInMillis();
		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}
		File file = new File(dirFile, s + "." + ".png");
		try {
			// cachePath is set before the write starts, so it holds the path even if writing
			// fails, and FlipPhotoTask still runs with it afterwards.
			owner.cachePath = file.getAbsolutePath();
			try (FileOutputStream fileoutputstream = new FileOutputStream(file)) {
				source.compress(Bitmap.CompressFormat.PNG, 100,
						fileoutputstream);
				fileoutputstream.flush();
			}
			owner.bitmapLoaded = true;
		} catch (Exception e) {
			e.printStackTrace();
			owner.bitmapLoaded = false;
		}
		// Runs after both outcomes of the write, once the stream is closed.
		if (owner.backgroundBitmap != null) {
			owner.backgroundBitmap.recycle();
			owner.backgroundBitmap = null;
		}
		return null;
	}

	protected void startFlipTask(Bitmap bitmap) {
		try {
			if (owner.cachePath != null) {
				(new FlipPhotoTask(owner, owner.cachePath))
						.execute(owner.cachePath);
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		return saveBitmap(params);
	}

	protected void onPostExecute(Bitmap bitmap) {
		startFlipTask(bitmap);
	}
}
