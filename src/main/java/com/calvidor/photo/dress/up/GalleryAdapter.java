/*
 * Queries the media store for the data path of every external image and builds one thumbnail per
 * row inside the constructor, so the layout is filled as soon as the adapter exists. The adapter
 * is also the click listener of every thumbnail and passes the tapped path on.
 */
package com.calvidor.photo.dress.up;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Fills the gallery's layout with a thumbnail of each of the device's photos. The tag of each
 * thumbnail holds the photo's path, which a tap reports to the listener.
 */
public class GalleryAdapter implements View.OnClickListener {

	private final ImageSelectListener listener;

	public GalleryAdapter(Activity activity, LinearLayout layout,
			ImageSelectListener listener) {
		this.listener = listener;
		Cursor cursor = activity.getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		// With no cursor the layout stays empty.
		if (cursor == null) {
			return;
		}
		// Each thumbnail is full width and half the screen width high: a screen 1080 pixels wide
		// gives thumbnails 540 high.
		int height = activity.getResources().getDisplayMetrics().widthPixels / 2;
		while (cursor.moveToNext()) {
			String path = cursor.getString(0);
			ImageView imageView = new ImageView(activity);
			imageView.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, height));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setTag(path);
			imageView.setOnClickListener(this);
			// The path becomes a file URI for the image loader, which loads it in the background.
			ImageLoader.getInstance().displayImage("file://" + path, imageView);
			layout.addView(imageView);
		}
		cursor.close();
	}

	@Override
	public void onClick(View view) {
		listener.onImageChosen((String) view.getTag());
	}
}
