/*
 * One of the text tool tab handlers. Each click hides the keyboard, swaps the visible panels and
 * builds a new ColorAdapter over EmojiData.items, storing it on owner.fillColorAdapter.
 */
package com.calvidor.photo.dress.up;

import android.view.View;

/**
 * Highlights textureButton and shows fillColorGrid and colorRow, hiding the font list and colorGrid.
 */
class ShowFontTabClickListener implements View.OnClickListener {

    final PhotoEditorActivity owner;

    ShowFontTabClickListener(PhotoEditorActivity photoEditorActivity) {
        this.owner = photoEditorActivity;
    }

    @Override
    public void onClick(View view) {
        this.owner.keyboardButton.setBackgroundResource(R.drawable.text_font);
        this.owner.fontButton.setBackgroundResource(R.drawable.text_font);
        this.owner.colorButton.setBackgroundResource(R.drawable.text_font);
        this.owner.textureButton.setBackgroundResource(R.color.color_text2);
        this.owner.alignButton.setBackgroundResource(R.drawable.text_font);
        this.owner.doneButton.setBackgroundResource(R.drawable.text_font);
        PhotoEditorActivity.hideKeyboard(this.owner, this.owner.editText);
        this.owner.fontListView.setVisibility(View.GONE);
        this.owner.colorGrid.setVisibility(View.GONE);
        this.owner.fillColorGrid.setVisibility(View.VISIBLE);
        this.owner.colorRow.setVisibility(View.VISIBLE);
        // Uses the same layout and items as ShowStyleTabClickListener, but with a ColorAdapter for
        // fillColorGrid instead of a FrameAdapter for colorGrid.
        this.owner.fillColorAdapter = new ColorAdapter(this.owner, R.layout.c000152, EmojiData.items, this.owner);
        this.owner.fillColorGrid.setAdapter(this.owner.fillColorAdapter);
    }
}
