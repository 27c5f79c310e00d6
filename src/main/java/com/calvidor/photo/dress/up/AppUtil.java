/*
 * Keeps static flags and folder paths shared by the screens, and checks connectivity through the
 * system's ConnectivityManager.
 */
package com.calvidor.photo.dress.up;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppUtil {
	public static boolean adEnabled;
	/**
	 * The folders of saved images and of the editor's temporary files, set when the app starts.
	 */
	public static String saveDirPath;
	public static String tempDirPath;

	/**
	 * True when the device has a connected network.
	 */
	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// No active network gives null and counts as offline, and so does a network that is still
		// connecting.
		return info != null && info.isConnected();
	}
}
