/*
 * An immutable x and y pair that StickerView passes with each sticker tap.
 */
package com.calvidor.photo.dress.up;

/**
 * Where a tap on the StickerView landed, in view pixels.
 */
public class TouchPoint {
	private final float x;
	private final float y;

	public TouchPoint(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
