/*
 * Click handler that hands off to ShareActivity.shareToWhatsapp.
 */
package com.calvidor.photo.dress.up;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final ShareActivity owner;

    CloseClickListener(ShareActivity shareActivity) {
        this.owner = shareActivity;
    }

    @Override
    public void onClick(View view) {
        this.owner.shareToWhatsapp();
    }
}
