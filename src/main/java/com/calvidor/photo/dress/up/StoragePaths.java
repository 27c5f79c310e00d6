/*
 * The save folder relative to storage, built once from folderName.
 */
package com.calvidor.photo.dress.up;

public class StoragePaths {
	public static String subFolder = "/DCIM/" + AppConstants.folderName + "/";
}
