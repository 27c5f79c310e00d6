/*
 * Switches the text tools to the color panel. It highlights colorButton, hides the keyboard, shows
 * only colorGrid, and fills that grid with a new FrameAdapter over EmojiData.items.
 */
package com.calvidor.photo.dress.up;

import android.view.View;

class ShowStyleTabClickListener implements View.OnClickListener {

    final PhotoEditorActivity owner;

    ShowStyleTabClickListener(PhotoEditorActivity photoEditorActivity) {
        this.owner = photoEditorActivity;
    }

    @Override
    public void onClick(View view) {
        this.owner.keyboardButton.setBackgroundResource(R.drawable.text_font);
        this.owner.fontButton.setBackgroundResource(R.drawable.text_font);
        this.owner.colorButton.setBackgroundResource(R.color.color_text2);
        this.owner.textureButton.setBackgroundResource(R.drawable.text_font);
        this.owner.alignButton.setBackgroundResource(R.drawable.text_font);
        this.owner.doneButton.setBackgroundResource(R.drawable.text_font);
        PhotoEditorActivity.hideKeyboard(this.owner, this.owner.editText);
        this.owner.fontListView.setVisibility(View.GONE);
        this.owner.colorGrid.setVisibility(View.VISIBLE);
        this.owner.fillColorGrid.setVisibility(View.GONE);
        this.owner.colorRow.setVisibility(View.GONE);
        // owner.colorAdapter holds a FrameAdapter here, while the fill tab uses the same items and
        // layout through a ColorAdapter.
        this.owner.colorAdapter = new FrameAdapter(this.owner, R.layout.c000152, EmojiData.items, this.owner);
        this.owner.colorGrid.setAdapter(this.owner.colorAdapter);
    }
}
