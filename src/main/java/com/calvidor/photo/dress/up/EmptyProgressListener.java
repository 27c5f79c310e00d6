/*
 * Download progress listener that ignores every update it receives.
 */
package com.calvidor.photo.dress.up;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class EmptyProgressListener implements ImageLoadingProgressListener {

    final PhotoEditorActivity owner;

    EmptyProgressListener(PhotoEditorActivity photoEditorActivity) {
        this.owner = photoEditorActivity;
    }

    @Override
    public void onProgressUpdate(String str, View view, int i, int i2) {
    }
}
