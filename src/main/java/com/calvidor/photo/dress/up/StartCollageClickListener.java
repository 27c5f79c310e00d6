/*
 * Click handler that calls CollageActivity.startCollage on its owner.
 */
package com.calvidor.photo.dress.up;

import android.view.View;

class StartCollageClickListener implements View.OnClickListener {

    final CollageActivity owner;

    StartCollageClickListener(CollageActivity collageActivity) {
        this.owner = collageActivity;
    }

    @Override
    public void onClick(View view) {
        this.owner.startCollage();
    }
}
