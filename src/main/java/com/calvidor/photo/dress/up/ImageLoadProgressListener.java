/*
 * Shows and hides one grid cell's progress bar around an icon load. DownloadProgressListener fills
 * in the percentage between the start and end callbacks.
 */
package com.calvidor.photo.dress.up;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ImageLoadProgressListener extends SimpleImageLoadingListener {

    private final ProgressBar progressBar;

    final AppGridAdapter adapter;

    ImageLoadProgressListener(AppGridAdapter appGridAdapter, ProgressBar progressBar) {
        this.adapter = appGridAdapter;
        this.progressBar = progressBar;
    }

    @Override
    public void onLoadingStarted(String str, View view) {
        // Reset to 0 before it becomes visible, so the bar starts empty.
        this.progressBar.setProgress(0);
        this.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingComplete(String str, View view, Bitmap bitmap) {
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingFailed(String str, View view, FailReason failReason) {
        // Hidden on failure as well as on success, so a failed icon leaves no bar behind.
        this.progressBar.setVisibility(View.GONE);
    }
}
