/*
 * Lists the built-in frames and the texture strip, and gives each frame's photo slots as anchor
 * points and corner outlines in the frame bitmap's pixels.
 */
package com.calvidor.photo.dress.up;

public class FrameConfig {
	/**
	 * Frame drawables, each with one see-through photo slot.
	 */
	public static int[] frames = { R.drawable.frame_1 };
	/**
	 * Tiles of the texture strip and the textures they apply, in step; each tile shows its own
	 * texture. text_font_12 is the custom colour.
	 */
	public static int[] frameDrawables = { R.drawable.texture_1,
			R.drawable.texture_2, R.drawable.texture_3, R.drawable.text_font_12 };
	/**
	 * The same array object as frameDrawables, so a change through one is seen through the other.
	 */
	public static int[] maskDrawables = frameDrawables;
	/**
	 * Name, without folder or extension, of the image saved last.
	 */
	public static String fileName;

	/**
	 * The anchor of each photo slot of the frame, in frame-bitmap pixels.
	 */
	public float[][] getFrameAnchors(int frameId) {
		// The result is the same for every frameId: one slot anchored at (150, 170).
		return new float[][] { { 150, 170 } };
	}

	/**
	 * The outline of each photo slot of the frame, in frame-bitmap pixels.
	 */
	public static float[][][] getFramePaths(int frameId) {
		// The same for every frame as well: one slot whose corners run clockwise from (60, 60), a
		// 180x220 rectangle.
		return new float[][][] { { { 60, 60 }, { 240, 60 }, { 240, 280 },
				{ 60, 280 } } };
	}
}
