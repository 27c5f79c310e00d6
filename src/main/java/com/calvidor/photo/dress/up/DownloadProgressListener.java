/*
 * Turns image download byte counts into a percentage on one grid cell's progress bar.
 */
package com.calvidor.photo.dress.up;

import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class DownloadProgressListener implements ImageLoadingProgressListener {

    private final ProgressBar progressBar;

    final AppGridAdapter adapter;

    DownloadProgressListener(AppGridAdapter appGridAdapter, ProgressBar progressBar) {
        this.adapter = appGridAdapter;
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        // Rounded percentage of current out of total; for example, 50 of 200 gives 25.
        int round = Math.round((100.0f * current) / total);
        // When total is 0 the float division yields NaN for current 0, which rounds to 0, or
        // infinity otherwise, which rounds to Integer.MAX_VALUE.
        this.progressBar.setProgress(round);
    }
}
