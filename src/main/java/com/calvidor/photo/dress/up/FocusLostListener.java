/*
 * Calls owner.closeKeyboard when the watched view loses focus; gaining focus does nothing.
 */
package com.calvidor.photo.dress.up;

import android.view.View;

class FocusLostListener implements View.OnFocusChangeListener {

    final PhotoEditorActivity owner;

    FocusLostListener(PhotoEditorActivity photoEditorActivity) {
        this.owner = photoEditorActivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            this.owner.closeKeyboard();
        }
    }
}
