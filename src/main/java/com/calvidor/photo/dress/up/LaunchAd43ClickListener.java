/*
 * Handles a home-screen tile tap. Once HomeActivity reports ready and the network is available, it
 * writes launch data and the id "43" into static AdSettings fields, launches GalleryActivity and
 * calls onLaunched. When offline it shows a toast instead.
 */
package com.calvidor.photo.dress.up;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class LaunchAd43ClickListener implements View.OnClickListener {

    final HomeActivity activity;

    LaunchAd43ClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            if (activity.isReady()) {
                if (!AppUtil.isNetworkAvailable(this.activity.getApplicationContext())) {
                    Toast.makeText(this.activity.getApplicationContext(), "Please check your connection !!!", Toast.LENGTH_SHORT ).show();
                } else {
                    Intent intent = new Intent(this.activity, GalleryActivity.class);
                    AdSettings.launchData = "8IXQmxJPdiYVJot+heQZTiS21mpsO9Yf4y+DUV82cJgJ1PCI6I5/IKoX3eMgiagYzwPNVydKgkXbbDsCpPuEU80gwTVirSPW";
                    // Set before startActivity so the fields hold this tile's id by the time
                    // GalleryActivity starts.
                    AdSettings.launchId = "43";
                    this.activity.startActivity(intent);
                    activity.onLaunched();
                }
            }
        } catch (Exception e) {
        }
    }
}
