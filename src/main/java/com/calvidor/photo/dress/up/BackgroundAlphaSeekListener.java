/*
 * Sets the text box background alpha from the seek bar while keeping the RGB of
 * owner.backgroundColor.
 */
package com.calvidor.photo.dress.up;

import android.graphics.Color;
import android.widget.SeekBar;

class BackgroundAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {

    final PhotoEditorActivity owner;

    BackgroundAlphaSeekListener(PhotoEditorActivity photoEditorActivity) {
        this.owner = photoEditorActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Color.argb takes alpha in 0 to 255, so progress 0 is fully clear and 255 fully opaque;
        // 128 gives about half transparency.
        this.owner.editText.setBackgroundColor(Color.argb(progress, Color.red(this.owner.backgroundColor), Color.green(this.owner.backgroundColor), Color.blue(this.owner.backgroundColor)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
