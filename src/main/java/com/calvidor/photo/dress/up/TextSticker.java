/*
 * Turns a line of text into a bitmap sized tightly to it and hands that to StickerItem, so a text
 * sticker draws and hit-tests like any other.
 */
package com.calvidor.photo.dress.up;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * A sticker whose bitmap is a line of text in the given font (an asset path, or null for the
 * default), size in pixels and colour.
 */
public class TextSticker extends StickerItem {

	public TextSticker(String text, String fontPath, int size, int color,
			String hexColor, Resources resources, Context context) {
		super(drawText(text, fontPath, size, color, context), resources);
	}

	private static Bitmap drawText(String text, String fontPath, int size,
			int color, Context context) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(size);
		paint.setColor(color);
		if (fontPath != null) {
			paint.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPath));
		}
		Paint.FontMetrics metrics = paint.getFontMetrics();
		// The width is the text's advance and the height is the font's ascent plus descent, both
		// rounded up. Empty text gives width 0, for which createBitmap throws
		// IllegalArgumentException.
		Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(paint.measureText(text)),
				(int) Math.ceil(metrics.descent - metrics.ascent), Bitmap.Config.ARGB_8888);
		// ascent is negative, so a baseline at -ascent puts the font's top at row 0: an ascent of
		// -37.2 gives a baseline at 37.2.
		new Canvas(bitmap).drawText(text, 0, -metrics.ascent, paint);
		return bitmap;
	}
}
