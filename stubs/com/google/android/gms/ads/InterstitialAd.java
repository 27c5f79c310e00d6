// Stand-in for Google Mobile Ads' InterstitialAd (not served by the registries): it never has an
// ad loaded and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
	}

	public boolean isLoaded() {
		// Always false; real ads report true after loading.
		return false;
	}

	public void show() {
	}

	public void loadAd(AdRequest request) {
	}
}
