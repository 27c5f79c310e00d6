/*
 * Passes the clicked view's tag, as text, to OptionSelector.onImageChosen.
 */
package com.calvidor.photo.dress.up;

import android.view.View;

class TagSelectClickListener implements View.OnClickListener {

    private final OptionSelector selector;

    final PhotoEditorActivity owner;

    TagSelectClickListener(PhotoEditorActivity photoEditorActivity, OptionSelector optionSelector) {
        this.owner = photoEditorActivity;
        this.selector = optionSelector;
    }

    @Override
    public void onClick(View view) {
        // The clicked view needs a non-null tag, or toString throws NullPointerException.
        this.selector.onImageChosen(view.getTag().toString());
    }
}
