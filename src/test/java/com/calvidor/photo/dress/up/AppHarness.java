/*
 * Gives each Robolectric test class, run with native graphics, a stub HTTP server on port 8765,
 * the port that AdSettings.serverUrl names. It adds helpers that create photo files, open the
 * editor as the gallery flow would, answer its gallery requests, and drive touches, dialogs and
 * toasts. Background work is awaited by idling the main looper in a loop, so callbacks posted from
 * other threads run on the test thread.
 */
package com.calvidor.photo.dress.up;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the stub server, the host's photos, the editor opened as the gallery opens
 * it, waiting for background work, touches and the colour picker.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppHarness {
	private static HttpServer httpServer;
	static ActivityController<PhotoEditorActivity> editorController;

	@BeforeClass
	public static void startServer() throws Exception {
		// Serves the files under stubs/server, relative to the directory the tests run in.
		httpServer = StubServer.start(8765, new File("stubs/server"));
	}

	@AfterClass
	public static void stopServer() {
		// Stops at once, with no delay for exchanges still running.
		httpServer.stop(0);
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Runs the main looper until the condition holds, while background work goes on.
	 */
	static void waitUntil(BooleanSupplier condition) {
		// At most 1000 rounds of an idle plus a 10 ms park, about 10 seconds, before the final
		// check fails with "timed out".
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			LockSupport.parkNanos(10000000);
		}
		// A last idle runs anything posted after the condition turned true.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("timed out", condition.getAsBoolean());
	}

	static void offline() {
		// With no active network, AppUtil.isNetworkAvailable returns false.
		shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
	}

	/**
	 * A photo of the device: its left half in one colour, its right half in another.
	 */
	static String photo(String name, int left, int right) throws Exception {
		// The bitmap is 200x300 pixels: x from 0 to 100 gets the left colour and the rest the
		// right. It is saved as a PNG in the app's external cache.
		Bitmap bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(right);
		Paint paint = new Paint();
		paint.setColor(left);
		new Canvas(bitmap).drawRect(0, 0, 100, 300, paint);
		File file = new File(app().getExternalCacheDir(), name + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getPath();
	}

	/**
	 * The editor as the gallery starts it after home, once its photo is loaded.
	 */
	static PhotoEditorActivity openEditor(String photoPath) {
		// Creating HomeActivity first records the screen size in AdSettings and starts loading the
		// app list, as happens before the editor is reached.
		Robolectric.buildActivity(HomeActivity.class).create();
		Intent intent = new Intent(app(), PhotoEditorActivity.class);
		intent.putExtra("path", photoPath);
		intent.putExtra("type", ImageType.current);
		intent.putExtra("frame", FrameConfig.frames[0]);
		// setup runs create, start and resume, so the editor is visible before the wait.
		editorController = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup();
		PhotoEditorActivity editor = editorController.get();
		// Waits for the photo to reach the canvas and, when the server listed frames, for the
		// frame strip to hold its thumbnails.
		waitUntil(() -> editor.stickerView.getBackgroundBitmap() != null
				&& (TextureRepository.textureUrls.isEmpty() || ((ViewGroup) editor
						.findViewById(R.id.linear_frame)).getChildCount() > 0));
		return editor;
	}

	/**
	 * Hands the gallery, opened by the editor for the request, the photo picked there.
	 */
	static void pick(PhotoEditorActivity editor, int request, String photo) {
		ShadowActivity.IntentForResult gallery = shadowOf(editor).getNextStartedActivityForResult();
		assertEquals(request, gallery.requestCode);
		// nextStarted takes the same start off the application's queue, so later calls to
		// nextStarted see only newer starts.
		assertEquals(gallery.intent, nextStarted());
		assertEquals(GalleryActivity.class.getName(), gallery.intent.getComponent().getClassName());
		shadowOf(editor).receiveResult(gallery.intent, Activity.RESULT_OK,
				new Intent().putExtra("path", photo));
		// Waits until the latest dialog is closed and a sticker carries the picked file as its
		// source.
		waitUntil(() -> !latestDialog().isShowing() && editor.stickerView.getStickers().stream()
				.anyMatch(sticker -> photo.equals(sticker.getSource())));
	}

	static Intent nextStarted() {
		return shadowOf(app()).getNextStartedActivity();
	}

	static Bitmap capture(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	static void touch(View view, float... xy) {
		long time = SystemClock.uptimeMillis();
		for (int i = 0; i < xy.length; i += 2) {
			// The values come in coordinate pairs: the first pair is a down, the last an up and
			// any between are moves, all stamped with the same time. A single pair sends only a
			// down.
			int action = i == 0 ? MotionEvent.ACTION_DOWN
					: i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, xy[i], xy[i + 1], 0));
		}
		// Idles so that work posted by the touch handlers runs before returning.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void tap(View view, float x, float y) {
		// A down and an up at the same point never pass the slop, so the view sees a tap.
		touch(view, x, y, x, y);
	}

	/**
	 * Sets the colour picker shown last to the colour and presses OK.
	 */
	static void pickColor(int color) {
		AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
		List<SeekBar> bars = new ArrayList<SeekBar>();
		collect(picker.getWindow().getDecorView(), bars);
		for (int i = 0; i < bars.size(); i++) {
			// The shift binds tighter than the mask. With three bars, 0xFF336699 gives 0x33, 0x66
			// and 0x99; with four, the first bar gets the alpha 0xFF. Bars are ordered as found
			// depth first in the dialog.
			bars.get(i).setProgress(color >>> 8 * (bars.size() - 1 - i) & 0xFF);
		}
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void collect(View view, List<SeekBar> bars) {
		if (view instanceof SeekBar) {
			bars.add((SeekBar) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), bars);
			}
		}
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static Dialog latestDialog() {
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Runs the activity's full setup lifecycle with the intent and returns it.
	 */
	static <T extends Activity> T started(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
