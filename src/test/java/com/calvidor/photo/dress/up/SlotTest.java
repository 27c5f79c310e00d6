/*
 * Tests the photo slot. Saving is refused until the slot holds a photo. A tap on the slot fills it
 * from a pick. A tap on the filled photo opens an action dialog, and a tap on an emoji sticker
 * asks before deleting it. All taps go to the sticker view at canvas points shared with
 * EditorTest.
 */
package com.calvidor.photo.dress.up;

import android.app.Dialog;
import android.graphics.Color;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;

import static com.calvidor.photo.dress.up.EditorTest.SLOT_X;
import static com.calvidor.photo.dress.up.EditorTest.SLOT_Y;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SlotTest extends AppHarness {
	private PhotoEditorActivity editor;

	@Before
	public void open() throws Exception {
		editor = openEditor(photo("green", Color.GREEN, Color.GREEN));
	}

	private int pixel(int x, int y) {
		return capture(editor.stickerView).getPixel(x, y);
	}

	/**
	 * Taps the filled photo and returns the action dialog it opens.
	 */
	private Dialog tapPhoto() {
		tap(editor.stickerView, SLOT_X, SLOT_Y);
		return latestDialog();
	}

	@Test
	public void tapOnTheEmptySlotFillsItAndSavingWaitsForThat() throws Exception {
		editor.findViewById(R.id.imageViewSave).performClick();
		// Before a photo is added, save shows a toast and starts nothing.
		assertEquals("Please Add photo and create collage !!!", toast());
		assertNull(nextStarted());

		tap(editor.stickerView, SLOT_X, SLOT_Y);
		pick(editor, 100, photo("blue", Color.BLUE, Color.BLUE));
		assertEquals(Color.BLUE, pixel(SLOT_X, SLOT_Y));
		// The photo fills only the slot: point SLOT_X, 80 lies above the slot on the frame and is
		// not blue.
		assertNotEquals(Color.BLUE, pixel(SLOT_X, 80));
		// The count stays at one because the pick fills the slot's existing sticker rather than
		// adding a new one.
		assertEquals(1, editor.stickerView.getStickers().size());

		editor.findViewById(R.id.imageViewSave).performClick();
		waitUntil(() -> "Saving photo in your Creations".equals(toast()));
	}

	@Test
	public void photoActionsFlipChangeOrClose() throws Exception {
		tap(editor.stickerView, SLOT_X, SLOT_Y);
		// The halves photo is red on its left and blue on its right, so x 100 shows red and a flip
		// swaps the two sides.
		pick(editor, 100, photo("halves", Color.RED, Color.BLUE));
		assertEquals(Color.RED, pixel(100, SLOT_Y));

		tapPhoto().findViewById(R.id.linear_flip).performClick();
		waitUntil(() -> "Flip Photo Successfully".equals(toast()));
		assertEquals(Color.BLUE, pixel(100, SLOT_Y));
		assertEquals(Color.RED, pixel(220, SLOT_Y));

		tapPhoto().findViewById(R.id.linear_changephoto).performClick();
		// Change photo picks again, this time with 105, and replaces the slot's photo without
		// adding a sticker.
		pick(editor, 105, photo("yellow", Color.YELLOW, Color.YELLOW));
		assertEquals(Color.YELLOW, pixel(SLOT_X, SLOT_Y));
		assertEquals(1, editor.stickerView.getStickerCount());

		// Both the effect row and the cancel row only close the dialog.
		for (int close : new int[] { R.id.linear_effect, R.id.layoutcancel }) {
			Dialog actions = tapPhoto();
			actions.findViewById(close).performClick();
			assertFalse(actions.isShowing());
		}
	}

	@Test
	public void tapOnAStickerAsksBeforeDeletingIt() {
		editor.findViewById(R.id.imageViewSticker).performClick();
		GridView emojis = latestDialog().findViewById(R.id.gv_emoji);
		emojis.getAdapter().getView(0, null, emojis).findViewById(EmojiData.emojis[0])
				.performClick();
		// The emoji is the second sticker, after the slot's own at index 0.
		StickerItem emoji = editor.stickerView.getStickers().get(1);

		tap(editor.stickerView, 160, 235);
		// No keeps the sticker and Yes removes it. Neither starts an activity for result.
		latestDialog().findViewById(R.id.imageviewNo).performClick();
		assertTrue(editor.stickerView.getStickers().contains(emoji));
		tap(editor.stickerView, 160, 235);
		latestDialog().findViewById(R.id.imageviewYes).performClick();
		assertFalse(editor.stickerView.getStickers().contains(emoji));
		assertNull(shadowOf(editor).getNextStartedActivityForResult());
	}
}
