/*
 * Lists fonts for selection: each cell is a TextView drawn in the typeface loaded from the asset
 * path at its position, and that path is kept as the view's tag. FontClickListener reads the tag
 * back and passes it to listener.onFontChosen. A new cell is inflated on every getView call.
 */
package com.calvidor.photo.dress.up;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class FontAdapter extends BaseAdapter {

	private String[] fonts;
	private DisplayImageOptions displayOptions;
	Context context;
	private int itemSize;
	OptionSelector listener;

	public FontAdapter(Context context, int itemSize, String[] fonts,
			OptionSelector listener) {
		this.context = context;
		this.listener = listener;
		this.itemSize = itemSize;
		this.fonts = fonts;

		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.anim1)
				.showImageOnFail(android.R.drawable.ic_menu_gallery)
				.showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
				.build();
	}

	@Override
	public int getCount() {
		// One row per asset path; getItem and getItemId carry no data, so the selection travels
		// through the tag instead.
		return fonts.length;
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
		convertView = LayoutInflater.from(context).inflate(R.layout.c000148,
				parent, false);

		TextView textViewItem = (TextView) convertView
				.findViewById(R.id.textViewFontItem);
		textViewItem.setTag(fonts[position]);
		// Typeface.createFromAsset runs every time a cell is bound, and an asset path that does
		// not exist makes it throw.
		textViewItem.setTypeface(Typeface.createFromAsset(context.getAssets(),
				fonts[position]));
		textViewItem.setOnClickListener(new FontClickListener(this,
				textViewItem));
		return convertView;
	}
}
