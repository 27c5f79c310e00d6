/*
 * Forwards a click on the preview to its share method.
 */
package com.calvidor.photo.dress.up;

import android.view.View;

class ShareClickListener implements View.OnClickListener {

    final ImagePreviewActivity owner;

    ShareClickListener(ImagePreviewActivity imagePreviewActivity) {
        this.owner = imagePreviewActivity;
    }

    @Override
    public void onClick(View view) {
        this.owner.share();
    }
}
