/*
 * Drives the photo editor screen as a user would: opening it with a photo, running offline, using
 * the texture and frames strips, moving between the tool panels and pressing back. The checks read
 * pixels at fixed canvas points and test which panel views are shown. SLOT_X and SLOT_Y lie inside
 * the photo slot, and SOLID_X and SOLID_Y lie on the opaque part of the frame. Server frames load
 * in the background, so the frame test polls with waitUntil before and after each tap.
 */
package com.calvidor.photo.dress.up;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class EditorTest extends AppHarness {
	/**
	 * In the 320x470 view the 300x400 frame is scaled by 16/15 and moved 21.7 down: its slot's
	 * centre lands at (160, 203) and a point of its solid part at (32, 235).
	 */
	static final int SLOT_X = 160, SLOT_Y = 203, SOLID_X = 32, SOLID_Y = 235;

	@Test
	public void opensWithThePhotoInTheSlotAndATextureOnTheFrame() throws Exception {
		PhotoEditorActivity editor = openEditor(photo("green", Color.GREEN, Color.GREEN));
		Bitmap canvas = capture(editor.stickerView);
		assertEquals(Color.GREEN, canvas.getPixel(SLOT_X, SLOT_Y));
		// The frame's solid point may take any one of these four colours, so the test accepts each
		// of them rather than one fixed texture.
		List<Integer> textures = Arrays.asList(0xFF8D6E63, 0xFF26A69A, 0xFFEC407A, 0xFFB0BEC5);
		assertTrue(textures.contains(canvas.getPixel(SOLID_X, SOLID_Y)));
		// Opening the editor must also leave both the save directory and the temp directory in
		// place.
		assertTrue(new File(AppUtil.saveDirPath).isDirectory());
		assertTrue(new File(AppUtil.tempDirPath).isDirectory());
	}

	@Test
	public void offlineOpensWithoutTheFramesStrip() throws Exception {
		offline();
		PhotoEditorActivity editor = openEditor(photo("green", Color.GREEN, Color.GREEN));
		// Offline, the editor still opens and shows the photo. Only the frames tool is refused,
		// with a differently worded toast, and its strip stays hidden.
		assertEquals("Please Check Your Internet Connection !!!", toast());
		assertEquals(Color.GREEN, capture(editor.stickerView).getPixel(SLOT_X, SLOT_Y));
		editor.findViewById(R.id.imageViewFrame).performClick();
		assertEquals("Please check your connection !!!", toast());
		assertFalse(editor.findViewById(R.id.include_layout_style).isShown());
	}

	@Test
	public void textureStripAppliesATextureOrThePickedColour() throws Exception {
		PhotoEditorActivity editor = openEditor(photo("green", Color.GREEN, Color.GREEN));
		editor.findViewById(R.id.imageViewTexture).performClick();
		assertTrue(editor.findViewById(R.id.include_layout_texture).isShown());
		ViewGroup tiles = editor.findViewById(R.id.containerTextures);
		// There is one tile per entry of FrameConfig.frameDrawables. Tile 1 gives the fixed colour
		// checked next, and tile 3 leads to the colour picker instead.
		assertEquals(FrameConfig.frameDrawables.length, tiles.getChildCount());

		tiles.getChildAt(1).performClick();
		assertEquals(0xFF26A69A, capture(editor.stickerView).getPixel(SOLID_X, SOLID_Y));
		tiles.getChildAt(3).performClick();
		pickColor(Color.BLUE);
		Bitmap canvas = capture(editor.stickerView);
		assertEquals(Color.BLUE, canvas.getPixel(SOLID_X, SOLID_Y));
		// The picked colour fills only the frame, and the slot still shows the green photo.
		assertEquals(Color.GREEN, canvas.getPixel(SLOT_X, SLOT_Y));

		editor.findViewById(R.id.imageView_DoneColor).performClick();
		assertFalse(editor.findViewById(R.id.include_layout_texture).isShown());
	}

	@Test
	public void framesStripAddsTheTappedServerFrameAsSticker() throws Exception {
		PhotoEditorActivity editor = openEditor(photo("green", Color.GREEN, Color.GREEN));
		editor.findViewById(R.id.imageViewFrame).performClick();
		assertTrue(editor.findViewById(R.id.include_layout_style).isShown());
		ViewGroup frames = editor.findViewById(R.id.linear_frame);
		// The strip holds two children and the thumbnail at index 1 is used. Waiting until its
		// bitmap is 120 wide makes sure the server image has loaded before the thumbnail is
		// tapped.
		assertEquals(2, frames.getChildCount());
		ImageView thumb = (ImageView) frames.getChildAt(1);
		waitUntil(() -> thumb.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) thumb.getDrawable()).getBitmap().getWidth() == 120);

		int count = editor.stickerView.getStickers().size();
		thumb.performClick();
		// A dialog shows while the frame is fetched. The wait ends only when exactly one sticker
		// has been added and the dialog is gone.
		assertTrue(latestDialog().isShowing());
		waitUntil(() -> editor.stickerView.getStickers().size() == count + 1
				&& !latestDialog().isShowing());
		// The new sticker sits at index count, has no source, and colours the centre point 160,
		// 235.
		assertNull(editor.stickerView.getStickers().get(count).getSource());
		assertEquals(0xFF4DB6AC, capture(editor.stickerView).getPixel(160, 235));
		assertFalse(editor.findViewById(R.id.include_layout_style).isShown());

		// Appending to the tag makes the next tap fail: the dialog must close, the error toast
		// must show, and the sticker count must stay at count + 1.
		thumb.setTag(thumb.getTag() + ".missing");
		thumb.performClick();
		waitUntil(() -> !latestDialog().isShowing());
		assertEquals("Something Wrong Please Try Again !!!", toast());
		assertEquals(count + 1, editor.stickerView.getStickers().size());
	}

	@Test
	public void eachToolOpensItsPanelAndBackClosesItThenLeaves() throws Exception {
		PhotoEditorActivity editor = openEditor(photo("green", Color.GREEN, Color.GREEN));
		View texture = editor.findViewById(R.id.include_layout_texture);
		// dummy3 is the draw panel's view. Each tool click shows its own panel and hides the panel
		// opened before it.
		View draw = editor.findViewById(R.id.dummy3);
		View style = editor.findViewById(R.id.include_layout_style);
		editor.findViewById(R.id.imageViewTexture).performClick();
		assertTrue(texture.isShown());
		editor.findViewById(R.id.imageViewDraw).performClick();
		assertTrue(draw.isShown());
		assertFalse(texture.isShown());
		editor.findViewById(R.id.imageViewFrame).performClick();
		assertTrue(style.isShown());
		assertFalse(draw.isShown());

		// The back control is the first child of the toolbar row that holds the texture button.
		View back = ((ViewGroup) editor.findViewById(R.id.imageViewTexture).getParent())
				.getChildAt(0);
		// The first back press only closes the open panel. The second one finishes the activity.
		back.performClick();
		assertFalse(style.isShown());
		assertFalse(editor.isFinishing());
		// A temp file is made before leaving, so the check after destroy shows the whole temp
		// directory is removed, not just an empty one.
		assertTrue(new File(AppUtil.tempDirPath, "temp_1.png").createNewFile());
		back.performClick();
		assertTrue(editor.isFinishing());
		editorController.destroy();
		assertFalse(new File(AppUtil.tempDirPath).exists());
	}
}
