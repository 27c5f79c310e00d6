/*
 * Applies the color chosen in the AmbilWarna dialog as the text box background; cancelling changes
 * nothing.
 */
package com.calvidor.photo.dress.up;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    final PhotoEditorActivity owner;

    BackgroundColorPickListener(PhotoEditorActivity photoEditorActivity) {
        this.owner = photoEditorActivity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog ambilWarnaDialog, int color) {
        // Stored so BackgroundAlphaSeekListener can reapply this RGB with a new alpha.
        this.owner.backgroundColor = color;
        this.owner.editText.setBackgroundColor(color);
    }
}
