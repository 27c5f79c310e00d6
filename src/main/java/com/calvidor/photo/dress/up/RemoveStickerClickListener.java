/*
 * Removes a given sticker item from owner.stickerView when clicked, redraws the view and closes
 * the dialog that offered the action.
 */
package com.calvidor.photo.dress.up;

import android.app.Dialog;
import android.view.View;

class RemoveStickerClickListener implements View.OnClickListener {

    final PhotoEditorActivity owner;
    private final Object item;
    private final Dialog dialog;

    RemoveStickerClickListener(PhotoEditorActivity photoEditorActivity, Object obj, Dialog dialog) {
        this.owner = photoEditorActivity;
        this.item = obj;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.owner.stickerView.removeItem(this.item);
        // Redrawn right after removal so the sticker disappears at once.
        this.owner.stickerView.invalidate();
        this.dialog.dismiss();
    }
}
