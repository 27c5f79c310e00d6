package com.calvidor.photo.dress.up;

class TextColorPickListener implements yuku.ambilwarna.i {

    final PhotoEditorActivity owner;

    TextColorPickListener(PhotoEditorActivity photoEditorActivity) {
        this.owner = photoEditorActivity;
    }

    @Override
    public void a(yuku.ambilwarna.a ambilWarnaDialog) {
    }

    /**
     * The picked color is applied to the text only and is not stored. The other callback is empty.
     */
    @Override
    public void a(yuku.ambilwarna.a ambilWarnaDialog, int i) {
        this.owner.editText.setTextColor(i);
    }
}
