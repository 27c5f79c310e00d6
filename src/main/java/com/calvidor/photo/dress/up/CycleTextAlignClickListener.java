/*
 * Highlights the align tab and cycles the text box alignment on each tap using owner.step: 1 goes
 * to 2 with left gravity, 2 goes to 3 with right gravity, and 3 goes back to 1 with center. The
 * align icon changes to match.
 */
package com.calvidor.photo.dress.up;

import android.view.Gravity;
import android.view.View;

class CycleTextAlignClickListener implements View.OnClickListener {

    final PhotoEditorActivity owner;

    CycleTextAlignClickListener(PhotoEditorActivity photoEditorActivity) {
        this.owner = photoEditorActivity;
    }

    @Override
    public void onClick(View view) {
        this.owner.keyboardButton.setBackgroundResource(R.drawable.text_font);
        this.owner.fontButton.setBackgroundResource(R.drawable.text_font);
        this.owner.colorButton.setBackgroundResource(R.drawable.text_font);
        this.owner.textureButton.setBackgroundResource(R.drawable.text_font);
        this.owner.alignButton.setBackgroundResource(R.color.color_text2);
        this.owner.doneButton.setBackgroundResource(R.drawable.text_font);
        // A step outside 1 to 3 matches no branch and leaves the alignment as it is. Starting from
        // 1, three taps give left, right, then center.
        if (this.owner.step == 1) {
            this.owner.step = 2;
            this.owner.editText.setGravity(Gravity.LEFT);
            this.owner.alignButton.setImageResource(R.drawable.text_font_3);
        } else if (this.owner.step == 2) {
            this.owner.step = 3;
            this.owner.editText.setGravity(Gravity.RIGHT);
            this.owner.alignButton.setImageResource(R.drawable.text_font_4);
        } else if (this.owner.step == 3) {
            this.owner.step = 1;
            this.owner.editText.setGravity(Gravity.CENTER);
            this.owner.alignButton.setImageResource(R.drawable.text_font_2);
        }
    }
}
