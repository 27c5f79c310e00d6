/*
 * Tests adding emoji and text stickers and the text dialog's tabs: font, text colour, background
 * colour with opacity, alignment, keyboard and done. The dialog edits editor.editText directly, so
 * the checks read its typeface, colours, gravity and background. A finished text becomes the
 * newest entry in the view's sticker list. The text panel is a second route: colorText stores a
 * colour under color_2, and imageViewDone adds a TextSticker drawn in that colour.
 */
package com.calvidor.photo.dress.up;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TextTest extends AppHarness {
	private PhotoEditorActivity editor;
	private List<StickerItem> stickers;

	@Before
	public void open() throws Exception {
		editor = openEditor(photo("green", Color.GREEN, Color.GREEN));
		stickers = editor.stickerView.getStickers();
	}

	private StickerItem newest() {
		return stickers.get(stickers.size() - 1);
	}

	/**
	 * The cell's view at the position, once the grid is laid out.
	 */
	private static View cell(GridView grid, int position) {
		// Grid children exist only after layout, so this waits until the position has one. It then
		// returns the cell's first inner view, which is the view the tests click.
		waitUntil(() -> grid.getChildCount() > position);
		return ((ViewGroup) grid.getChildAt(position)).getChildAt(0);
	}

	private Dialog textDialog() {
		editor.findViewById(R.id.imageViewText).performClick();
		return latestDialog();
	}

	@Test
	public void emojiGridAddsTheTappedEmojiOnThePicture() {
		editor.findViewById(R.id.imageViewSticker).performClick();
		Dialog dialog = latestDialog();
		GridView grid = dialog.findViewById(R.id.gv_emoji);
		// There is one grid entry per EmojiData.emojis. Tapping cell 2 closes the dialog and adds
		// a resizable sticker whose colour shows at 160, 235.
		assertEquals(EmojiData.emojis.length, grid.getAdapter().getCount());
		cell(grid, 2).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(newest().resizable);
		assertEquals(0xFF66BB6A, capture(editor.stickerView).getPixel(160, 235));
	}

	@Test
	public void textDialogAddsTheTypedTextAsSticker() {
		Dialog dialog = textDialog();
		int count = stickers.size();
		dialog.findViewById(R.id.imageView_dones).performClick();
		// Done with no text shows a toast and adds nothing.
		assertEquals("Please Add Text", toast());
		assertEquals(count, stickers.size());

		editor.editText.setText("Hello");
		// Waiting for a width ensures the edit text is laid out, so the new sticker's bitmap can
		// match its width.
		waitUntil(() -> editor.editText.getWidth() > 0);
		dialog.findViewById(R.id.imageView_dones).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(count + 1, stickers.size());
		assertEquals(editor.editText.getWidth(), newest().bitmap.getWidth());
	}

	@Test
	public void fontsTabListsEachFontInItsTypefaceAndSetsTheTappedOne() {
		Dialog dialog = textDialog();
		dialog.findViewById(R.id.imageView_font).performClick();
		GridView fonts = dialog.findViewById(R.id.gv_font_list);
		assertTrue(fonts.isShown());
		// Row 4's tag is its font path, and tapping the row gives the edit text that row's own
		// typeface object.
		assertEquals(editor.fontPaths.length, fonts.getAdapter().getCount());
		TextView row = (TextView) fonts.getAdapter().getView(4, null, fonts);
		assertEquals(editor.fontPaths[4], row.getTag());
		row.performClick();
		assertNotNull(editor.editText.getTypeface());
		assertSame(row.getTypeface(), editor.editText.getTypeface());
	}

	@Test
	public void textColourTabSetsTheTappedOrPickedColour() {
		Dialog dialog = textDialog();
		dialog.findViewById(R.id.imageView_color).performClick();
		GridView colours = dialog.findViewById(R.id.gv_font_colors);
		cell(colours, 3).performClick();
		// Cell 3 sets EmojiData.items[3], and cell 0 opens the picker and takes the picked colour.
		assertEquals(EmojiData.items[3], editor.editText.getCurrentTextColor());
		cell(colours, 0).performClick();
		pickColor(Color.BLUE);
		assertEquals(Color.BLUE, editor.editText.getCurrentTextColor());
	}

	@Test
	public void backgroundTabSetsTransparentTappedOrPickedColourAndOpacity() {
		Dialog dialog = textDialog();
		dialog.findViewById(R.id.imageView_texture).performClick();
		GridView colours = dialog.findViewById(R.id.gvColors1);
		assertTrue(dialog.findViewById(R.id.linearColors1).isShown());
		// In the background grid, cell 0 clears to transparent, cell 4 sets items[4] and cell 1
		// opens the picker.
		cell(colours, 0).performClick();
		assertEquals(Color.TRANSPARENT, background());
		cell(colours, 4).performClick();
		assertEquals(EmojiData.items[4], background());
		((SeekBar) dialog.findViewById(R.id.seekbarOpacity)).setProgress(128);
		// Opacity 128 keeps the colour's red, green and blue and sets its alpha byte to 0x80. For
		// example, items[4] at alpha 0xFF becomes the same colour at alpha 0x80.
		assertEquals(EmojiData.items[4] & 0xFFFFFF | 0x80000000, background());
		cell(colours, 0).performClick();
		// Tapping cell 0 again clears the background even with an opacity set.
		assertEquals(Color.TRANSPARENT, background());
		cell(colours, 1).performClick();
		pickColor(Color.BLUE);
		assertEquals(Color.BLUE, background());
	}

	private int background() {
		return ((ColorDrawable) editor.editText.getBackground()).getColor();
	}

	@Test
	public void alignmentCyclesKeyboardTogglesAndEachTabHighlights() {
		Dialog dialog = textDialog();
		// Each click on the alignment tab steps once: left, then right, then centre. Only the
		// horizontal bits are compared, since other gravity bits may be set.
		int[] gravities = { Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL };
		for (int gravity : gravities) {
			dialog.findViewById(R.id.imageView_alighment).performClick();
			assertEquals(gravity, editor.editText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		}
		InputMethodManager keyboard = (InputMethodManager) editor
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		boolean shown = shadowOf(keyboard).isSoftInputVisible();
		dialog.findViewById(R.id.imageView_keyboard).performClick();
		// The keyboard tab flips the soft input's visibility from whatever state it was in.
		assertEquals(!shown, shadowOf(keyboard).isSoftInputVisible());

		int[] tabs = { R.id.imageView_keyboard, R.id.imageView_font, R.id.imageView_color,
				R.id.imageView_texture, R.id.imageView_alighment, R.id.imageView_dones };
		for (int tab : tabs) {
			// Text is set before each click so that the done tab has text to act on.
			editor.editText.setText("Hi");
			dialog.findViewById(tab).performClick();
			for (int other : tabs) {
				// Only the clicked tab has a ColorDrawable background, which is how its highlight
				// is checked.
				assertEquals(other == tab,
						dialog.findViewById(other).getBackground() instanceof ColorDrawable);
			}
		}
	}

	@Test
	public void textPanelAddsTextInTheStoredTextColour() {
		editor.findViewById(R.id.colorText).performClick();
		pickColor(Color.RED);
		// The picked text colour is stored in the default preferences under color_2.
		assertEquals(Color.RED,
				PreferenceManager.getDefaultSharedPreferences(editor).getInt("color_2", 0));

		int count = stickers.size();
		// Empty text again gives the toast and no sticker.
		editor.findViewById(R.id.imageViewDone).performClick();
		assertEquals("Please Add Text", toast());
		assertEquals(count, stickers.size());
		((TextView) editor.findViewById(R.id.textEdit)).setText("Hello");
		editor.findViewById(R.id.imageViewDone).performClick();
		assertTrue(newest() instanceof TextSticker);
		Bitmap text = newest().bitmap;
		// Counts the pixels that are exactly red in the new text bitmap. Any one of them shows the
		// stored colour was used.
		int red = 0;
		for (int x = 0; x < text.getWidth(); x++) {
			for (int y = 0; y < text.getHeight(); y++) {
				red += text.getPixel(x, y) == Color.RED ? 1 : 0;
			}
		}
		assertTrue(red > 0);
	}
}
