/*
 * Holds the editor it was created for, but all three TextWatcher callbacks have empty bodies, so
 * each edit only reaches the field itself.
 */
package com.calvidor.photo.dress.up;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the text panel's field; typing changes nothing until the text is added.
 */
class EditTextWatcher implements TextWatcher {

    final PhotoEditorActivity owner;

    EditTextWatcher(PhotoEditorActivity photoEditorActivity) {
        this.owner = photoEditorActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
