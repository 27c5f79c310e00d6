/*
 * Lists color choices that clicks report as text colors: each cell is an ImageView whose id is set
 * to the value at its position. FrameClickListener reads that id back and passes it to
 * listener.onTextColorChosen. Position 0 shows a fixed icon instead of a swatch, and every other
 * position is filled with its value as a background color. A new cell is inflated on every getView
 * call.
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

public class FrameAdapter extends BaseAdapter {

	private int[] frames;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	Context context;
	private int itemSize;
	OptionSelector listener;
	public static String childKey = "child";

	public FrameAdapter(Context context, int itemSize, int[] frames,
			OptionSelector listener) {
		this.context = context;
		this.listener = listener;
		this.itemSize = itemSize;
		this.frames = frames;

		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.anim1)
				.showImageOnFail(android.R.drawable.ic_menu_gallery)
				.showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
				.build();
	}

	@Override
	public int getCount() {
		return frames.length;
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
		// The view id doubles as the chosen value, so no lookup by position is needed on click.
		imageViewItem.setId(frames[position]);
		// Only position 0 gets the icon, whereas ColorAdapter reserves two positions.
		if (position == 0) {
			imageViewItem.setImageResource(R.drawable.text_font_12);
		} else {
			imageViewItem.setBackgroundColor(frames[position]);
		}

		imageViewItem.setOnClickListener(new FrameClickListener(this,
				imageViewItem));
		return convertView;
	}
}
