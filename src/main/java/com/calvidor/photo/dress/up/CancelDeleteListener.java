/*
 * Closes the dialog it was given on click; the image file and the preview screen stay as they are.
 */
package com.calvidor.photo.dress.up;

import android.app.Dialog;
import android.view.View;

class CancelDeleteListener implements View.OnClickListener {

    final ImagePreviewActivity owner;
    private final Dialog dialog;

    CancelDeleteListener(ImagePreviewActivity imagePreviewActivity, Dialog dialog) {
        this.owner = imagePreviewActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
