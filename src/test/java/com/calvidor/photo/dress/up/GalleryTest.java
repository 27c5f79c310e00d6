/*
 * Tests the gallery screen against a fake media store. Before each test two solid photos are made.
 * Photos, a content provider registered under MediaStore.AUTHORITY, answers every query with their
 * paths. The tests cover opening the editor from a pick, returning a path to a calling activity,
 * decoding a photo the store no longer lists, and cancelling with back.
 */
package com.calvidor.photo.dress.up;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.helper.common.util.BitmapUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GalleryTest extends AppHarness {
	private String red;
	private String blue;

	/**
	 * The device's photos, as the media store lists them.
	 */
	@Before
	public void photos() throws Exception {
		red = photo("red", Color.RED, Color.RED);
		blue = photo("blue", Color.BLUE, Color.BLUE);
		// This is set before the provider is registered, since query reads this static array on
		// each call.
		Photos.paths = new String[] { red, blue };
		Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
	}

	public static class Photos extends ContentProvider {
		/**
		 * Shared by every provider instance and by the tests, which replace it to change what the
		 * store lists. An empty array makes every query return no rows.
		 */
		static String[] paths;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
			// Each row holds a single value, so the cursor matches queries for one column. The
			// uri, filter, arguments and sort order are ignored, and the rows come back in array
			// order.
			MatrixCursor cursor = new MatrixCursor(columns);
			for (String path : paths) {
				cursor.addRow(new Object[] { path });
			}
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		/**
		 * The write methods change nothing and report no uri or zero rows.
		 */
		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String where, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String where, String[] args) {
			return 0;
		}
	}

	@Test
	public void pickOpensTheEditorWithThePhotoAndFirstFrame() {
		GalleryActivity gallery = Robolectric.setupActivity(GalleryActivity.class);
		LinearLayout list = gallery.findViewById(R.id.linear_gallery);
		// There is one child per listed path, in the provider's order, so index 1 shows the blue
		// photo.
		assertEquals(2, list.getChildCount());
		ImageView second = (ImageView) list.getChildAt(1);
		waitUntil(() -> second.getDrawable() instanceof BitmapDrawable);
		assertEquals(Color.BLUE,
				((BitmapDrawable) second.getDrawable()).getBitmap().getPixel(5, 5));

		second.performClick();
		Intent editor = nextStarted();
		assertEquals(PhotoEditorActivity.class.getName(), editor.getComponent().getClassName());
		assertEquals(blue, editor.getStringExtra("path"));
		// The editor intent carries the picked path and the first entry of FrameConfig.frames.
		assertEquals(FrameConfig.frames[0], editor.getIntExtra("frame", 0));

		// Once offline, a pick shows a toast and starts nothing.
		offline();
		list.getChildAt(0).performClick();
		assertEquals("Please check your connection !!!", toast());
		assertNull(nextStarted());
	}

	@Test
	public void pickForTheEditorReturnsThePath() {
		GalleryActivity gallery = Robolectric.setupActivity(GalleryActivity.class);
		// With a calling activity set, a pick finishes the gallery with RESULT_OK and the path
		// instead of starting the editor.
		shadowOf(gallery).setCallingActivity(new ComponentName(app(), PhotoEditorActivity.class));
		((LinearLayout) gallery.findViewById(R.id.linear_gallery)).getChildAt(0).performClick();
		assertTrue(gallery.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
		assertEquals(red, shadowOf(gallery).getResultIntent().getStringExtra("path"));
		assertNull(nextStarted());
	}

	@Test
	public void cameraPhotoThatTheMediaStoreNoLongerListsDecodesToNothing() {
		// With nothing listed, decoding a media store content uri gives null.
		Photos.paths = new String[0];
		assertNull(BitmapUtils.decodeSampledBitmap(app(), 320, 470, true,
				Uri.parse("content://media/external/images/media/1"), null));
	}

	@Test
	public void backCancels() {
		GalleryActivity gallery = Robolectric.setupActivity(GalleryActivity.class);
		// Back finishes the gallery with RESULT_CANCELED.
		gallery.onBackPressed();
		assertTrue(gallery.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(gallery).getResultCode());
	}
}
