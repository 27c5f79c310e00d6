/*
 * Each method carries one kind of choice: a drawable id, a font, a file path or a colour.
 */
package com.calvidor.photo.dress.up;

/**
 * Receives what the editor's grids and strips report when a cell is tapped.
 */
public interface OptionSelector {
	void onDrawableChosen(int id);

	void onFontChosen(Object font);

	void onImageChosen(String path);

	void onTextColorChosen(int color);

	void onBackgroundColorChosen(int color);
}
