/*
 * Static values shared by the screens; paths built from folderName elsewhere are computed once, so
 * a later change to it does not reach them.
 */
package com.calvidor.photo.dress.up;

public class AppConstants {
	/**
	 * The app's folder under DCIM; it bears the app_name string.
	 */
	public static String folderName = "Photo Dress Up";
	/**
	 * 1 when the share screen sends the previewed image, 2 when it sends the image saved last.
	 */
	public static int shareSource;
}
