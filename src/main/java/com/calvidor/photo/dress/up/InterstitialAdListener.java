/*
 * Ties the ad SDK's events to the gallery; only the close event is handled, and the others keep
 * AdListener's behaviour.
 */
package com.calvidor.photo.dress.up;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {

    final GalleryActivity owner;

    InterstitialAdListener(GalleryActivity galleryActivity) {
        this.owner = galleryActivity;
    }

    /**
     * Once the ad is closed, the gallery's next interstitial is loaded.
     */
    @Override
    public void onAdClosed() {
        this.owner.loadInterstitial();
    }
}
