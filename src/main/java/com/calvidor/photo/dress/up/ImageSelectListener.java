/*
 * Implemented by whoever receives GalleryAdapter's thumbnail taps.
 */
package com.calvidor.photo.dress.up;

/**
 * Callback receiving the path of the image picked in the gallery.
 */
public interface ImageSelectListener {
	void onImageChosen(String path);
}
