/*
 * Closes the dialog passed to the constructor when the view it is attached to is clicked.
 */
package com.calvidor.photo.dress.up;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

    final PhotoEditorActivity owner;
    /**
     * The dialog to close, fixed at construction.
     */
    private final Dialog dialog;

    DismissDialogClickListener(PhotoEditorActivity photoEditorActivity, Dialog dialog) {
        this.owner = photoEditorActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
