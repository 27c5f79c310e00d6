/*
 * Keyboard tab handler. It highlights its own button and toggles the soft keyboard. Unlike the
 * other tab handlers, it neither calls hideKeyboard nor changes which of the font list, color
 * grid, fill grid or color row is visible, so the panel left open by an earlier tab stays on
 * screen.
 */
package com.calvidor.photo.dress.up;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardClickListener implements View.OnClickListener {

    final PhotoEditorActivity owner;

    ShowKeyboardClickListener(PhotoEditorActivity photoEditorActivity) {
        this.owner = photoEditorActivity;
    }

    /**
     * Highlights keyboardButton, then toggles the soft keyboard with SHOW_FORCED and
     * HIDE_IMPLICIT_ONLY, so a second tap can hide it again.
     */
    @Override
    public void onClick(View view) {
        this.owner.keyboardButton.setBackgroundResource(R.color.color_text2);
        this.owner.fontButton.setBackgroundResource(R.drawable.text_font);
        this.owner.colorButton.setBackgroundResource(R.drawable.text_font);
        this.owner.textureButton.setBackgroundResource(R.drawable.text_font);
        this.owner.alignButton.setBackgroundResource(R.drawable.text_font);
        this.owner.doneButton.setBackgroundResource(R.drawable.text_font);
        ((InputMethodManager) this.owner.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
