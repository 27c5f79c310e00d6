/*
 * Image loading listener whose start, completion and failure callbacks all do nothing, so a load
 * given this listener reacts to none of those events.
 */
package com.calvidor.photo.dress.up;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class EmptyImageLoadListener extends SimpleImageLoadingListener {

    final PhotoEditorActivity owner;

    EmptyImageLoadListener(PhotoEditorActivity photoEditorActivity) {
        this.owner = photoEditorActivity;
    }

    @Override
    public void onLoadingStarted(String str, View view) {
    }

    @Override
    public void onLoadingComplete(String str, View view, Bitmap bitmap) {
    }

    @Override
    public void onLoadingFailed(String str, View view, FailReason failReason) {
    }
}
