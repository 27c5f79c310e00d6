package com.calvidor.photo.dress.up;

import android.view.View;

/**
 * Highlights colorButton and shows colorGrid with a FrameAdapter over EmojiData.items, hiding the
 * other panels.
 */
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
        // 8 is View.GONE and 0 is View.VISIBLE.
        this.owner.fontListView.setVisibility(8);
        this.owner.colorGrid.setVisibility(0);
        this.owner.colorGrid1.setVisibility(8);
        this.owner.colorRow.setVisibility(8);
        // A new adapter replaces the previous one on every tap.
        this.owner.colorAdapter = new FrameAdapter(this.owner, R.layout.c000152, EmojiData.items, this.owner);
        this.owner.colorGrid.setAdapter(this.owner.colorAdapter);
    }
}
