/*
 * Forwards a click on the preview to its showDeleteDialog; this listener deletes nothing itself.
 */
package com.calvidor.photo.dress.up;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {

    final ImagePreviewActivity owner;

    DeleteClickListener(ImagePreviewActivity imagePreviewActivity) {
        this.owner = imagePreviewActivity;
    }

    @Override
    public void onClick(View view) {
        this.owner.showDeleteDialog();
    }
}
