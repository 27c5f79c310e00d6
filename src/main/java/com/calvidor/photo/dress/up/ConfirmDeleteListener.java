/*
 * Acts on the file named by the static ImagePreviewActivity.imagePath, and on the dialog and the
 * preview it was built with.
 */
package com.calvidor.photo.dress.up;

import android.app.Dialog;
import android.view.View;

import java.io.File;

/**
 * Deletes the previewed image, then closes the dialog and the preview.
 */
class ConfirmDeleteListener implements View.OnClickListener {

    final ImagePreviewActivity owner;
    private final Dialog dialog;

    ConfirmDeleteListener(ImagePreviewActivity imagePreviewActivity, Dialog dialog) {
        this.owner = imagePreviewActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The result of delete is ignored, so a missing file still closes the dialog and the
        // preview.
        new File(ImagePreviewActivity.imagePath).delete();
        // The dialog is dismissed before its activity finishes.
        this.dialog.dismiss();
        this.owner.finish();
    }
}
