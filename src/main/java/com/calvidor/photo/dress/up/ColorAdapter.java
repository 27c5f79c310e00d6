/*
 * Backs a list of color choices in which each cell is an ImageView whose view id is set to the
 * color value for its position. A ColorClickListener later reads that id back and passes it to
 * listener.onBackgroundColorChosen. Positions 0 and 1 show fixed icons instead of a swatch, but
 * their entries in colors still act as the chosen values. A fresh cell is inflated on every
 * getView call.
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

public class ColorAdapter extends BaseAdapter {

	private int[] colors;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	Context context;
	private int itemSize;
	OptionSelector listener;

	public ColorAdapter(Context context, int itemSize, int[] colors,
			OptionSelector listener) {
		this.context = context;
		this.listener = listener;
		this.itemSize = itemSize;
		this.colors = colors;

		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.anim1)
				.showImageOnFail(android.R.drawable.ic_menu_gallery)
				.showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
				.build();
	}

	@Override
	public int getCount() {
		// One cell per color, so an empty array gives an empty list; getItem and getItemId carry
		// no data.
		return colors.length;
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
		// convertView is ignored and a new layout is inflated each time, which is why the
		// ViewHolder lint warning is suppressed.
		convertView = LayoutInflater.from(context).inflate(R.layout.c000152,
				parent, false);

		ImageView imageViewItem = (ImageView) convertView
				.findViewById(R.id.imageViewStickerItem);
		// Storing the color as the view id is how the click listener learns the color without
		// looking up the position.
		imageViewItem.setId(colors[position]);
		if (position == 0) {
			imageViewItem.setImageResource(R.drawable.text_font_13);
		} else if (position == 1) {
			imageViewItem.setImageResource(R.drawable.text_font_12);
		} else {
			imageViewItem.setBackgroundColor(colors[position]);
		}

		imageViewItem.setOnClickListener(new ColorClickListener(this,
				imageViewItem));
		return convertView;
	}
}
