/*
 * Runs once per process before any activity starts. It sets the static save and temp folder paths
 * under external storage and initialises the shared ImageLoader.
 */
package com.calvidor.photo.dress.up;

import android.app.Application;
import android.os.Environment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Sets the storage folders and the image loader up before any screen opens.
 */
public class DressUpApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		String storage = Environment.getExternalStorageDirectory().getPath();
		AppUtil.saveDirPath = storage + "/DCIM/" + AppConstants.folderName;
		AppUtil.tempDirPath = storage + "/dcim/" + AppConstants.folderName + "/temp";
		// Done here so that it happens before any screen, such as the gallery through
		// GalleryAdapter, calls displayImage.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
