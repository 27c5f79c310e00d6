package com.calvidor.photo.dress.up;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;

/**
 * Frame grid where each value serves as both the view id and the cell's background color.
 */
public class FrameAdapter extends BaseAdapter {

	private int[] frames;
	private g_2 imageLoader;
	private d_2 displayOptions;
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

		imageLoader = g_2.a();
		displayOptions = new f_2()
				.b(R.drawable.anim1)
				.d(android.R.drawable.ic_menu_gallery).c(android.R.drawable.ic_menu_gallery)
				.a();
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
		// FrameClickListener reports this id, so the selector receives the frame value itself.
		imageViewItem.setId(frames[position]);
		// Position 0 shows the text_font_12 icon, so frames[0] is used only as that cell's id.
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
