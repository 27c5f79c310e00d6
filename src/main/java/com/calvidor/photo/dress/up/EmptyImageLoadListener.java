package com.calvidor.photo.dress.up;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Every callback is empty, so loads reported here have no visible effect.
 */
class EmptyImageLoadListener extends com.a.a.b.f.c {

    final PhotoEditorActivity owner;

    EmptyImageLoadListener(PhotoEditorActivity photoEditorActivity) {
        this.owner = photoEditorActivity;
    }

    @Override
    public void a(String str, View view) {
    }

    @Override
    public void a(String str, View view, Bitmap bitmap) {
    }

    @Override
    public void a(String str, View view, com.a.a.b.a.b failReason) {
    }
}
