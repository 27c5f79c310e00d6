/*
 * Fills the home-screen grid with app icons. Each cell inflates a new layout, sizes its image
 * square from the screen width, and loads the icon for its position from the static
 * AppListStore.icons through the image loader, with two listeners driving the cell's progress bar.
 * Each cell is tagged with its position so OpenLinkClickListener can find the matching link.
 * getCount counts the list given to the constructor, while cells index AppListStore.icons, so that
 * list must not be longer than icons.
 */
package com.calvidor.photo.dress.up;

import ad.my.network.AppListStore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class AppGridAdapter extends BaseAdapter {

    private ArrayList items;

    final HomeActivity activity;

    public AppGridAdapter(HomeActivity homeActivity, ArrayList arrayList) {
        this.activity = homeActivity;
        this.items = arrayList;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        // No item object or id is exposed; a cell is identified only by its Integer tag.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    @SuppressLint({"ViewHolder", "InflateParams"})
    public View getView(int i, View view, ViewGroup viewGroup) {
        try {
            // No convertView is reused, so every call inflates a new cell and starts a new icon
            // load.
            view = ((LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.c00012, null);
            try {
                ImageView imageView = (ImageView) view.findViewById(R.id.imageviewe);
                // Both sides use the screen width divided by 3.1, so about three cells fit per
                // row; on a 1080-pixel-wide screen this gives 348 pixels.
                imageView.getLayoutParams().width = (int) (AdSettings.screenWidth / 3.1d);
                imageView.getLayoutParams().height = (int) (AdSettings.screenWidth / 3.1d);
                ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressbar1);
                ImageLoader.getInstance().displayImage(AppListStore.icons.get(i), imageView, this.activity.imageOptions, new ImageLoadProgressListener(this, progressBar), new DownloadProgressListener(this, progressBar));
                // The tag is an Integer, and OpenLinkClickListener reads it back as the index into
                // AppListStore.links.
                view.setTag(Integer.valueOf(i));
                view.setOnClickListener(new OpenLinkClickListener(this));
            } catch (Exception e) {
            }
        } catch (Exception e2) {
            return view;
        }
        return view;
    }

}
