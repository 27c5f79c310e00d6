/*
 * Hosts an image gallery built by GalleryAdapter, which reports a picked image back through
 * onImageChosen, and shows a native banner ad and an interstitial ad. A pick made with a network
 * connection builds an editor intent carrying the path, the current image type and the first
 * frame. If the screen was opened for a result, it returns that intent and closes. Otherwise it
 * starts the editor and then shows or requests the interstitial. Without a network a pick only
 * shows a toast, and onCreate collapses the banner.
 */
package com.calvidor.photo.dress.up;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

public class GalleryActivity extends Activity implements ImageSelectListener {
    /**
     * Shared across instances and reset to zero on each onCreate.
     */
    public static int adCounter = 0;
    public static String lastPath = null;
    InterstitialAd interstitialAd;
    NativeExpressAdView adView;
    private LinearLayout galleryLayout;
    private GalleryAdapter galleryAdapter;

    /**
     * Shows the interstitial only when one has finished loading; otherwise it requests one, so a
     * later pick can show it.
     */
    private void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitial();
        }
    }

    /**
     * Skips the request when an ad is already loaded; interstitialAd is dereferenced without a
     * null check, so this may be called only after onCreate has created it.
     */
    final void loadInterstitial() {
        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .tagForChildDirectedTreatment(true)
                    .build();
            interstitialAd.loadAd(adRequest);
        }
    }

    @Override
    public void onImageChosen(String path) {
        // Any exception while building or starting the intent is swallowed, and the gallery stays
        // open.
        try {
            if (AppUtil.isNetworkAvailable(getApplicationContext())) {
                Intent intent = new Intent(this, PhotoEditorActivity.class);
                intent.putExtra("path", path);
                intent.putExtra("type", ImageType.current);
                intent.putExtra("frame", FrameConfig.frames[0]);
                // Opened for a result, the gallery hands the path back and closes;
                // otherwise the interstitial is shown after the editor is started, on top of it.
                setResult(RESULT_OK, intent);
                if (getCallingActivity() != null) {
                    finish();
                    return;
                }
                startActivity(intent);
                showInterstitial();
                return;
            }
            Toast.makeText(getApplicationContext(), "Please check your connection !!!", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // Set before finishing so the caller sees a cancel.
        setResult(RESULT_CANCELED);
        finish();
        super.onBackPressed();
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both window calls must come before setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.c00033);
        try {
            // With no network the banner height is set to zero so it takes no space; exceptions
            // here are swallowed so the interstitial and gallery setup below still run.
            if (AppUtil.isNetworkAvailable(getApplicationContext())) {
                adView = (NativeExpressAdView) findViewById(R.id.adView);
                adView.loadAd(new AdRequest.Builder()
                        .tagForChildDirectedTreatment(true)
                        .build());
            } else {
                adView = (NativeExpressAdView) findViewById(R.id.adView);
                adView.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }
        // The interstitial is created and a load is requested whatever the network state; its
        // listener receives this activity.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new InterstitialAdListener(this));
        loadInterstitial();

        this.galleryLayout = (LinearLayout) findViewById(R.id.linear_gallery);
        // This activity is passed as the ImageSelectListener, so picks come back to onImageChosen.
        this.galleryAdapter = new GalleryAdapter(this, this.galleryLayout, this);
        adCounter = 0;
    }

    @Override
    protected void onDestroy() {
        System.gc();
        // adView stays null if ad setup threw before it was assigned, hence the checks here and in
        // onPause and onResume.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
