/*
 * Switches the text tools to the font list. It highlights fontButton, hides the keyboard and the
 * color panels, and builds a new FontAdapter over owner.fontPaths on each click.
 */
package com.calvidor.photo.dress.up;

import android.view.View;

class ShowCollectionTabClickListener implements View.OnClickListener {

    final PhotoEditorActivity owner;

    ShowCollectionTabClickListener(PhotoEditorActivity photoEditorActivity) {
        this.owner = photoEditorActivity;
    }

    @Override
    public void onClick(View view) {
        // Exactly one of the six tool buttons gets the color_text2 background and the other five
        // reset to text_font; every tab handler here follows this pattern.
        this.owner.keyboardButton.setBackgroundResource(R.drawable.text_font);
        this.owner.fontButton.setBackgroundResource(R.color.color_text2);
        this.owner.colorButton.setBackgroundResource(R.drawable.text_font);
        this.owner.textureButton.setBackgroundResource(R.drawable.text_font);
        this.owner.alignButton.setBackgroundResource(R.drawable.text_font);
        this.owner.doneButton.setBackgroundResource(R.drawable.text_font);
        PhotoEditorActivity.hideKeyboard(this.owner, this.owner.editText);
        this.owner.fontListView.setVisibility(View.VISIBLE);
        this.owner.colorGrid.setVisibility(View.GONE);
        this.owner.fillColorGrid.setVisibility(View.GONE);
        this.owner.colorRow.setVisibility(View.GONE);
        // A new adapter is built on every tap, so the list reflects fontPaths as it is at that
        // moment.
        this.owner.fontAdapter = new FontAdapter(this.owner, R.layout.c000148, this.owner.fontPaths, this.owner);
        this.owner.fontListView.setAdapter(this.owner.fontAdapter);
    }
}
