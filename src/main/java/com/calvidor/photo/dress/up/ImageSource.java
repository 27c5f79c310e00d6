/*
 * Two named constants; CreateBitmapClickListener passes Aaadis to PhotoEditorActivity.flipBitmap.
 */
package com.calvidor.photo.dress.up;

public enum ImageSource {
	Ubhais, Aaadis
}
