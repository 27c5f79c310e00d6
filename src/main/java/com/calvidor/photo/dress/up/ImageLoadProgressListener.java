package com.calvidor.photo.dress.up;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Drives a row's progress bar while that row's icon loads.
 */
class ImageLoadProgressListener extends com.a.a.b.f.c {

    private final ProgressBar progressBar;

    final AppGridAdapter adapter;

    ImageLoadProgressListener(AppGridAdapter appGridAdapter, ProgressBar progressBar) {
        this.adapter = appGridAdapter;
        this.progressBar = progressBar;
    }

    @Override
    public void a(String str, View view) {
        // The bar starts at zero and is made visible. Both the success and the failure callbacks
        // hide it again.
        this.progressBar.setProgress(0);
        this.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void a(String str, View view, Bitmap bitmap) {
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void a(String str, View view, com.a.a.b.a.b failReason) {
        this.progressBar.setVisibility(View.GONE);
    }
}
