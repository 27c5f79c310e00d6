/*
 * On create it records the display size into AdSettings, prepares the image options and the
 * interstitial, wires seven launch buttons and starts LoadAppListTask. When that task finishes,
 * onAppListLoaded fills the grid from AppListStore.links. isReady reports false from onLaunched
 * until the next onResume.
 */
package com.calvidor.photo.dress.up;

import ad.my.network.AppListStore;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Home screen: launch buttons that open the gallery, and a grid of other apps from the server's
 * list.
 */
public class HomeActivity extends Activity {
	/**
	 * Package-visible options for loading images: a stub while loading, fixed images for empty and
	 * failed URIs, and caching in memory.
	 */
	DisplayImageOptions imageOptions;
	private InterstitialAd interstitialAd;
	private GridView appGrid;
	/**
	 * True from a launch until this screen is back in front.
	 */
	private boolean launching;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		AdSettings.screenWidth = metrics.widthPixels;
		AdSettings.screenHeight = metrics.heightPixels;
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_stub).showImageForEmptyUri(R.drawable.ic_empty)
				.showImageOnFail(R.drawable.ic_error).cacheInMemory(true).build();
		// No ad is loaded here, so the first onLaunched only requests one and shows nothing; later
		// launches show it once it has loaded.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));

		findViewById(R.id.launch38).setOnClickListener(new LaunchAd38ClickListener(this));
		findViewById(R.id.launch39).setOnClickListener(new LaunchAd39ClickListener(this));
		findViewById(R.id.launch40).setOnClickListener(new LaunchAd40ClickListener(this));
		findViewById(R.id.launch41).setOnClickListener(new LaunchAd41ClickListener(this));
		findViewById(R.id.launch42).setOnClickListener(new LaunchAd42ClickListener(this));
		findViewById(R.id.launch43).setOnClickListener(new LaunchAd43ClickListener(this));
		findViewById(R.id.launch44).setOnClickListener(new LaunchAd44ClickListener(this));
		appGrid = (GridView) findViewById(R.id.appGrid);
		// Runs after appGrid is looked up, since onAppListLoaded sets the adapter on it.
		new LoadAppListTask(this).execute();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Also runs on the first start, so the screen begins ready.
		launching = false;
	}

	boolean isReady() {
		return !launching;
	}

	/**
	 * Marks the launch under way and shows the interstitial, or loads one for next time.
	 */
	void onLaunched() {
		launching = true;
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			interstitialAd.loadAd(new AdRequest.Builder()
					.tagForChildDirectedTreatment(true).build());
		}
	}

	void onAppListLoaded() {
		// The adapter gets the shared links list itself.
		appGrid.setAdapter(new AppGridAdapter(this, AppListStore.links));
	}
}
