package com.calvidor.photo.dress.up;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

public class ShareActivity extends Activity {
    NativeExpressAdView adView;
    private Bitmap bitmap;
    private ImageView shareImageView;
    private ImageView instagramImageView;
    private ImageView facebookImageView;
    private ImageView whatsappImageView;
    private ImageView shareAllImageView;
    private DisplayImageOptions displayOptions;
    private File imageFile;
    private ImageLoader imageLoader;
    private String space = " ";

    /**
     * Because the intent is pinned to one package, startActivity throws when that app is not
     * installed; the inner catch logs the exception message and nothing else happens.
     */
    final void shareToInstagram() {
        try {
            Intent iInstagram;
            String str;
            // Source 1 is the image opened in the preview screen
            if (AppConstants.shareSource == 1) {
                str = new File(ImagePreviewActivity.imagePath).getPath();
            } else {
                // Any other source uses the fixed save location; for example, folderName "Photos"
                // and fileName "img1" give DCIM/Photos/img1.png under external storage.
                str = new File(Environment.getExternalStorageDirectory() + "/DCIM/" + AppConstants.folderName + "/" + FrameConfig.fileName + ".png").getPath();
            }
            try {
                iInstagram = new Intent();
                iInstagram.setAction(Intent.ACTION_SEND);
                Uri uUri = Uri.fromFile(new File(str));
                iInstagram.setType("image/*");
                iInstagram.putExtra(Intent.EXTRA_TEXT, " Created By : " + getResources().getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                iInstagram.putExtra(Intent.EXTRA_STREAM, uUri);
                iInstagram.setPackage("com.instagram.android");
                Intent intent = new Intent(iInstagram);
                intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, "Share image using");
                startActivity(intent);
            } catch (Exception exception) {
                Log.i("Exception", exception.getMessage().toString());
            }
        } catch (Exception exception2) {
            Log.i("Exception", exception2.getMessage().toString());
        }
    }

    /**
     * Same flow as shareToInstagram with a different target package: the source is picked from
     * shareSource, and both a missing app and any other failure are only logged.
     */
    final void shareToFacebook() {
        try {
            String shareContent;
            if (AppConstants.shareSource == 1) {
                shareContent = new File(ImagePreviewActivity.imagePath).getPath();
            }
            else
            {
                shareContent = new File(Environment.getExternalStorageDirectory() + "/DCIM/" + AppConstants.folderName + "/" + FrameConfig.fileName + ".png").getPath();
            }
            try {
                Intent iFacebook = new Intent();
                iFacebook.setAction(Intent.ACTION_SEND);
                Uri uUri = Uri.fromFile(new File(shareContent));
                iFacebook.setType("image/*");
                iFacebook.putExtra(Intent.EXTRA_TEXT, " Created By : " + getResources().getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                iFacebook.putExtra(Intent.EXTRA_STREAM, uUri);
                iFacebook.setPackage("com.facebook.orca");
                Intent intent = new Intent(iFacebook);
                intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, "Share image using");
                startActivity(intent);
            } catch (Exception exception) {
                Log.i("Exception", exception.getMessage().toString());
            }
        } catch (Exception exception2) {
            Log.i("Exception", exception2.getMessage().toString());
        }
    }

    /**
     * Same flow again for a third package, except that every exception is swallowed without
     * logging, so a failed share leaves no trace.
     */
    final void shareToWhatsapp() {
        try {
            String shareContent;
            if (AppConstants.shareSource == 1) {
                shareContent = new File(ImagePreviewActivity.imagePath).getPath();
            }
            else
            {
                shareContent = new File(Environment.getExternalStorageDirectory() + "/DCIM/" + AppConstants.folderName + "/" + FrameConfig.fileName + ".png").getPath();
            }
            try {
                Intent iWhatsapp = new Intent();
                iWhatsapp.setAction(Intent.ACTION_SEND);
                Uri uUri = Uri.fromFile(new File(shareContent));
                iWhatsapp.setType("image/*");
                iWhatsapp.putExtra(Intent.EXTRA_TEXT, " Created By : " + getResources().getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                iWhatsapp.putExtra(Intent.EXTRA_STREAM, uUri);
                iWhatsapp.setPackage("com.whatsapp");
                Intent intent = new Intent(iWhatsapp);
                intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, "Share image using");
                startActivity(intent);
            } catch (Exception exception) {
            }
        } catch (Exception e) {
        }
    }

    /**
     * No package is set, so the system resolves the send intent among all apps that accept an
     * image; failures are swallowed silently.
     */
    final void shareToAll() {
        try {
            String shareContent;
            if(AppConstants.shareSource == 1)
            {
                shareContent = new File(ImagePreviewActivity.imagePath).getPath();
            }
            else
            {
                shareContent = new File(Environment.getExternalStorageDirectory() + "/DCIM/" + AppConstants.folderName + "/" + FrameConfig.fileName + ".png").getPath();
            }
            try {
                Intent iShareAll = new Intent();
                iShareAll.setAction(Intent.ACTION_SEND);
                Uri uUri = Uri.fromFile(new File(shareContent));
                iShareAll.setType("image/*");
                iShareAll.putExtra(Intent.EXTRA_TEXT, " Created By : " + getResources().getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                iShareAll.putExtra(Intent.EXTRA_STREAM, uUri);
                Intent intent = new Intent(iShareAll);
                intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, "Share image using");
                startActivity(intent);
            } catch (Exception exceptionToast) {
            }
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c000135);
        this.shareImageView = (ImageView) findViewById(R.id.imageViewShareItem);
        // With a network the banner ad is requested. Without one the banner is collapsed and the
        // preview is forced square at the screen width; for example, a 1080-pixel-wide display
        // gives a 1080 by 1080 view.
        if(AppUtil.isNetworkAvailable(getApplicationContext()))
        {
            adView = (NativeExpressAdView) findViewById(R.id.adView);
            adView.loadAd(new AdRequest.Builder()
                    .tagForChildDirectedTreatment(true)
                    .build());
        }
        else
        {
            adView = (NativeExpressAdView) findViewById(R.id.adView);
            adView.getLayoutParams().height = 0;

            DisplayMetrics displaymetrics = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int screenWidth = displaymetrics.widthPixels;

            this.shareImageView.getLayoutParams().height = screenWidth;
            this.shareImageView.getLayoutParams().width = screenWidth;
        }
        // getInstance returns the library's process-wide loader, which must have been initialised
        // with a configuration before displayImage is called.
        this.imageLoader = ImageLoader.getInstance();
        // Shows an animation drawable while loading, and the platform gallery icon when the load
        // fails or the URI is empty.
        this.displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.anim1).showImageOnFail(android.R.drawable.ic_menu_gallery).showImageForEmptyUri(android.R.drawable.ic_menu_gallery).build();
        this.instagramImageView = (ImageView) findViewById(R.id.imageViewInstagram);
        this.facebookImageView = (ImageView) findViewById(R.id.imageViewFacebook);
        this.whatsappImageView = (ImageView) findViewById(R.id.imageViewWhatsapp);
        this.shareAllImageView = (ImageView) findViewById(R.id.imageViewShareAll);
        if (AppConstants.shareSource == 1) {
            this.imageFile = new File(ImagePreviewActivity.imagePath);
            this.imageLoader.displayImage("file://"+imageFile, this.shareImageView, this.displayOptions);
            this.bitmap = BitmapFactory.decodeFile(ImagePreviewActivity.imagePath);
        } else {
            this.imageFile = new File(Environment.getExternalStorageDirectory() + "/DCIM/" + AppConstants.folderName + "/" + FrameConfig.fileName + ".png");
            this.imageLoader.displayImage("file://"+imageFile, this.shareImageView, this.displayOptions);
            this.bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/DCIM/" + AppConstants.folderName + "/" + FrameConfig.fileName + ".png");
        }
        // Each button gets a listener holding this activity, through which it can reach the
        // package-private share methods.
        this.instagramImageView.setOnClickListener(new InstagramClickListener(this));
        this.facebookImageView.setOnClickListener(new FacebookClickListener(this));
        this.whatsappImageView.setOnClickListener(new CloseClickListener(this));
        this.shareAllImageView.setOnClickListener(new BackClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // adView is null only if onCreate failed before reaching the ad setup; pause and resume
        // are forwarded to it the same way.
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
}
