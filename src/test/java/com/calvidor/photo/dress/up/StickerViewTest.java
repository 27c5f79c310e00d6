/*
 * Tests the sticker view's hit testing, dragging, pinch resizing, stroke undo and what counts for
 * saving. Every test starts from an editor whose slot holds a blue photo. stickers is the view's
 * own list, kept as a reference, so added and removed stickers show in it without fetching it
 * again.
 */
package com.calvidor.photo.dress.up;

import android.graphics.Color;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.calvidor.photo.dress.up.EditorTest.SLOT_X;
import static com.calvidor.photo.dress.up.EditorTest.SLOT_Y;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The canvas's own rules that the editor's jobs rest on.
 */
public class StickerViewTest extends AppHarness {
	private PhotoEditorActivity editor;
	private List<StickerItem> stickers;

	@Before
	public void openWithFilledSlot() throws Exception {
		editor = openEditor(photo("green", Color.GREEN, Color.GREEN));
		stickers = editor.stickerView.getStickers();
		tap(editor.stickerView, SLOT_X, SLOT_Y);
		pick(editor, 100, photo("blue", Color.BLUE, Color.BLUE));
	}

	/**
	 * Adds the first emoji from the sticker dialog and returns it as the last, topmost, sticker.
	 */
	private StickerItem addEmoji() {
		editor.findViewById(R.id.imageViewSticker).performClick();
		GridView emojis = latestDialog().findViewById(R.id.gv_emoji);
		emojis.getAdapter().getView(0, null, emojis).findViewById(EmojiData.emojis[0])
				.performClick();
		return stickers.get(stickers.size() - 1);
	}

	@Test
	public void tapHitsTheTopmostStickerAndOnlyInsideAClipPath() {
		int dialogs = ShadowDialog.getShownDialogs().size();
		// Point SLOT_X, 70 is on the frame outside the slot's clip path, so the tap opens no
		// dialog.
		tap(editor.stickerView, SLOT_X, 70);
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

		StickerItem lower = addEmoji();
		StickerItem upper = addEmoji();
		// Both emojis sit at 160, 235. The delete prompt goes to the upper one, which was added
		// last.
		tap(editor.stickerView, 160, 235);
		latestDialog().findViewById(R.id.imageviewYes).performClick();
		assertFalse(stickers.contains(upper));
		assertTrue(stickers.contains(lower));
	}

	@Test
	public void dragMovesOnlyMovableStickersAndPinchResizesResizableOnes() {
		StickerItem emoji = addEmoji();
		RectF before = new RectF(emoji.bounds);
		int dialogs = ShadowDialog.getShownDialogs().size();
		// Dragging the emoji from y 235 to y 135 moves its centre up by exactly 100.
		touch(editor.stickerView, 160, 235, 160, 185, 160, 135, 160, 135);
		assertEquals(before.centerY() - 100, emoji.bounds.centerY(), 0.01);
		// A drag that starts on the slot's photo at 240, 150 moves nothing: pixel 240, 110 stays
		// blue, and no drag opens a dialog.
		touch(editor.stickerView, 240, 150, 240, 250, 240, 280, 240, 280);
		assertEquals(Color.BLUE, capture(editor.stickerView).getPixel(240, 110));
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

		float width = emoji.bounds.width();
		long time = SystemClock.uptimeMillis();
		// Builds a two-finger gesture by hand. Finger 0 goes down at x 150, finger 1 joins at 170,
		// and then finger 0 moves to 130. The spread grows from 20 to 40, so the emoji's width
		// should double.
		MotionEvent.PointerProperties[] ids = { new MotionEvent.PointerProperties(),
				new MotionEvent.PointerProperties() };
		ids[1].id = 1;
		// Pointer 1's x in the first row goes unused, since that event reports only one pointer.
		float[][] xs = { { 150, 0 }, { 150, 170 }, { 130, 170 } };
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN
				| 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, MotionEvent.ACTION_MOVE };
		for (int i = 0; i < actions.length; i++) {
			MotionEvent.PointerCoords[] at = { new MotionEvent.PointerCoords(),
					new MotionEvent.PointerCoords() };
			at[0].x = xs[i][0];
			at[1].x = xs[i][1];
			at[0].y = at[1].y = 135;
			// The first event carries one pointer and the later two carry both, all at the same
			// time stamp and at y 135.
			editor.stickerView.dispatchTouchEvent(MotionEvent.obtain(time, time, actions[i],
					i == 0 ? 1 : 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
		}
		assertEquals(width * 2, emoji.bounds.width(), 0.01);
	}

	@Test
	public void aNewStrokeAfterUndoDropsTheRedo() {
		editor.findViewById(R.id.imageViewDraw).performClick();
		// One stroke, then undo, then a new stroke, then redo. The undone stroke stays gone, and
		// 150, 150 shows the blue photo.
		touch(editor.stickerView, 100, 150, 220, 150);
		editor.findViewById(R.id.dummy8).performClick();
		touch(editor.stickerView, 100, 250, 220, 250);
		editor.findViewById(R.id.dummy10).performClick();
		assertEquals(Color.BLUE, capture(editor.stickerView).getPixel(150, 150));
	}

	@Test
	public void onlyTheSlotsPhotoCountsForSaving() {
		// An emoji on the canvas does not block saving once the slot is filled.
		addEmoji();
		editor.findViewById(R.id.imageViewSave).performClick();
		waitUntil(() -> "Saving photo in your Creations".equals(toast()));
	}
}
