package com.calvidor.photo.dress.up;

class BackgroundColorPickListener implements yuku.ambilwarna.i {

    final PhotoEditorActivity owner;

    BackgroundColorPickListener(PhotoEditorActivity photoEditorActivity) {
        this.owner = photoEditorActivity;
    }

    @Override
    public void a(yuku.ambilwarna.a ambilWarnaDialog) {
    }

    @Override
    public void a(yuku.ambilwarna.a ambilWarnaDialog, int i) {
        // Stored so that BackgroundAlphaSeekListener can reapply the same RGB with a new alpha.
        this.owner.backgroundColor = i;
        this.owner.editText.setBackgroundColor(i);
    }
}
