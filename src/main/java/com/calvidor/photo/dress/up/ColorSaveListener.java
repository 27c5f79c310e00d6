/*
 * Persists a color confirmed in the picker to shared preferences, under color_2 when the activity
 * is in text color mode and under color_1 otherwise. Only the color_1 path also applies the color
 * to the sticker view as its fill. Cancel changes nothing.
 */
package com.calvidor.photo.dress.up;

import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorSaveListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final PhotoEditorActivity owner;
	private final SharedPreferences prefs;

	ColorSaveListener(PhotoEditorActivity photoeditoractivity,
			SharedPreferences sharedpreferences) {
		owner = photoeditoractivity;
		prefs = sharedpreferences;
	}

	public void onCancel(AmbilWarnaDialog dialog) {

	}

	public void onOk(AmbilWarnaDialog dialog, int color) {
		// isTextColorMode is read when OK is pressed, not when the dialog was opened.
		if (owner.isTextColorMode) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("color_2", color);
			editor.commit();
		} else {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("color_1", color);
			editor.commit();
			owner.stickerView.setFillColor(color);
		}
	}
}
