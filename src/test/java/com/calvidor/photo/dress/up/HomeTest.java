/*
 * Covers the start screen and the home screen. The start button opens home, and the seven launch
 * buttons open the gallery. Launches are refused while offline. The app grid is filled from
 * AdSettings.appListUrl. A null from nextStarted is the check that a click started nothing.
 */
package com.calvidor.photo.dress.up;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import ad.my.network.AppListStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppHarness {

	@Test
	public void startButtonOpensHome() {
		CollageActivity start = Robolectric.setupActivity(CollageActivity.class);
		start.findViewById(R.id.start).performClick();
		assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void eachLaunchButtonOpensTheGalleryOnceUntilHomeIsBack() {
		for (int id : new int[] { R.id.launch38, R.id.launch39, R.id.launch40, R.id.launch41,
				R.id.launch42, R.id.launch43, R.id.launch44 }) {
			// A fresh home activity is built for each button, so one button's blocked second click
			// cannot carry over to the next button.
			ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class)
					.setup();
			View button = home.get().findViewById(id);
			button.performClick();
			assertEquals(GalleryActivity.class.getName(),
					nextStarted().getComponent().getClassName());
			// A second click before home resumes starts nothing. Pausing and resuming home lets
			// the same button open the gallery again.
			button.performClick();
			assertNull(nextStarted());
			home.pause().resume();
			button.performClick();
			assertEquals(GalleryActivity.class.getName(),
					nextStarted().getComponent().getClassName());
		}
	}

	@Test
	public void launchOfflineShowsToastAndOpensNothing() {
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		offline();
		home.findViewById(R.id.launch40).performClick();
		assertEquals("Please check your connection !!!", toast());
		assertNull(nextStarted());
	}

	@Test
	public void gridShowsEachServedAppAndOpensItsLink() {
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		GridView grid = home.findViewById(R.id.appGrid);
		waitUntil(() -> grid.getChildCount() == 3);
		// The third entry stored in AppListStore holds AdSettings's replacement link and
		// replacement icon.
		assertEquals(AdSettings.replacementLink, AppListStore.links.get(2));
		assertEquals(AdSettings.replacementIcon, AppListStore.icons.get(2));
		ImageView icon = grid.getChildAt(1).findViewById(R.id.imageviewe);
		waitUntil(() -> icon.getDrawable() instanceof BitmapDrawable);
		// The second cell's loaded icon is read at pixel 48, 48.
		assertEquals(Color.parseColor("#FFA726"),
				((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(48, 48));

		grid.getChildAt(1).performClick();
		Intent view = nextStarted();
		// Tapping a cell sends a view intent for that app's store link, here for app_2.
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("market://details?id=app_2", view.getDataString());

		// With checkActivities on, Robolectric refuses intents that no activity can take, so
		// tapping the first cell must show the fallback toast instead.
		shadowOf(app()).checkActivities(true);
		grid.getChildAt(0).performClick();
		assertEquals("You don't have Google Play installed OR Internet connection",
				toast());
	}

	@Test
	public void unreachableServerLeavesTheGridEmpty() {
		String served = AdSettings.appListUrl;
		// Nothing is expected to listen on port 1. The grid still gets an adapter, but with no
		// items. The field is static, so the finally block puts the served url back for the other
		// tests.
		AdSettings.appListUrl = "http://localhost:1/apps";
		try {
			HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
			GridView grid = home.findViewById(R.id.appGrid);
			waitUntil(() -> grid.getAdapter() != null);
			assertEquals(0, grid.getAdapter().getCount());
		} finally {
			AdSettings.appListUrl = served;
		}
	}
}
