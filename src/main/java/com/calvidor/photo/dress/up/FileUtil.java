/*
 * Deletes a folder tree, each child before its parent.
 */
package com.calvidor.photo.dress.up;

import android.os.Environment;

import java.io.File;

public class FileUtil {
	public static String basePath = Environment.getExternalStorageDirectory().getPath();

	/**
	 * Deletes the folder with everything in it.
	 */
	public static void deleteDirectory(String path) {
		// listFiles is null for a plain file or a missing path, which is then just deleted.
		File[] children = new File(path).listFiles();
		if (children != null) {
			for (File child : children) {
				deleteDirectory(child.getPath());
			}
		}
		new File(path).delete();
	}
}
