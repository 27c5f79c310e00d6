/*
 * Tests saving the edited picture and sharing it. A helper opens the editor and fills its slot
 * with a blue photo. Save writes a PNG under DCIM and opens the share screen, whose buttons send
 * ACTION_SEND intents carrying the file. A failed write and the preview screen's delete and share
 * are covered too. Static fields in AppConstants, ImagePreviewActivity and FrameConfig are set or
 * read directly.
 */
package com.calvidor.photo.dress.up;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import org.junit.Test;

import java.io.File;

import static com.calvidor.photo.dress.up.EditorTest.SLOT_X;
import static com.calvidor.photo.dress.up.EditorTest.SLOT_Y;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareTest extends AppHarness {

	/**
	 * Tapping the slot centre and then picking a photo with 100 fills the slot, which saving
	 * needs.
	 */
	private static PhotoEditorActivity editorWithFilledSlot() throws Exception {
		PhotoEditorActivity editor = openEditor(photo("green", Color.GREEN, Color.GREEN));
		tap(editor.stickerView, SLOT_X, SLOT_Y);
		pick(editor, 100, photo("blue", Color.BLUE, Color.BLUE));
		return editor;
	}

	/**
	 * The intent that the share screen's button sends.
	 */
	private static Intent send(ShareActivity screen, int button) {
		screen.findViewById(button).performClick();
		return nextStarted();
	}

	@Test
	public void saveWritesTheCroppedPictureAndTheShareScreenSendsIt() throws Exception {
		AppConstants.shareSource = 1;
		ImagePreviewActivity.imagePath = photo("previewed", Color.RED, Color.RED);
		PhotoEditorActivity editor = editorWithFilledSlot();
		editor.findViewById(R.id.imageViewSave).performClick();
		waitUntil(() -> "Saving photo in your Creations".equals(toast()));
		// The file name is "Photo Dress Up_" followed by digits, and the file is a PNG under
		// DCIM/Photo Dress Up.
		assertTrue(FrameConfig.fileName.matches("Photo Dress Up_\\d+"));
		File saved = new File(Environment.getExternalStorageDirectory(),
				"DCIM/Photo Dress Up/" + FrameConfig.fileName + ".png");
		Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
		// The saved picture is under 430 tall while the view is 470 high, so it is cropped. The
		// slot's centre moves up by 22 and still shows blue.
		assertTrue(picture.getHeight() < 430);
		assertEquals(Color.BLUE, picture.getPixel(SLOT_X, SLOT_Y - 22));

		ShareActivity screen = started(ShareActivity.class, nextStarted());
		ImageView shown = screen.findViewById(R.id.imageViewShareItem);
		waitUntil(() -> shown.getDrawable() instanceof BitmapDrawable);
		// The share screen shows a bitmap of the same height as the saved file.
		assertEquals(picture.getHeight(),
				((BitmapDrawable) shown.getDrawable()).getBitmap().getHeight());
		// Each button targets one app package, except share-all, whose null leaves the package
		// open. Every intent carries the saved file's uri and the credit text.
		String[][] targets = { { "com.instagram.android" }, { "com.facebook.orca" },
				{ "com.whatsapp" }, { null } };
		int[] buttons = { R.id.imageViewInstagram, R.id.imageViewFacebook,
				R.id.imageViewWhatsapp, R.id.imageViewShareAll };
		for (int i = 0; i < buttons.length; i++) {
			Intent sent = send(screen, buttons[i]);
			assertEquals(Intent.ACTION_SEND, sent.getAction());
			assertEquals(targets[i][0], sent.getPackage());
			assertEquals(Uri.fromFile(saved), sent.getParcelableExtra(Intent.EXTRA_STREAM));
			assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)
					.contains("Created By : Photo Dress Up"));
		}
		// With checkActivities on, no activity can take these intents, so every button must then
		// start nothing.
		shadowOf(app()).checkActivities(true);
		for (int button : buttons) {
			assertNull(send(screen, button));
		}
	}

	@Test
	public void failedWriteShowsSavingFailed() throws Exception {
		PhotoEditorActivity editor = editorWithFilledSlot();
		File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
		// A directory already sitting at the target path makes a direct save call return false.
		FrameConfig.fileName = "taken";
		assertTrue(new File(dcim, "Photo Dress Up/taken.png").mkdirs());
		assertFalse(editor.saveBitmapToGallery("", 100, capture(editor.stickerView)));
		// Replacing DCIM with a plain file makes the save from the button fail too, with its toast
		// and no share screen.
		FileUtil.deleteDirectory(dcim.getPath());
		assertTrue(dcim.createNewFile());
		editor.findViewById(R.id.imageViewSave).performClick();
		waitUntil(() -> "Saving Failed".equals(toast()));
		assertNull(nextStarted());
	}

	@Test
	public void previewShowsTheImageDeletesItOnYesOrSharesIt() throws Exception {
		String path = photo("saved", Color.RED, Color.BLUE);
		ImagePreviewActivity preview = started(ImagePreviewActivity.class,
				new Intent(app(), ImagePreviewActivity.class).putExtra("imgPath", path));
		ImageView shown = preview.findViewById(R.id.imgShare);
		// The file given in imgPath is shown as is: its pixel at 150, 5 has the second colour.
		assertEquals(Color.BLUE,
				((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(150, 5));

		preview.findViewById(R.id.imgDeleteButton).performClick();
		// No closes the dialog and keeps the file. Yes, further down, deletes the file and
		// finishes the preview.
		latestDialog().findViewById(R.id.imageviewNo).performClick();
		assertFalse(latestDialog().isShowing());
		assertTrue(new File(path).exists());

		// Sharing from the preview sends the file's own uri, not a saved copy.
		preview.findViewById(R.id.imgShareButton).performClick();
		ShareActivity screen = started(ShareActivity.class, nextStarted());
		assertEquals(Uri.fromFile(new File(path)), send(screen, R.id.imageViewShareAll)
				.getParcelableExtra(Intent.EXTRA_STREAM));

		preview.findViewById(R.id.imgDeleteButton).performClick();
		latestDialog().findViewById(R.id.imageviewYes).performClick();
		assertFalse(new File(path).exists());
		assertTrue(preview.isFinishing());
	}
}
