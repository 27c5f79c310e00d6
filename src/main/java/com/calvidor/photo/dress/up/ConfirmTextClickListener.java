/*
 * Commits typed text. Empty input gets a toast and stops. Otherwise the text box is locked, done
 * becomes the highlighted tab, and the keyboard is hidden. The text then goes onto
 * owner.stickerView as a sticker sized against the background bitmap, and the keyboard dialog
 * closes.
 */
package com.calvidor.photo.dress.up;

import android.view.View;
import android.widget.Toast;

class ConfirmTextClickListener implements View.OnClickListener {

    final PhotoEditorActivity owner;

    ConfirmTextClickListener(PhotoEditorActivity photoEditorActivity) {
        this.owner = photoEditorActivity;
    }

    @Override
    public void onClick(View view) {
        // Only a zero-length string is refused; text made only of spaces still passes.
        if (this.owner.editText.getText().toString().length() == 0) {
            Toast.makeText(this.owner, "Please Add Text", Toast.LENGTH_SHORT).show();
            return;
        }
        // Focus is turned off and cleared so the box stops taking input once its text is
        // committed.
        this.owner.editText.setFocusableInTouchMode(false);
        this.owner.editText.setFocusable(false);
        this.owner.editText.clearFocus();
        this.owner.keyboardButton.setBackgroundResource(R.drawable.text_font);
        this.owner.fontButton.setBackgroundResource(R.drawable.text_font);
        this.owner.colorButton.setBackgroundResource(R.drawable.text_font);
        this.owner.textureButton.setBackgroundResource(R.drawable.text_font);
        this.owner.alignButton.setBackgroundResource(R.drawable.text_font);
        this.owner.doneButton.setBackgroundResource(R.color.color_text2);
        PhotoEditorActivity.hideKeyboard(this.owner, this.owner.editText);
        this.owner.stickerView.setEditMode(false);
        // The typed text is rendered into an image and added as a sticker
        StickerItem stickerItem = new StickerItem(PhotoEditorActivity.captureView(this.owner.editText), this.owner.getResources());
        this.owner.stickerView.addSticker(stickerItem);
        stickerItem.setSelected(false);
        stickerItem.setEditable(true);
        int[] iArr = new int[2];
        // placeSticker gets the background size as {width, height}, so a background bitmap must
        // already be set on stickerView.
        iArr[0] = this.owner.stickerView.getBackgroundBitmap().getWidth();
        iArr[1] = this.owner.stickerView.getBackgroundBitmap().getHeight();
        this.owner.stickerView.placeSticker(this.owner, true, iArr);
        this.owner.stickerView.invalidate();
        // The dialog closes last, after the sticker is placed and the view redrawn.
        this.owner.keyboardDialog.dismiss();
    }
}
