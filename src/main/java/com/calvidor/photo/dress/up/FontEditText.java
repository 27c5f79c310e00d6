/*
 * An EditText subclass with only the constructor that layout inflation calls, so it can be
 * declared in XML.
 */
package com.calvidor.photo.dress.up;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text dialog's field, on which the chosen font, colours and alignment are set.
 */
public class FontEditText extends EditText {

	public FontEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
