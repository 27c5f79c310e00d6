/*
 * Supplies, as static arrays built once, the text dialog's colour cells in cell order and the
 * emoji drawables.
 */
package com.calvidor.photo.dress.up;

import android.graphics.Color;

public class EmojiData {
	/**
	 * Colour cells of the text dialog. #123123 and #f2f1f0 stand for its custom entries.
	 */
	public static int[] items = { Color.parseColor("#123123"),
			Color.parseColor("#f2f1f0"), Color.BLACK, Color.RED,
			Color.parseColor("#FF9800"), Color.YELLOW, Color.GREEN,
			Color.CYAN, Color.BLUE, Color.MAGENTA, Color.GRAY };
	/**
	 * The emoji drawables, in the order they are offered.
	 */
	public static int[] emojis = { R.drawable.emoji_1, R.drawable.emoji_2,
			R.drawable.emoji_3, R.drawable.emoji_4 };
}
