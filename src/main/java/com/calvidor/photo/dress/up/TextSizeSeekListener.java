/*
 * Maps the seek bar position to the size of stickerView items, never going below 10.
 */
package com.calvidor.photo.dress.up;

import android.widget.SeekBar;

class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {

    final PhotoEditorActivity owner;

    TextSizeSeekListener(PhotoEditorActivity photoEditorActivity) {
        this.owner = photoEditorActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Clamped to at least 10, so progress 3 becomes 10 while 25 passes through unchanged;
        // brushSize keeps the clamped value.
        if (progress < 10) {
            progress = 10;
        }
        this.owner.brushSize = progress;
        this.owner.stickerView.setItemSize(this.owner.brushSize);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
