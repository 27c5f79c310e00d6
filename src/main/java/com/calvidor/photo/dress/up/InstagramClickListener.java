/*
 * Forwards a click to the share screen's shareToInstagram and holds that screen for as long as the
 * view keeps the listener.
 */
package com.calvidor.photo.dress.up;

import android.view.View;

class InstagramClickListener implements View.OnClickListener {

    final ShareActivity owner;

    InstagramClickListener(ShareActivity shareActivity) {
        this.owner = shareActivity;
    }

    @Override
    public void onClick(View view) {
        this.owner.shareToInstagram();
    }
}
