/*
 * Shows one saved image, whose path arrives in the "imgPath" extra, with a banner ad and delete
 * and share buttons. The path is kept in the static imagePath so ShareActivity can read it after
 * share sets AppConstants.shareSource to 1. Delete first asks for confirmation in a dialog whose
 * buttons get this activity and the dialog. The decoded bitmap is held for the life of the screen
 * and recycled in onDestroy.
 */
package com.calvidor.photo.dress.up;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

public class ImagePreviewActivity extends Activity {
    public static String imagePath = null;
    /**
     * Built once, when the class is loaded, by joining three static values.
     */
    public static String storageDirectory = FileUtil.basePath + StoragePaths.subFolder + FrameAdapter.childKey;
    NativeExpressAdView adView;
    private Bitmap bitmap;
    private ImageView shareImageView;
    private ImageView deleteButton;
    private ImageView shareButton;

    /**
     * The dialog has a transparent window background, and touches outside it do not cancel it.
     */
    @SuppressLint({"NewApi"})
    final void showDeleteDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.c00021);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        Button yesButton = (Button) dialog.findViewById(R.id.imageviewYes);
        Button noButton = (Button) dialog.findViewById(R.id.imageviewNo);
        ((TextView) dialog.findViewById(R.id.textview_dialog)).setText("Are you sure you want to delete Your Creation?. You will lose it permanently.");
        yesButton.setOnClickListener(new ConfirmDeleteListener(this, dialog));
        noButton.setOnClickListener(new CancelDeleteListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.c00051);
        // Ad setup failures are swallowed; without a network the banner is collapsed to zero
        // height.
        try {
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
        this.shareImageView = (ImageView) findViewById(R.id.imgShare);
        this.deleteButton = (ImageView) findViewById(R.id.imgDeleteButton);
        this.shareButton = (ImageView) findViewById(R.id.imgShareButton);
        // Stored statically, so the value outlives this screen and ShareActivity reads it later.
        imagePath = getIntent().getStringExtra("imgPath");
        // Decoded at full size; decodeFile returns null when the file is missing or unreadable,
        // and the image view then shows nothing.
        this.bitmap = BitmapFactory.decodeFile(imagePath);
        this.shareImageView.setImageBitmap(this.bitmap);
        this.shareImageView.invalidate();

        this.deleteButton.setOnClickListener(new DeleteClickListener(this));
        this.shareButton.setOnClickListener(new ShareClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // Recycling frees the pixel memory, and the field is nulled so it is not touched again.
        if (this.bitmap != null) {
            this.bitmap.recycle();
            this.bitmap = null;
        }
        System.gc();
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (this.adView != null) {
            this.adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    public void share() {
        try {
            // Source 1 tells ShareActivity to take its file from imagePath instead of the default
            // save path; a failure to start it is ignored.
            AppConstants.shareSource = 1;
            startActivity(new Intent(this, ShareActivity.class));
        } catch (Exception exception) {
        }
    }
}
