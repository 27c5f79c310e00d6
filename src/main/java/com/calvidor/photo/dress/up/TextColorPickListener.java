/*
 * Applies the color picked in the AmbilWarna dialog to the text box's text. Unlike the background
 * picker, it does not store the color on the owner, and cancelling does nothing.
 */
package com.calvidor.photo.dress.up;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    final PhotoEditorActivity owner;

    TextColorPickListener(PhotoEditorActivity photoEditorActivity) {
        this.owner = photoEditorActivity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog ambilWarnaDialog, int color) {
        this.owner.editText.setTextColor(color);
    }
}
