package com.calvidor.photo.dress.up;

import android.view.View;

/**
 * Progress updates are received and ignored.
 */
class EmptyProgressListener implements com.a.a.b.f.b {

    final PhotoEditorActivity owner;

    EmptyProgressListener(PhotoEditorActivity photoEditorActivity) {
        this.owner = photoEditorActivity;
    }

    @Override
    public void a(String str, View view, int i, int i2) {
    }
}
