/*
 * Computes one picture rectangle from the frame's proportions whenever the frame or the view size
 * changes. It draws the three layer bitmaps into that rectangle, then the sticker list and the
 * brush strokes. Callers append a sticker with addSticker and then shape the newest one with
 * setClipPath or placeSticker, so those calls must follow an add. Outside edit mode one set of
 * gesture fields turns down, move and up events into a drag, a pinch resize or a tap. A tap on the
 * frame slot goes to the pair listener, and a tap on any other sticker to the item listener.
 */
package com.calvidor.photo.dress.up;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The editor's canvas. The user's photo, the frame over it and the texture over the frame fill
 * one rectangle, the frame fitted into the view and centred; the stickers follow in list order,
 * then the drawn strokes. Outside edit mode a touch moves, resizes or taps a sticker; in edit mode
 * it draws.
 */
public class StickerView extends View {
	/**
	 * Margins of the pictures' rectangle in the view: left equals right, top equals bottom.
	 */
	public RectF drawBounds = new RectF();
	/**
	 * Each of the three layers is stretched to the picture rectangle, whatever its own
	 * proportions.
	 */
	private Bitmap backgroundBitmap;
	private Bitmap frameBitmap;
	private Bitmap textureBitmap;
	/**
	 * Written by the editor's tasks off the main thread while onDraw reads it.
	 */
	private final List<StickerItem> stickers = new CopyOnWriteArrayList<StickerItem>();
	/**
	 * The frame's empty photo slot, first in the list until a photo fills it.
	 */
	private StickerItem slot;
	private ItemActionListener itemActionListener;
	private PairSelectedListener pairSelectedListener;

	private boolean editMode;
	private int fillColor;
	private int itemSize = 10;
	/**
	 * Strokes in drawing order. undone holds the strokes taken back, the most recent last, and
	 * drawStroke empties it when a new stroke begins, which ends redo.
	 */
	private final ArrayList<Stroke> strokes = new ArrayList<Stroke>();
	private final ArrayList<Stroke> undone = new ArrayList<Stroke>();

	private StickerItem touched;
	private boolean moved;
	private float downX, downY, lastX, lastY;
	private float startSpan;
	private final RectF startBounds = new RectF();

	/**
	 * Each stroke carries its own paint, so a later change of brush leaves earlier strokes as they
	 * were drawn.
	 */
	private static class Stroke extends Path {
		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	}

	public StickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Hides nothing: the text is returned as given.
	 */
	public static String decode(String s) {
		return s;
	}

	public void setItemActionListener(ItemActionListener listener) {
		itemActionListener = listener;
	}

	public void setPairSelectedListener(PairSelectedListener listener) {
		pairSelectedListener = listener;
	}

	public void setBackgroundBitmap(Bitmap bitmap) {
		backgroundBitmap = bitmap;
		invalidate();
	}

	public Bitmap getBackgroundBitmap() {
		return backgroundBitmap;
	}

	/**
	 * Sets the frame and puts its empty slot first in the sticker list.
	 */
	public void setFrameBitmap(Bitmap bitmap) {
		frameBitmap = bitmap;
		slot = new StickerItem(null, getResources());
		slot.setMovable(false);
		// At index 0 the slot sits under every sticker and is hit-tested last. Its null bitmap
		// draws nothing, yet fit gives it the whole picture rectangle, so a tap on uncovered
		// picture reaches it.
		stickers.add(0, slot);
		// fit reads slot, so it must run after slot is set.
		fit();
	}

	/**
	 * The frame.
	 */
	public Bitmap getBitmap() {
		return frameBitmap;
	}

	public void setTextureBitmap(Bitmap bitmap) {
		textureBitmap = bitmap;
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fit();
	}

	private void fit() {
		if (frameBitmap == null || getWidth() == 0) {
			return;
		}
		// Example: a 600x800 view and a 300x200 frame give scale min(2, 4) = 2 and a 600x400
		// picture, with marginX 0 and marginY 200, so the picture is (0, 200, 600, 600).
		float scale = Math.min(getWidth() / (float) frameBitmap.getWidth(),
				getHeight() / (float) frameBitmap.getHeight());
		float marginX = (getWidth() - frameBitmap.getWidth() * scale) / 2;
		float marginY = (getHeight() - frameBitmap.getHeight() * scale) / 2;
		drawBounds.set(marginX, marginY, marginX, marginY);
		slot.setBounds(picture());
	}

	private RectF picture() {
		return new RectF(drawBounds.left, drawBounds.top, getWidth() - drawBounds.right,
				getHeight() - drawBounds.bottom);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		RectF picture = picture();
		// Each bitmap is stretched whole into the same rectangle, so a photo whose proportions
		// differ from the frame's is distorted.
		for (Bitmap bitmap : new Bitmap[] { backgroundBitmap, frameBitmap, textureBitmap }) {
			if (bitmap != null) {
				canvas.drawBitmap(bitmap, null, picture, null);
			}
		}
		for (StickerItem item : stickers) {
			item.draw(canvas);
		}
		for (Stroke stroke : strokes) {
			canvas.drawPath(stroke, stroke.paint);
		}
	}

	public void addSticker(StickerItem item) {
		stickers.add(item);
	}

	private StickerItem newest() {
		// Throws IndexOutOfBoundsException on an empty list; setClipPath, placeSticker and
		// setStickerId rely on it, so they need a sticker added first.
		return stickers.get(stickers.size() - 1);
	}

	/**
	 * Gives the newest sticker its rectangle and clip path. A rectangle with no area puts the
	 * bitmap at its own size, centred on that point.
	 */
	public void setClipPath(Context context, RectF rect, Path path) {
		StickerItem item = newest();
		// RectF.isEmpty is true when the width or height is not positive. Example: rect (50, 80,
		// 50, 80) and a 40x20 bitmap give bounds (30, 70, 70, 90).
		if (rect.isEmpty()) {
			item.setBounds(around(rect.left, rect.top, item.bitmap.getWidth(),
					item.bitmap.getHeight()));
		} else {
			item.setBounds(rect);
		}
		item.clipPath = path;
	}

	/**
	 * Puts the newest sticker in the middle of the pictures, sized as it would be on a picture of
	 * the given size.
	 */
	public void placeSticker(Context context, boolean flag, int[] size) {
		StickerItem item = newest();
		RectF picture = picture();
		// Example: a 600x400 picture and size {300, 200} give scale 2, so a 50x30 bitmap becomes
		// 100x60, centred on the picture.
		float scale = Math.min(picture.width() / size[0], picture.height() / size[1]);
		item.setBounds(around(picture.centerX(), picture.centerY(),
				item.bitmap.getWidth() * scale, item.bitmap.getHeight() * scale));
	}

	public void removeItem(Object item) {
		stickers.remove(item);
	}

	public void removeStickerAt(int index) {
		stickers.remove(index);
	}

	public List<StickerItem> getStickers() {
		return stickers;
	}

	public StickerGroup findGroup(Object item) {
		// The cast holds because the list contains only StickerItem; an item not in this view
		// yields null even when it has a group.
		return stickers.contains(item) ? ((StickerItem) item).getGroup() : null;
	}

	public void setStickerId(int id) {
		newest().id = id;
	}

	/**
	 * The items of the frame's slot: its placeholder, or the photo that fills it.
	 */
	public int getStickerCount() {
		int count = 0;
		for (StickerItem item : stickers) {
			if (item == slot || item.getSource() != null) {
				count++;
			}
		}
		return count;
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

	/**
	 * The brush colour.
	 */
	public void setFillColor(int color) {
		fillColor = color;
	}

	/**
	 * The brush width.
	 */
	public void setItemSize(int size) {
		itemSize = size;
	}

	public void undo() {
		if (!strokes.isEmpty()) {
			undone.add(strokes.remove(strokes.size() - 1));
			invalidate();
		}
	}

	public void redo() {
		if (!undone.isEmpty()) {
			strokes.add(undone.remove(undone.size() - 1));
			invalidate();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		if (editMode) {
			drawStroke(event.getActionMasked(), x, y);
			return true;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			touched = itemAt(x, y);
			moved = false;
			downX = lastX = x;
			downY = lastY = y;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// startSpan stays 0 unless the touched item is resizable, and MOVE only pinches while
			// it is positive.
			if (touched != null && touched.resizable) {
				startSpan = span(event);
				startBounds.set(touched.bounds);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Latches: once the first finger is beyond the touch slop from its down point, the
			// gesture stays a move and can no longer end as a tap.
			moved |= Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext())
					.getScaledTouchSlop();
			// Scales the bounds saved when the second finger went down by the current span over
			// the starting one, so repeated moves do not compound. Example: spans of 100 and then
			// 150 give 1.5 times the saved size.
			if (event.getPointerCount() > 1 && startSpan > 0) {
				resize(touched, span(event) / startSpan);
			} else if (moved && touched != null && touched.movable) {
				// Moves by the step since the previous event. Steps made inside the slop were
				// recorded in lastX and lastY but not applied, so the sticker trails the finger by
				// that much.
				touched.bounds.offset(x - lastX, y - lastY);
				invalidate();
			}
			lastX = x;
			lastY = y;
			break;
		case MotionEvent.ACTION_UP:
			if (touched != null && !moved) {
				tap(touched, x, y);
			}
			touched = null;
			startSpan = 0;
			break;
		}
		return true;
	}

	private void drawStroke(int action, float x, float y) {
		if (action == MotionEvent.ACTION_DOWN) {
			Stroke stroke = new Stroke();
			stroke.paint.setStyle(Paint.Style.STROKE);
			stroke.paint.setStrokeCap(Paint.Cap.ROUND);
			stroke.paint.setColor(fillColor);
			stroke.paint.setStrokeWidth(itemSize);
			stroke.moveTo(x, y);
			strokes.add(stroke);
			undone.clear();
		} else if (action == MotionEvent.ACTION_MOVE && !strokes.isEmpty()) {
			strokes.get(strokes.size() - 1).lineTo(x, y);
		}
		invalidate();
	}

	/**
	 * The topmost item whose clip path, or rectangle when it has none, holds the point.
	 */
	private StickerItem itemAt(float x, float y) {
		// Searches from the top of the stack down, so a sticker over the slot wins, and the slot
		// is found only when nothing covers the point.
		for (int i = stickers.size() - 1; i >= 0; i--) {
			if (stickers.get(i).contains(x, y)) {
				return stickers.get(i);
			}
		}
		return null;
	}

	private void tap(StickerItem item, float x, float y) {
		if (item == slot) {
			// Both listeners must be set before the first tap, or this throws
			// NullPointerException; the slot at index 0 is reported as position 1.
			pairSelectedListener.onPairSelected(item.id, stickers.indexOf(item) + 1);
		} else {
			itemActionListener.onItemAction(item, new TouchPoint(x, y), MotionEvent.ACTION_UP);
		}
	}

	private static float span(MotionEvent event) {
		return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
	}

	private static RectF around(float centerX, float centerY, float width, float height) {
		return new RectF(centerX - width / 2, centerY - height / 2, centerX + width / 2,
				centerY + height / 2);
	}

	private void resize(StickerItem item, float factor) {
		// Keeps the centre saved at the start of the pinch: factor 1.5 on a 100x60 rectangle gives
		// 150x90 about the same centre. moved is set so that lifting the fingers is not a tap.
		item.setBounds(around(startBounds.centerX(), startBounds.centerY(),
				startBounds.width() * factor, startBounds.height() * factor));
		moved = true;
		invalidate();
	}
}
