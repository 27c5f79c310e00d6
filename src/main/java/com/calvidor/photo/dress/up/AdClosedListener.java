package com.calvidor.photo.dress.up;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {

    final PhotoEditorActivity owner;

    AdClosedListener(PhotoEditorActivity photoEditorActivity) {
        this.owner = photoEditorActivity;
    }

    /**
     * Once the ad is closed, the editor's loadInterstitialAd is called.
     */
    @Override
    public void onAdClosed() {
        this.owner.loadInterstitialAd();
    }
}
