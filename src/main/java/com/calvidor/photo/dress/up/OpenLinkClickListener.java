/*
 * Opens the app link for a tapped grid cell. The cell's tag gives its position, which selects an
 * entry from AppListStore.links; both are saved in AppListStore, and the link is opened with a
 * VIEW intent.
 */
package com.calvidor.photo.dress.up;

import ad.my.network.AppListStore;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class OpenLinkClickListener implements View.OnClickListener {

    final AppGridAdapter adapter;

    OpenLinkClickListener(AppGridAdapter appGridAdapter) {
        this.adapter = appGridAdapter;
    }

    @Override
    public void onClick(View view) {
        try {
            // The tag is an Integer, and Integer.hashCode returns the value itself, so tag 4 gives
            // position 4. A bad index or a null tag falls into the outer catch with no message.
            AppListStore.position = view.getTag().hashCode();
            AppListStore.link = AppListStore.links.get(AppListStore.position);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppListStore.link));
            try {
                this.adapter.activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // This toast appears when no installed app can handle the VIEW intent.
                Toast.makeText(this.adapter.activity, "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e2) {
        }
    }
}
