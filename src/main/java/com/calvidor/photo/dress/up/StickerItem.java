/*
 * Holds one sticker's bitmap, rectangle, clip path and flags, which StickerView reads directly to
 * draw, hit-test, drag and resize it. The group and the source are kept for callers, and a null
 * source marks a sticker with no photo behind it.
 */
package com.calvidor.photo.dress.up;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

/**
 * A bitmap on the StickerView, drawn in its rectangle and clipped to its clip path when it has
 * one.
 */
public class StickerItem {
	/**
	 * One white outline paint, 3 pixels wide, shared by every item.
	 */
	private static final Paint BORDER = new Paint();
	static {
		BORDER.setStyle(Paint.Style.STROKE);
		BORDER.setStrokeWidth(3);
		BORDER.setColor(Color.WHITE);
	}

	final Bitmap bitmap;
	/**
	 * Final and reused; setBounds copies the values, so the caller may reuse its own rectangle.
	 */
	final RectF bounds = new RectF();
	Path clipPath;
	int id;
	boolean selected;
	boolean editable;
	/**
	 * Items can be dragged unless told otherwise; resizing stays off until setResizable(true).
	 */
	boolean movable = true;
	boolean resizable;
	boolean showBorder;
	private String source;
	private StickerGroup group;

	public StickerItem(Bitmap bitmap, Resources resources) {
		this.bitmap = bitmap;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public void setMovable(boolean movable) {
		this.movable = movable;
	}

	public void setResizable(boolean resizable) {
		this.resizable = resizable;
	}

	public void setShowBorder(boolean showBorder) {
		this.showBorder = showBorder;
	}

	/**
	 * The photo file the sticker was loaded from; null for emoji, text and downloaded images.
	 */
	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * The clip path, or null.
	 */
	public Path getTransform() {
		return clipPath;
	}

	public void setBounds(RectF rect) {
		bounds.set(rect);
	}

	public StickerGroup getGroup() {
		return group;
	}

	public void setGroup(StickerGroup group) {
		this.group = group;
	}

	/**
	 * A sticker with no photo behind it offers only deletion.
	 */
	public boolean isFixed() {
		return source == null;
	}

	void draw(Canvas canvas) {
		// With no bitmap nothing is drawn, not even the border.
		if (bitmap == null) {
			return;
		}
		canvas.save();
		// save and restore limit the clip to the bitmap; the border drawn after restore is not
		// clipped and outlines the whole rectangle.
		if (clipPath != null) {
			canvas.clipPath(clipPath);
		}
		// The whole bitmap is scaled into the rectangle, so its proportions follow the
		// rectangle's.
		canvas.drawBitmap(bitmap, null, bounds, null);
		canvas.restore();
		if (showBorder) {
			canvas.drawRect(bounds, BORDER);
		}
	}

	/**
	 * Whether the point lies inside the clip path, or inside the rectangle when there is none.
	 */
	boolean contains(float x, float y) {
		if (clipPath == null) {
			return bounds.contains(x, y);
		}
		RectF area = new RectF();
		clipPath.computeBounds(area, true);
		Region region = new Region();
		// The region is the path cut to the path's own bounds, and the point's coordinates are
		// truncated to ints before the test.
		region.setPath(clipPath, new Region((int) area.left, (int) area.top,
				(int) area.right, (int) area.bottom));
		return region.contains((int) x, (int) y);
	}
}
