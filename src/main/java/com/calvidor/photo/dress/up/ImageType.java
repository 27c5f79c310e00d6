/*
 * A static int shared across screens, 0 until something sets it.
 */
package com.calvidor.photo.dress.up;

public class ImageType {
	/**
	 * Handed to the editor as its "type" extra.
	 */
	public static int current;
}
