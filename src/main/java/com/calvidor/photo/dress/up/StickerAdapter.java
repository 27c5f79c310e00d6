/*
 * Lists drawable stickers. Each cell's ImageView takes the drawable resource id at its position as
 * its view id and loads that drawable through Universal Image Loader, with a placeholder while
 * loading and a stock gallery icon on failure. StickerClickListener reads the id back and passes
 * it to listener.onDrawableChosen. A new cell is inflated on every getView call.
 */
package com.calvidor.photo.dress.up;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class StickerAdapter extends BaseAdapter {

	private int[] ids;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	Context context;
	private int itemSize;
	OptionSelector listener;

	public StickerAdapter(Context context, int itemSize, int[] ids,
			OptionSelector listener) {
		this.context = context;
		this.listener = listener;
		this.itemSize = itemSize;
		this.ids = ids;

		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.anim1)
				.showImageOnFail(android.R.drawable.ic_menu_gallery)
				.showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
				.build();
	}

	@Override
	public int getCount() {
		return ids.length;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = LayoutInflater.from(context).inflate(R.layout.c000152,
				parent, false);

		ImageView imageViewItem = (ImageView) convertView
				.findViewById(R.id.imageViewStickerItem);
		imageViewItem.setId(ids[position]);
		String uri = "drawable://" + ids[position];
		imageLoader.displayImage(uri, imageViewItem, displayOptions);
		imageViewItem.setOnClickListener(new StickerClickListener(this,
				imageViewItem));
		return convertView;
	}
}
