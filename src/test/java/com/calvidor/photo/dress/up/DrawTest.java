/*
 * Exercises the editor's drawing panel through the canvas. Before each test a new editor opens on
 * an all-green photo and the draw tool is clicked. The tests then drag horizontal strokes across
 * the sticker view and read single pixels back from a capture of it. A pixel equal to BRUSH means
 * a stroke landed there, and green means the photo is untouched.
 */
package com.calvidor.photo.dress.up;

import android.graphics.Color;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class DrawTest extends AppHarness {
	/**
	 * The brush colour the editor starts with.
	 */
	static final int BRUSH = -845543;
	/**
	 * Reassigned by openDrawing, which runs before every test and is called again inside
	 * pickedBrushColourIsUsedAndKept, so each call works on a fresh editor.
	 */
	private PhotoEditorActivity editor;

	@Before
	public void openDrawing() throws Exception {
		editor = openEditor(photo("green", Color.GREEN, Color.GREEN));
		editor.findViewById(R.id.imageViewDraw).performClick();
	}

	private int pixel(int x, int y) {
		return capture(editor.stickerView).getPixel(x, y);
	}

	/**
	 * Drags from x 100 through 160 to 220 at one height, so the pixel at x 150 always lies on the
	 * stroke's path.
	 */
	private void stroke(int y) {
		touch(editor.stickerView, 100, y, 160, y, 220, y);
	}

	@Test
	public void dragDrawsOnlyWithThePanelOpen() {
		stroke(150);
		assertEquals(BRUSH, pixel(150, 150));
		// Once dummy12 is clicked, a later drag must leave the canvas green and start no activity.
		editor.findViewById(R.id.dummy12).performClick();
		stroke(250);
		assertEquals(Color.GREEN, pixel(150, 250));
		assertNull(nextStarted());
	}

	@Test
	public void undoTakesTheLastStrokeBackAndRedoRestoresIt() {
		stroke(150);
		stroke(250);
		editor.findViewById(R.id.dummy8).performClick();
		assertEquals(BRUSH, pixel(150, 150));
		assertEquals(Color.GREEN, pixel(150, 250));
		editor.findViewById(R.id.dummy10).performClick();
		assertEquals(BRUSH, pixel(150, 250));
	}

	@Test
	public void brushSizeSetsTheStrokeWidthOfAtLeastTen() {
		// The pixels checked under each setting bound the stroke's thickness. At progress 30 the
		// point 12 below the stroke's line is still painted. At progress 4 the point 3 below is
		// painted but the point 8 below is not, which fits a width of ten, five pixels on each
		// side.
		SeekBar size = editor.findViewById(R.id.dummy2);
		size.setProgress(30);
		stroke(150);
		assertEquals(BRUSH, pixel(150, 162));
		size.setProgress(4);
		stroke(250);
		assertEquals(BRUSH, pixel(150, 253));
		assertEquals(Color.GREEN, pixel(150, 258));
	}

	@Test
	public void pickedBrushColourIsUsedAndKept() throws Exception {
		editor.findViewById(R.id.dummy6).performClick();
		pickColor(Color.BLUE);
		stroke(150);
		assertEquals(Color.BLUE, pixel(150, 150));

		// A second editor is opened here, so the check shows the picked colour outlives the first
		// editor and not just the open panel.
		openDrawing();
		stroke(250);
		assertEquals(Color.BLUE, pixel(150, 250));
	}
}
