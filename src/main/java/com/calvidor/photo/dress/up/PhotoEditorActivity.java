/*
 * Runs a photo-frame editor: a frame image picked through intent extras is drawn in a StickerView,
 * and the user fills its slots with gallery photos clipped to each slot's outline, then adds
 * emoji, text, textures, drawing and fill colours, and finally captures the view into a bitmap to
 * save. onCreate wires ads, working folders, the sticker view and its listeners, preference
 * colours, panels and seek bars, and starts background tasks for textures and frames. StickerView
 * callbacks store selectedIndex, selectedSticker and touchPoint, which addImageSticker and
 * clipStickerToPath later read, mapping slot coordinates through computeStickerRect. onClick shows
 * one tool panel at a time by hiding the others, and handleBack closes the first visible panel
 * before leaving. Results from started activities reach onActivityResult and are passed to async
 * tasks chosen by request code.
 */
package com.calvidor.photo.dress.up;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.helper.common.util.BitmapUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Acts as the StickerView's slot and item listener and as the option selector for fonts, colours,
 * drawables and downloaded images, so every pick made in its dialogs and grids calls back into
 * this activity.
 */
public class PhotoEditorActivity extends Activity implements View.OnClickListener,
		PairSelectedListener, ItemActionListener, OptionSelector {
	/**
	 * Set from the launching intent's "path" extra; loadBackground probes this file's dimensions
	 * to decide whether to shrink the decode target.
	 */
	String imagePath = null;
	/**
	 * Recomputed from the display on each loadBackground call, because that method divides it by 3
	 * in place for large images.
	 */
	private Point displaySize;

	/*
	 * ----------------------------------------------
	 * ///////Edit Variables for Stickers//////////
	 * ----------------------------------------------
	 */

	private Point screenSize;
	/**
	 * Written by computeStickerRect as the ratio of the usable on-screen area to the frame
	 * bitmap's size; addImageSticker multiplies outline points by these, so it calls
	 * computeStickerRect before building the path.
	 */
	private float scaleX;
	private float scaleY;

	/**
	 * Decoded from frameId only when frameId is non-zero.
	 */
	private Bitmap frameBitmap;
	private FrameConfig frameTemplates;
	/**
	 * One-based slot number from onPairSelected; readers subtract 1 to index the anchor and
	 * outline arrays, so a value of 0 would index -1 and throw.
	 */
	private int selectedIndex;

	/**
	 * Last touch reported with an item action; clipStickerToPath tests whether it falls inside the
	 * slot's clip region.
	 */
	private TouchPoint touchPoint;
	StickerItem selectedSticker;
	StickerView stickerView;

	private int frameType;
	/**
	 * Stays 0 unless the intent carries a "frame" extra, and 0 means no frame bitmap is loaded.
	 */
	private int frameId;
	/**
	 * Recycled and cleared before each reload, so it is null whenever a decode fails.
	 */
	Bitmap backgroundBitmap;

	// Diffrent layouts for diffrent properties
	private View textureLayout;
	private View stickerLayout;
	private View drawLayout;
	private View styleLayout;

	/**
	 * Starts at 1 and grows by one for each photo placed by addImageSticker; the save button
	 * compares it with the sticker count.
	 */
	private int nextId = 1;

	/*
	 * ----------------------------------------------
	 * ///////Edit Variables for Sticker Text//////////
	 * ----------------------------------------------
	 */
	private EditText textInput;
	private float screenDensity;
	private TextSticker currentText;

	private String fontName;

	/*
	 * ----------------------------------------------
	 * ///////Edit Variables for Texture//////////
	 * ----------------------------------------------
	 */
	private int defaultTexture;
	private LinearLayout textureContainer;

	/*
	 * ----------------------------------------------
	 * ///////Edit Variables for save and share//////////
	 * ----------------------------------------------
	 */
	private static File saveDir = null;

	/**
	 * An empty array makes nextInt throw IllegalArgumentException.
	 */
	public static int getRandomElement(int[] arr) {
		// nextInt's bound is exclusive, so the index runs from 0 to length - 1.
		int rnd = new Random().nextInt(arr.length);
		return arr[rnd];
	}

	private String[] defaultTexts = { "Love", "Love", "Love", "Love", "Love",
			"Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love",
			"Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love",
			"Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love",
			"Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love",
			"Love", "Love" };
	/**
	 * Paths relative to the assets folder, the form Typeface.createFromAsset expects.
	 */
	String[] fontPaths = { "fonts/typeface_font_1.ttf",
			"fonts/typeface_font_2.otf", "fonts/typeface_font_3.TTF",
			"fonts/typeface_font_4.otf", "fonts/typeface_font_5.ttf",
			"fonts/typeface_font_6.otf", "fonts/typeface_font_7.TTF",
			"fonts/typeface_font_8.ttf", "fonts/typeface_font_9.ttf",
			"fonts/typeface_font_10.ttf", "fonts/typeface_font_11.otf",
			"fonts/typeface_font_12.ttf", "fonts/typeface_font_13.ttf",
			"fonts/typeface_font_14.otf", "fonts/typeface_font_15.ttf",
			"fonts/typeface_font_16.ttf", "fonts/typeface_font_17.ttf",
			"fonts/typeface_font_18.otf", "fonts/typeface_font_19.ttf",
			"fonts/typeface_font_20.ttf", "fonts/typeface_font_21.ttf",
			"fonts/typeface_font_22.ttf", "fonts/typeface_font_23.ttf",
			"fonts/typeface_font_24.ttf", "fonts/typeface_font_25.otf",
			"fonts/typeface_font_26.ttf", "fonts/typeface_font_27.ttf",
			"fonts/typeface_font_28.ttf", "fonts/typeface_font_29.otf",
			"fonts/typeface_font_30.otf", "fonts/typeface_font_31.ttf",
			"fonts/typeface_font_32.ttf", "fonts/typeface_font_33.otf",
			"fonts/typeface_font_34.otf", "fonts/typeface_font_35.ttf",
			"fonts/typeface_font_36.ttf", "fonts/typeface_font_37.ttf",
			"fonts/typeface_font_38.ttf" };

	/**
	 * Background colour of the text being edited; 0 equals Color.TRANSPARENT, the value onCreate
	 * starts with.
	 */
	int backgroundColor;

	private LinearLayout textLayout;
	private LinearLayout textTypeLayout;
	private SeekBar sizeSeekBar;
	String cachePath;
	InterstitialAd interstitialAd;

	int brushSize;
	boolean bitmapLoaded, isTextColorMode;

	public static String apiPath = "tFrameImg.php?wallpaper_app";

	int step = 1;
	Context appContext;

	boolean enabled = true;

	ImageView keyboardButton;
	ImageView fontButton;
	ImageView colorButton;
	ImageView textureButton;
	ImageView alignButton;
	ImageView doneButton;
	FontEditText editText;

	Dialog keyboardDialog;
	GridView fontListView;
	FontAdapter fontAdapter;
	FrameAdapter colorAdapter;
	GridView colorGrid;

	ColorAdapter fillColorAdapter;
	GridView fillColorGrid;
	LinearLayout colorRow;

	/**
	 * Lives in the text dialog, so it is null until showTextDialog has run;
	 * onBackgroundColorChosen dereferences it.
	 */
	private SeekBar opacitySeekBar;

	private StickerAdapter emojiAdapter;
	/**
	 * Rebuilt by each showEmojiDialog call; onDrawableChosen dismisses it after placing a picked
	 * image.
	 */
	private Dialog emojiDialog;
	private GridView emojiGrid;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById below, or every lookup returns null.
		setContentView(R.layout.c00071);

		backgroundColor = 0;

		AppUtil.adEnabled = true;
		interstitialAd = new InterstitialAd(this);
		// interstitialAd must exist before loadInterstitialAd, which dereferences it without a
		// null check.
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));

		interstitialAd.setAdListener(new AdClosedListener(this));

		loadInterstitialAd();

		// With a network the native ad view gets a child-directed request; without one its height
		// is set to 0 so it takes no space. Any exception here is swallowed.
		try {
			if (AppUtil.isNetworkAvailable(getApplicationContext())) {
				NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder()
						.tagForChildDirectedTreatment(true).build();
				adView.loadAd(adRequest);
			} else {
				NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.adView);
				adView.getLayoutParams().height = 0;
			}
		} catch (Exception e) {
		}

		appContext = this;

		frameTemplates = new FrameConfig();
		// saveDir is static, so every instance points it at the same folder; mkdirs creates any
		// missing parents.
		saveDir = new File(AppUtil.saveDirPath);
		if (!saveDir.exists())
			saveDir.mkdirs();
		File tempDir = new File(AppUtil.tempDirPath);
		if (!tempDir.exists())
			tempDir.mkdirs();

		styleLayout = findViewById(R.id.include_layout_style);

		// Configure frame
		frameId = 0;
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// Both values are read only when "frame" is present; a missing "type" key then yields
			// 0 from getInt.
			if (extras.containsKey("frame")) {
				frameType = extras.getInt("type");
				frameId = extras.getInt("frame");
			}
		}

		stickerView = (StickerView) findViewById(R.id.stickeViewPath);
		stickerView.setItemActionListener(this);
		stickerView.setPairSelectedListener(this);

		SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(PhotoEditorActivity.this);
		// The fill colour comes from the "color_1" preference, the same key openColorPicker reads
		// when not in text-colour mode.
		int defaultColor = sharedPref.getInt("color_1", -845543);
		stickerView.setFillColor(defaultColor);

		sizeSeekBar = (SeekBar) findViewById(R.id.dummy2);
		// The text size bar runs from 0 to 50 and starts at 10.
		sizeSeekBar.setMax(50);
		sizeSeekBar.setProgress(10);
		sizeSeekBar.setOnSeekBarChangeListener(new TextSizeSeekListener(this));

		textureLayout = findViewById(R.id.include_layout_texture);
		stickerLayout = findViewById(R.id.include_layout_sticker);
		textTypeLayout = (LinearLayout) findViewById(R.id.include_layout_texttype);
		textureContainer = (LinearLayout) findViewById(R.id.containerTextures);

		// Needs textureContainer, found just above; it adds one thumbnail per entry of
		// FrameConfig.frameDrawables.
		populateTextures();
		textureLayout.setVisibility(View.GONE);
		drawLayout = findViewById(R.id.dummy3);
		Display display = ((WindowManager) getSystemService(WINDOW_SERVICE))
				.getDefaultDisplay();
		screenSize = getDisplaySize(display);
		if (frameId != 0) {
			// Decoded with density scaling off, so the bitmap keeps the resource's own pixel size.
			frameBitmap = loadBitmap(frameId, false);
					
			stickerView.setFrameBitmap(frameBitmap);
			stickerView.invalidate();
		}
		textInput = (EditText) findViewById(R.id.textEdit);
		setupTextListeners();
		// sourceList is built by its field initializer, which runs before onCreate, so clear does
		// not meet null.
		sourceList.clear();
		textLayout = (LinearLayout) findViewById(R.id.linearText);
		textLayout.setVisibility(View.INVISIBLE);
		screenDensity = getResources().getDisplayMetrics().density;

		// A random texture is drawn from FrameConfig.frameDrawables, with text_font_12 swapped for
		// trans1. maskWithDrawable then clears it wherever the sticker view's bitmap has pixels
		// equal to 0, and createShadowBitmap adds a blurred black edge.
		defaultTexture = getRandomElement(FrameConfig.frameDrawables);
		if (defaultTexture == R.drawable.text_font_12)
			defaultTexture = R.drawable.trans1;
		Bitmap mask = maskWithDrawable(defaultTexture);
		stickerView.setTextureBitmap(createShadowBitmap(mask));
		stickerView.invalidate();
		displaySize = getScreenSize();
		Intent getImageIntent = getIntent();
		if (getImageIntent != null) {
			imagePath = getImageIntent.getStringExtra("path");
		}

		
		try {
			// Texture listing is loaded in the background from TextureRepository.listUrl; any
			// exception from starting the task is ignored.
			new ProcessImageTask(this).execute(TextureRepository.listUrl);

		} catch (Exception e) {

		}
		TextureRepository.textureUrls = new ArrayList<String>();
		TextureRepository.textureTags = new ArrayList<String>();

		// call fetchFrames
		try {
			if (AppUtil.isNetworkAvailable(getApplicationContext())) {
				// permitAll lifts the thread policy's checks, so network or disk work on the main
				// thread is not rejected while the frame fetch is set up.
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
						.permitAll().build();
				StrictMode.setThreadPolicy(policy);
				new FetchFramesTask(this).execute();
			} else {
				Toast.makeText(getApplicationContext(),
						"Please Check Your Internet Connection !!!",
						Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Decodes a drawable resource as an RGB_565 bitmap.
	 * 
	 * @param resId
	 * @param isScale
	 * @return
	 */
	private Bitmap loadBitmap(int resId, boolean isScale) {
		// RGB_565 stores 2 bytes per pixel and no alpha, half the memory of ARGB_8888; inDither
		// smooths the reduced colour depth. With isScale false the resource decodes at its raw
		// size.
		Bitmap loadedBitmap;
		BitmapFactory.Options bitmapOptions;
		bitmapOptions = new BitmapFactory.Options();
		bitmapOptions.inDither = true;
		bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
		bitmapOptions.inScaled = isScale;

		loadedBitmap = BitmapFactory.decodeResource(getResources(), resId,
				bitmapOptions);

		return loadedBitmap;
	}

	public static Bitmap flipBitmap(Bitmap src, ImageSource type) {
		Matrix matrix = new Matrix();
		// Ubhais scales y by -1, mirroring top to bottom; Aaadis scales x by -1, mirroring left to
		// right. Any other value, null included, returns src itself.
		if (type == ImageSource.Ubhais) { // vertical flip
			matrix.preScale(1.0f, -1.0f);
		} else if (type == ImageSource.Aaadis) { // horizontal flip
			matrix.preScale(-1.0f, 1.0f);
		} else {
			return src;
		}
		// createBitmap with a matrix returns a new filtered bitmap; src is not recycled here.
		src = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(),
				matrix, true);
		return src;
	}

	public static Bitmap captureView(View view) {
		Bitmap bitmap = null;
		// A view with no measured height has not been laid out yet, so it is measured, laid out at
		// the origin and drawn at its measured size; otherwise its current size and position are
		// used.
		if (view.getMeasuredHeight() <= 0) {
			view.measure(WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.WRAP_CONTENT);
			bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
					view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(bitmap);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			view.draw(c);
		} else {
			bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(bitmap);
			view.layout(view.getLeft(), view.getTop(), view.getRight(),
					view.getBottom());
			view.draw(c);
		}
		return bitmap;
	}

	@Deprecated
	@SuppressLint("NewApi")
	private static Point getDisplaySize(final Display display) {
		final Point point = new Point();
		try {
			// getSize may be absent on old platforms, raising NoSuchMethodError; the deprecated
			// width and height getters fill the point instead.
			display.getSize(point);
		} catch (java.lang.NoSuchMethodError ignore) { // Older device
			point.x = display.getWidth();
			point.y = display.getHeight();
		}
		return point;
	}

	public static void hideKeyboard(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	void clipStickerToPath(String path, Path clipPath, Object sticker) {
		// The selected slot's anchor becomes a zero-size rectangle at that point, and
		// computeStickerRect maps it to screen coordinates, updating scaleX and scaleY as a side
		// effect.
		float[][] anchors = frameTemplates
				.getFrameAnchors(frameId);
		float val1 = anchors[selectedIndex - 1][0];
		float val2 = anchors[selectedIndex - 1][1];
		RectF nRect = new RectF(val1, val2, val1, val2);
		// The photo is decoded sampled down toward the screen size to limit memory.
		Bitmap nBitmap = BitmapUtils.decodeSampledBitmap(this, screenSize.x,
				screenSize.y, true, null, path);
		RectF bound = computeStickerRect(screenSize, nRect);

		Region clipRegion = new Region();
		RectF bounds = new RectF();
		clipPath.computeBounds(bounds, true);
		// Region.setPath needs a clip region; the path's own rounded-out bounds make the region
		// cover exactly the outline's pixels.
		clipRegion.setPath(
				clipPath,
				new Region((int) bounds.left, (int) bounds.top,
						(int) bounds.right, (int) bounds.bottom));
		for (int j = 0; j < anchors.length; j++) {
			// The touch point is truncated to whole pixels before the containment test; when it
			// lies outside the outline nothing changes.
			if (clipRegion.contains((int) touchPoint.getX(),
					(int) touchPoint.getY())) {
				StickerItem newSticker = new StickerItem(nBitmap, getResources());
				newSticker.setBounds(nRect);
				// sticker must be a StickerItem or this cast throws; its group is kept, falling
				// back to the view's lookup, so the replacement joins the same group.
				StickerGroup group = ((StickerItem) sticker).getGroup();
				if (group == null) {
					group = stickerView.findGroup(sticker);
				}
				// The old sticker is removed before the new one is added, so the slot holds one
				// photo rather than two.
				stickerView.getStickers().remove(sticker);
				newSticker.setSource(path);
				newSticker.setResizable(false);
				// A slot photo is fixed in place and size; only its clip path shapes it.
				newSticker.setMovable(false);
				stickerView.addSticker(newSticker);
				stickerView.setClipPath(getBaseContext(), bound, clipPath);
				if (group != null) {
					newSticker.setGroup(group);
				}
				break;
			}
		}
	}

	
	void loadBackground(boolean isFirstLoad, String fileSourcePath) {
		displaySize = getScreenSize();

		if (isFirstLoad) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imagePath, options);
			// inJustDecodeBounds reads only the size, allocating no pixels. If either side of the
			// file at imagePath is 1500 or more, the target shrinks to a third, e.g. a 1080x1920
			// screen gives a 360x640 target.
			if ((options.outHeight >= 1500) || (options.outWidth >= 1500)) {
				displaySize.x = displaySize.x / 3;
				displaySize.y = displaySize.y / 3;
			}

			if (backgroundBitmap != null) {
				backgroundBitmap.recycle();
				backgroundBitmap = null;
			}
			// Because backgroundBitmap was cleared just above, a decode that throws leaves it
			// null; errors are swallowed.
			try {
				backgroundBitmap = BitmapUtils.decodeSampledBitmap(this, displaySize.x,
						displaySize.y, true, null, fileSourcePath);
			} catch (OutOfMemoryError e) {
				if (backgroundBitmap != null) {
					backgroundBitmap.recycle();
					backgroundBitmap = null;
					System.gc();
				}
			} catch (Exception ex) {
			}
		} else {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imagePath, options);
			if ((options.outHeight >= 1500) || (options.outWidth >= 1500)) {
				displaySize.x = displaySize.x / 3;
				displaySize.y = displaySize.y / 3;
			}

			if (backgroundBitmap != null) {
				backgroundBitmap.recycle();
				backgroundBitmap = null;
			}
			try {
				backgroundBitmap = BitmapUtils.decodeSampledBitmap(this, displaySize.x,
						displaySize.y, true, null, fileSourcePath);
			} catch (OutOfMemoryError e) {
				if (backgroundBitmap != null) {
					backgroundBitmap.recycle();
					backgroundBitmap = null;
					System.gc();
				}
			} catch (Exception ex) {
			}
		}

	}

	
	private void saveImageAsync(Bitmap capturedBitmap) {
		// SavePhotoTask takes the activity twice, once as context and once as owner, and writes
		// the captured bitmap off the main thread.
		SavePhotoTask saveTask = new SavePhotoTask(this, this, capturedBitmap);
		saveTask.execute();
	}

	
	void addImageSticker(String path) {
		Path nPath = new Path();
		float[][] anchors = frameTemplates.getFrameAnchors(frameId);
		// Outline points per slot come from FrameConfig in frame-bitmap coordinates, one array of
		// x,y pairs per slot.
		float[][][] stickerPoints = FrameConfig
				.getFramePaths(frameId);
		float val1 = anchors[selectedIndex - 1][0];
		float val2 = anchors[selectedIndex - 1][1];
		RectF position = new RectF(val1, val2, val1, val2);
		Bitmap stickerBitmap = BitmapUtils.decodeSampledBitmap(this,
				screenSize.x, screenSize.y, true, null, path);
		// Called before the loop because it sets scaleX and scaleY, which map the outline points
		// below.
		RectF clipPos = computeStickerRect(screenSize, position);
		boolean isMove = true;
		float[][] coordinates = stickerPoints[selectedIndex - 1];
		// The first point starts the outline, the rest are joined by lines
		for (int j = 0; j < coordinates.length; j++) {
			if (isMove) {
				isMove = false;
				// Each point is scaled then offset by the drawing bounds: with scale 1.0 by 1.075
				// and bounds starting at (40,100), point (100,200) lands at (140,315).
				nPath.moveTo(coordinates[j][0] * scaleX
						+ stickerView.drawBounds.left, coordinates[j][1]
						* scaleY + stickerView.drawBounds.top);
			} else {
				nPath.lineTo(coordinates[j][0] * scaleX
						+ stickerView.drawBounds.left, coordinates[j][1]
						* scaleY + stickerView.drawBounds.top);
			}
		}
		StickerItem newSticker = new StickerItem(stickerBitmap, getResources());
		// The sticker keeps the unscaled anchor as zero-size bounds; its visible shape comes from
		// the clip path set next.
		newSticker.setBounds(position);
		newSticker.setResizable(false);
		newSticker.setSource(path);
		newSticker.setMovable(false);
		stickerView.addSticker(newSticker);
		stickerView.setClipPath(getBaseContext(), clipPos, nPath);
		// The placeholder at the slot's zero-based index is removed after the photo sticker is
		// added.
		stickerView.removeStickerAt(selectedIndex - 1);
		// The new sticker gets the current id, then the counter advances for the save check in
		// onClick.
		stickerView.setStickerId(nextId);
		nextId++;
	}

	@SuppressLint("NewApi")
	private Point getScreenSize() {
		final Display display = ((WindowManager) getSystemService(WINDOW_SERVICE))
				.getDefaultDisplay();
		final Point point = new Point();
		try {
			display.getSize(point);
		} catch (java.lang.NoSuchMethodError ignore) { // Older device
			point.x = display.getWidth();
			point.y = display.getHeight();
		}
		return point;
	}

	private void setupTextListeners() {
		textInput.addTextChangedListener(new EditTextWatcher(this));
		textInput.setOnFocusChangeListener(new FocusLostListener(this));
	}

	final void closeKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
	}

	private String toHexColor(int color) {
		// %06X pads to at least six hex digits, so a colour with zero alpha prints six and one
		// with alpha prints eight: 0x00123456 gives "#123456" and opaque red 0xFFFF0000 gives
		// "#FFFF0000".
		return String.format("#%06X", (0xFFFFFFFF & color));
	}

	@SuppressLint("InflateParams")
	private void populateTextures() {
		if (textureContainer != null) {
			textureContainer.removeAllViews();
		}
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Each thumbnail's view id is its index into FrameConfig.frameDrawables, so the shared
		// click listener can tell which texture was tapped.
		for (int i = 0; i < FrameConfig.frameDrawables.length; i++) {
			RelativeLayout item = (RelativeLayout) inflater.inflate(
					R.layout.c00036, null);
			item.setId(i);
			item.setOnClickListener(new ToolbarClickListener(this));
			ImageView img = (ImageView) item.findViewById(R.id.imageView9);
			img.setImageResource(FrameConfig.frameDrawables[i]);
			textureContainer.addView(item);
		}
	}

	/**
	 * Reads the display metrics' pixel size, which can differ from getScreenSize on devices with
	 * system bars.
	 */
	final Point getScreenPixelSize() {
		final DisplayMetrics metrics = getResources().getDisplayMetrics();
		return new Point(metrics.widthPixels, metrics.heightPixels);
	}

	private void openImagePicker() {
		Intent intent = new Intent(this, GalleryActivity.class);
		// Request code 100 is handled in onActivityResult, which runs ApplyEffectTask on the
		// returned "path".
		startActivityForResult(intent, 100);
	}

	// ////////////////////Custom methods //////////////////////

	private void handleBack() {
		// Edit mode is switched off first, whichever branch runs below.
		stickerView.setEditMode(false);
		// Panels close one per back press in this fixed order; the activity finishes only when
		// none is shown. isShown also needs every ancestor visible.
		if (textLayout.isShown()) {
			textLayout.setVisibility(View.GONE);
		} else if (drawLayout.isShown()) {
			drawLayout.setVisibility(View.GONE);
		} else if (textureLayout.isShown() == true) {
			textureLayout.setVisibility(View.GONE);
		} else if (stickerLayout.isShown() == true) {
			stickerLayout.setVisibility(View.GONE);
		} else if (textTypeLayout.isShown() == true) {
			textTypeLayout.setVisibility(View.GONE);
		} else if (styleLayout.isShown() == true) {
			styleLayout.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}

	private Bitmap captureCanvas() {
		// Renders the sticker view's current state into a new ARGB_8888 bitmap; a view not yet
		// laid out has size 0 and createBitmap throws.
		Bitmap bitmapCanvas = Bitmap.createBitmap(stickerView.getWidth(),
				stickerView.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmapCanvas);
		stickerView.draw(canvas);
		return bitmapCanvas;
	}

	/*
	 * ----------------------------------------------
	 * ///////Start : Methods for stickers-text//////////
	 * ----------------------------------------------
	 */

	private void showTextDialog() {

		// A new fullscreen dialog is built each time, and the view fields below are reassigned to
		// its children, so they refer to the latest dialog.
		keyboardDialog = new Dialog(PhotoEditorActivity.this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		keyboardDialog.setContentView(R.layout.c000145);
		keyboardDialog.setCancelable(true);
		keyboardDialog.setCanceledOnTouchOutside(true);
		keyboardDialog.show();

		RelativeLayout relativeBottom = (RelativeLayout) keyboardDialog
				.findViewById(R.id.relativeBottom);
		// The bottom tool area takes half of AdSettings.screenHeight.
		relativeBottom.getLayoutParams().height = AdSettings.screenHeight / 2;

		keyboardButton = (ImageView) keyboardDialog
				.findViewById(R.id.imageView_keyboard);
		fontButton = (ImageView) keyboardDialog.findViewById(R.id.imageView_font);
		colorButton = (ImageView) keyboardDialog.findViewById(R.id.imageView_color);
		textureButton = (ImageView) keyboardDialog.findViewById(R.id.imageView_texture);
		alignButton = (ImageView) keyboardDialog.findViewById(R.id.imageView_alighment);
		doneButton = (ImageView) keyboardDialog.findViewById(R.id.imageView_dones);
		editText = (FontEditText) keyboardDialog.findViewById(R.id.mainEditText);
		fontListView = (GridView) keyboardDialog.findViewById(R.id.gv_font_list);
		colorGrid = (GridView) keyboardDialog.findViewById(R.id.gv_font_colors);
		fillColorGrid = (GridView) keyboardDialog.findViewById(R.id.gvColors1);
		colorRow = (LinearLayout) keyboardDialog.findViewById(R.id.linearColors1);
		opacitySeekBar = (SeekBar) keyboardDialog.findViewById(R.id.seekbarOpacity);
		editText.setGravity(Gravity.CENTER);

		opacitySeekBar
				.setOnSeekBarChangeListener(new BackgroundAlphaSeekListener(this));

		doneButton.setOnClickListener(new ConfirmTextClickListener(this));

		textureButton.setOnClickListener(new ShowFontTabClickListener(this));

		alignButton
				.setOnClickListener(new CycleTextAlignClickListener(this));
		colorButton.setOnClickListener(new ShowStyleTabClickListener(this));

		fontButton.setOnClickListener(new ShowCollectionTabClickListener(this));
		keyboardButton.setOnClickListener(new ShowKeyboardClickListener(this));
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Forces the soft keyboard up as the dialog opens.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
				InputMethodManager.HIDE_IMPLICIT_ONLY);

	}

	private void showEmojiDialog() {

		emojiDialog = new Dialog(PhotoEditorActivity.this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		emojiDialog.setContentView(R.layout.c000144);
		emojiDialog.setCancelable(true);
		emojiDialog.setCanceledOnTouchOutside(true);
		emojiGrid = (GridView) emojiDialog.findViewById(R.id.gv_emoji);
		// This activity is the adapter's listener, so a tapped emoji arrives in onDrawableChosen.
		emojiAdapter = new StickerAdapter(PhotoEditorActivity.this,
				R.layout.c000152, EmojiData.emojis, this);
		emojiGrid.setAdapter(emojiAdapter);
		emojiDialog.show();
	}

	final void showAd() {
		// Shows the ad only when one has finished loading; otherwise it asks for another so a
		// later call can show it.
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			loadInterstitialAd();
		}
	}

	/** Loads AdMob interstitial. */
	final void loadInterstitialAd() {
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder()
					.tagForChildDirectedTreatment(true).build();
			interstitialAd.loadAd(adRequest);
		}
	}

	/*
	 * ----------------------------------------------
	 * ///////Start : Methods for artwork areas//////////
	 * ----------------------------------------------
	 */

	public Bitmap createShadowBitmap(Bitmap bitmap) {

		Bitmap shadowBitmap = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(shadowBitmap);
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		Paint ptBlur = new Paint();
		// extractAlpha with a radius-15 solid blur returns an alpha mask grown past the source,
		// with negative offsets in offsetXY; it is painted black first and the source drawn over
		// it. The output keeps the source size, so shadow beyond the edges is cut off.
		ptBlur.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID));
		int[] offsetXY = new int[2];
		Bitmap bmAlpha = bitmap.extractAlpha(ptBlur, offsetXY);
		Paint ptAlphaColor = new Paint();
		ptAlphaColor.setColor(Color.BLACK);
		canvas.drawBitmap(bmAlpha, offsetXY[0], offsetXY[1], ptAlphaColor);
		bmAlpha.recycle();
		canvas.drawBitmap(bitmap, 0, 0, null);
		return shadowBitmap;

	}

	public RectF computeStickerRect(Point point, RectF rectF) {
		RectF bounds = new RectF();
		Bitmap bitmap1 = stickerView.getBitmap();
		float nWidth = point.x;
		float nHeight = point.y;
		int bitmapHeight = bitmap1.getHeight();
		int bitmapWidth = bitmap1.getWidth();
		// The usable area assumes equal margins on both sides. A 1080x1920 screen, bounds starting
		// at (40,100) and a 1000x1600 bitmap give 1000x1720, so ratioX is 1.0 and ratioY is 1.075.
		int areaHeight = (int) (nHeight - (2 * stickerView.drawBounds.top));
		int areaWidth = (int) (nWidth - (2 * stickerView.drawBounds.left));
		float ratioY = areaHeight * 1.0f / bitmapHeight;
		float ratioX = areaWidth * 1.0f / bitmapWidth;
		scaleX = ratioX;
		scaleY = ratioY;
		// Each edge is scaled then shifted by the margin, so (100,200,100,200) becomes
		// (140,315,140,315).
		bounds.set(rectF.left * ratioX + stickerView.drawBounds.left,
				rectF.top * ratioY + stickerView.drawBounds.top,
				ratioX * rectF.right + stickerView.drawBounds.left,
				ratioY * rectF.bottom + stickerView.drawBounds.top);
		return bounds;
	}

	public void openColorPicker() {
		SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(PhotoEditorActivity.this);
		int selectedColor = 0;
		// Text mode reads "color_2", the key addTextSticker uses; otherwise "color_1", the fill
		// colour read in onCreate. ColorSaveListener gets the preferences to store the pick.
		if (isTextColorMode) {
			selectedColor = sharedPref.getInt("color_2", -845543);
		} else {
			selectedColor = sharedPref.getInt("color_1", -845543);
		}

		AmbilWarnaDialog ambilWarnaDialog = new AmbilWarnaDialog(PhotoEditorActivity.this,
				selectedColor, true, new ColorSaveListener(this,
						sharedPref));
		ambilWarnaDialog.show();
	}

	/*
	 * ----------------------------------------------
	 * ///////End : Methods for artwork areas//////////
	 * ----------------------------------------------
	 */

	/*
	 * ----------------------------------------------
	 * ///////Start : Interfaces//////////
	 * ----------------------------------------------
	 */

	@Override
	public void onDrawableChosen(int bgId) {
		// When colorOnly is set the value is taken as a colour, not a resource id.
		if (colorOnly) {
			stickerView.setFillColor(bgId);
		} else {
			Bitmap newStickerBitmap = BitmapFactory.decodeResource(
					getResources(), bgId);
			StickerItem newSticker = new StickerItem(newStickerBitmap,
					getResources());
			stickerView.addSticker(newSticker);
			newSticker.setShowBorder(false);
			newSticker.setResizable(true);
			// The frame bitmap's size is passed so placeSticker can position the new sticker
			// relative to the frame.
			int[] expectedSize = { stickerView.getBitmap().getWidth(),
					stickerView.getBitmap().getHeight() };
			stickerView.placeSticker(PhotoEditorActivity.this, true,
					expectedSize);
			// emojiDialog must already exist, which holds when the pick came from showEmojiDialog.
			if (emojiDialog.isShowing()) {
				emojiDialog.dismiss();
			}
		}
		stickerView.invalidate();
	}

	@Override
	public void onPairSelected(int frame, int index) {
		// Stored for addImageSticker and clipStickerToPath, which run once the picked photo comes
		// back.
		selectedIndex = index;

		textLayout.setVisibility(View.GONE);
		drawLayout.setVisibility(View.GONE);
		stickerView.setEditMode(false);

		openImagePicker();
	}

	boolean colorOnly = false;
	private ArrayList<String> sourceList = new ArrayList<String>();

	public void showFrameThumbnails(LinearLayout container,
			OptionSelector optionSelector, int value) {

		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		// Thumbnails show placeholder drawables while loading, for empty URLs and on failure, are
		// cached in memory and on disk, honour EXIF orientation and decode as RGB_565.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_stub).showImageForEmptyUri(R.drawable.ic_empty)
				.showImageOnFail(R.drawable.ic_error).cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();

		ImageView imageView;
		int size = (int) getResources().getDimension(R.dimen.textureSize);
		if (container != null) {
			container.removeAllViewsInLayout();
		}
		for (int i = 0; i < TextureRepository.textureUrls.size(); i++) {
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
			layoutParams.setMargins(5, 5, 5, 5);
			imageView = new ImageView(this);
			imageView.setLayoutParams(layoutParams);
			ImageLoader.getInstance().displayImage(
					TextureRepository.textureUrls.get(i), imageView,
					options, new EmptyImageLoadListener(this),
					new EmptyProgressListener(this));

			// The tag comes from the parallel textureTags list at the same index, so that list
			// must be at least as long as textureUrls; the click listener reads the tag to report
			// the pick.
			imageView.setTag(TextureRepository.textureTags.get(i));
			imageView.setOnClickListener(new TagSelectClickListener(this,
					optionSelector));
			container.addView(imageView);
		}
	}

	@Override
	public void onFontChosen(Object font) {
		String path = font.toString();
		// createFromAsset throws a RuntimeException when no asset matches the path.
		Typeface typeFace = Typeface.createFromAsset(getAssets(), path);
		editText.setTypeface(typeFace);

	}

	@Override
	public void onItemAction(Object sticker, TouchPoint touchPoint, int type) {
		if (sticker != null) {

			// Select action on the item
			if (!(sticker instanceof StickerItem)
					|| ((StickerItem) sticker).isFixed()) {
				final Dialog dialog = new Dialog(PhotoEditorActivity.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.c00021);
				dialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(Color.TRANSPARENT));
				dialog.setCanceledOnTouchOutside(false);
				Button btnYes = (Button) dialog.findViewById(R.id.imageviewYes);
				Button btnNo = (Button) dialog.findViewById(R.id.imageviewNo);

				btnYes.setOnClickListener(new RemoveStickerClickListener(this,
						sticker, dialog));
				btnNo.setOnClickListener(new DismissDialogClickListener(this,
						dialog));
				dialog.show();
			} else {
				// Selection and touch point are stored before the dialog so its flip and effect
				// actions can read them.
				this.selectedSticker = (StickerItem) sticker;
				this.touchPoint = touchPoint;
				final Dialog dialog = new Dialog(PhotoEditorActivity.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(Color.TRANSPARENT));
				dialog.setContentView(R.layout.c000114);
				// The action dialog cannot be cancelled with back; only its cancel row dismisses
				// it.
				dialog.setCancelable(false);
				dialog.show();
				LinearLayout ll_effect = (LinearLayout) dialog
						.findViewById(R.id.linear_effect);
				LinearLayout ll_changephto = (LinearLayout) dialog
						.findViewById(R.id.linear_changephoto);
				LinearLayout ll_cancel = (LinearLayout) dialog
						.findViewById(R.id.layoutcancel);
				ll_cancel
						.setOnClickListener(new DismissDialogListener(this,
								dialog));
				LinearLayout ll_flip = (LinearLayout) dialog
						.findViewById(R.id.linear_flip);

				ll_flip.setOnClickListener(new CreateBitmapClickListener(this,
						dialog, sticker));
				ll_effect.setOnClickListener(new DismissDataDialogListener(this,
						dialog, sticker));

				ll_changephto.setOnClickListener(new OpenSettingsClickListener(
						this, dialog));

			}
		}
	}

	@Override
	public void onImageChosen(String imagePath) {
		try {
			// The image is downloaded only with a network; either way the style panel is hidden
			// afterwards.
			if (AppUtil.isNetworkAvailable(getApplicationContext())) {
				DownloadImageTask dnTask = new DownloadImageTask(this);
				dnTask.execute(imagePath);
			} else {
				Toast.makeText(getApplicationContext(),
						"Please Check Your Internet Connection !!!",
						Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
		}

		styleLayout.setVisibility(View.GONE);

	}

	public boolean saveBitmapToGallery(String subfolder, int index,
			Bitmap bitmap) {

		boolean status = true;
		// The file goes to DCIM/<app name>/ on external storage, named from FrameConfig.fileName
		// with a .png suffix.
		String outFilePath = Environment.getExternalStorageDirectory()
				.toString()
				+ "/DCIM/"
				+ (getApplicationContext().getResources()
						.getString(R.string.app_name)) + "/";

		try {
			File dir = new File(outFilePath);
			if (!dir.exists()) {
				dir.mkdirs();
			}

			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			Intent mediaScanIntent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			File f = new File(outFilePath, FrameConfig.fileName
					+ ".png");
			Uri contentUri = Uri.fromFile(f);
			mediaScanIntent.setData(contentUri);
			f.createNewFile();
			try (FileOutputStream fo = new FileOutputStream(f, true)) {
				// PNG is lossless, so the quality value 100 has no effect; the bytes are buffered
				// in memory before being written.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
				fo.write(bytes.toByteArray());
			}
			// The scan broadcast is sent after writing so the gallery indexes the finished file;
			// I/O failures skip it and return false.
			sendBroadcast(mediaScanIntent);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			status = false;
		} catch (IOException e) {
			e.printStackTrace();
			status = false;
		}

		return status;
	}

	public void addTextSticker() {

		stickerView.setEditMode(false);
		String textToAdd = textInput.getText().toString();
		// Empty input only shows a toast; no sticker is added.
		if (TextUtils.isEmpty(textToAdd)) {
			Toast.makeText(PhotoEditorActivity.this, "Please Add Text",
					Toast.LENGTH_SHORT).show();
		} else {
			float xVal = screenSize.x / 2;
			float yVal = screenSize.y / 2;
			Resources resources = getResources();
			SharedPreferences sharedPref = PreferenceManager
					.getDefaultSharedPreferences(PhotoEditorActivity.this);
			int selectedColor = sharedPref.getInt("color_2", -845543);
			// Text size scales with density: at density 3, 35 becomes 105 px.
			int textSize = (int) (35 * screenDensity);
			currentText = new TextSticker(textToAdd, fontName, textSize,
					selectedColor, toHexColor(selectedColor), resources,
					getBaseContext());
			currentText.setMovable(true);
			currentText.setShowBorder(true);
			stickerView.addSticker(currentText);
			// Around the screen centre, e.g. (540,960) on 1080x1920 with size 105, the rectangle
			// is (330,910) to (640,960). The halves use integer division before becoming floats.
			float x1Val = xVal - (textSize * 2);
			float y1Val = (yVal - 50);
			float x2Val = (xVal + 100);
			float y2Val = yVal;
			RectF rectF = new RectF(x1Val, y1Val, x2Val, y2Val);
			stickerView.setClipPath(PhotoEditorActivity.this, rectF, null);
			stickerView.invalidate();
		}
	}

	@Override
	public void onTextColorChosen(int color) {
		// One reserved colour value opens the custom picker instead of being applied to the text.
		if (Color.parseColor("#123123") == color) {
			AmbilWarnaDialog ambilWarnaDialog = new AmbilWarnaDialog(
					PhotoEditorActivity.this, Color.RED, true,
					new TextColorPickListener(this));
			ambilWarnaDialog.show();
		} else {
			editText.setTextColor(color);
		}

	}

	@Override
	public void onBackgroundColorChosen(int color) {
		// #f2f1f0 opens the custom picker, #123123 makes the background transparent, and any other
		// value is applied directly.
		// Opacity goes back to 255 in every branch, including before a picked color arrives.
		// It goes first, so that each branch ends with the colour that it sets.
		opacitySeekBar.setProgress(255);
		if (Color.parseColor("#f2f1f0") == color) {
			AmbilWarnaDialog ambilWarnaDialog = new AmbilWarnaDialog(
					PhotoEditorActivity.this, Color.RED, true,
					new BackgroundColorPickListener(this));
			ambilWarnaDialog.show();
		} else if (Color.parseColor("#123123") == color) {
			backgroundColor = Color.TRANSPARENT;
			editText.setBackgroundColor(Color.TRANSPARENT);
		} else {
			backgroundColor = color;
			editText.setBackgroundColor(color);

		}
	}

	protected Bitmap maskWithDrawable(int resId) {
		Bitmap nBitmap = stickerView.getBitmap();
		int right = nBitmap.getWidth();
		int bottom = nBitmap.getHeight();
		Rect nRect = new Rect(0, 0, right, bottom);
		BitmapDrawable myDrawable = (BitmapDrawable) getResources()
				.getDrawable(resId);
		Bitmap newColor = Bitmap.createBitmap(nRect.width(), nRect.height(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(newColor);
		// The drawable is stretched to the frame bitmap's full size so pixel arrays line up index
		// for index.
		myDrawable.setBounds(nRect);
		myDrawable.draw(canvas);
		// Each array holds width times height ints, e.g. 1000x1600 gives 1.6 million ints, about
		// 6.4 MB each.
		int[] inputPixels = new int[nRect.width() * nRect.height()];
		int[] mbitmapPixels = new int[nRect.width() * nRect.height()];
		nBitmap.getPixels(inputPixels, 0, nRect.width(), 0, 0, nRect.width(),
				nRect.height());
		newColor.getPixels(mbitmapPixels, 0, nRect.width(), 0, 0,
				nRect.width(), nRect.height());

		for (int i = 0; i < inputPixels.length; ++i) {
			// Only pixels exactly equal to 0 are cleared; a pixel with zero alpha but non-zero
			// colour bits keeps the texture.
			if (inputPixels[i] == Color.TRANSPARENT) {
				mbitmapPixels[i] = Color.TRANSPARENT;
			}
		}

		newColor.setPixels(mbitmapPixels, 0, nRect.width(), 0, 0,
				nRect.width(), nRect.height());
		return newColor;
	}

	protected Bitmap maskWithColor(int color) {
		Bitmap nBitmap = stickerView.getBitmap();
		int right = nBitmap.getWidth();
		int bottom = nBitmap.getHeight();
		Rect nRect = new Rect(0, 0, right, bottom);
		Bitmap newColor = Bitmap.createBitmap(nRect.width(), nRect.height(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(newColor);
		// Works like maskWithDrawable, but the source is a solid fill of the given colour.
		canvas.drawColor(color);
		int[] inputPixels = new int[nRect.width() * nRect.height()];
		int[] mbitmapPixels = new int[nRect.width() * nRect.height()];
		nBitmap.getPixels(inputPixels, 0, nRect.width(), 0, 0, nRect.width(),
				nRect.height());
		newColor.getPixels(mbitmapPixels, 0, nRect.width(), 0, 0,
				nRect.width(), nRect.height());

		for (int i = 0; i < inputPixels.length; ++i) {
			if (inputPixels[i] == Color.TRANSPARENT) {
				mbitmapPixels[i] = Color.TRANSPARENT;
			}
		}

		newColor.setPixels(mbitmapPixels, 0, nRect.width(), 0, 0,
				nRect.width(), nRect.height());
		return newColor;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnedIntent) {
		// Any result other than OK sets the activity's own result to RESULT_CANCELED.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// 100 brings the gallery's "path" that fills the chosen slot, 101 carries a "savepath"
			// extra, and 105 carries a "path" extra.
			case 100:
				if (resultCode == RESULT_OK) {
					if (imageReturnedIntent != null
							&& imageReturnedIntent.getStringExtra("path") != null) {
						ApplyEffectTask processAsyncImageTask = new ApplyEffectTask(
								this);
						processAsyncImageTask.execute(imageReturnedIntent
								.getStringExtra("path"));
					}

				}
				break;

			case 101:
				try {
					// Extras are read without a null check; any exception is printed and the
					// result dropped.
					Bundle bundle = imageReturnedIntent.getExtras();
					String path = bundle.getString("savepath");

					if (path != null) {
						FlipWithDialogTask processAsyncImageTask = new FlipWithDialogTask(
								this, path);
						processAsyncImageTask.execute(path);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;

			case 105:
				if (resultCode == RESULT_OK) {
					if (imageReturnedIntent != null) {
						String imgPath = imageReturnedIntent.getStringExtra("path");
						if (imgPath != null) {
							ProcessWithDialogTask processAsyncTask = new ProcessWithDialogTask(
									this, imgPath);
							processAsyncTask.execute(imgPath);
						}
					}
				}
				break;

			case 200:
				// Stays true only when no intent came back; with extras, getBoolean returns false
				// for a missing key.
				boolean bitmapChanged = true;
				if (imageReturnedIntent != null) {
					Bundle bundle = imageReturnedIntent.getExtras();
					if (bundle != null) {
						bitmapChanged = bundle.getBoolean("bitmapchanged");

					}
				}
				break;
			}
		} else {
			setResult(RESULT_CANCELED);
		}

	}

	/*
	 * ----------------------------------------------
	 * ///////End : Interfaces//////////
	 * ----------------------------------------------
	 */

	@Override
	protected void onDestroy() {
		try {
			// Removes the temp folder under external storage at dcim/<folderName>/temp; failures
			// are ignored so super.onDestroy still runs.
			FileUtil.deleteDirectory(Environment.getExternalStorageDirectory()
					+ "/dcim/" + AppConstants.folderName + "/temp");
		} catch (Exception ex) {

		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		handleBack();
	}

	public void onClickBack(View view) {
		handleBack();
	}

	@Override
	public void onClick(View view) {
		// The draw button toggles the drawing panel; opening it turns edit mode on and hides every
		// other panel.
		if (view.getId() == R.id.imageViewDraw) {
			if (drawLayout.isShown()) {
				stickerView.setEditMode(false);
				drawLayout.setVisibility(View.GONE);
			} else {
				stickerView.setEditMode(true);
				textLayout.setVisibility(View.GONE);
				textureLayout.setVisibility(View.GONE);
				stickerLayout.setVisibility(View.GONE);
				textTypeLayout.setVisibility(View.GONE);
				styleLayout.setVisibility(View.GONE);
				drawLayout.setVisibility(View.VISIBLE);
				drawLayout.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.end_top));
			}
		} else if (view.getId() == R.id.imageViewSticker) {
			stickerView.setEditMode(false);
			if (stickerLayout.getVisibility() == View.VISIBLE) {
				stickerLayout.setVisibility(View.GONE);
			} else {
				textLayout.setVisibility(View.GONE);
				textTypeLayout.setVisibility(View.GONE);
				textureLayout.setVisibility(View.GONE);
				drawLayout.setVisibility(View.GONE);
				styleLayout.setVisibility(View.GONE);
				// The sticker button opens the emoji dialog instead of showing the sticker panel.
				showEmojiDialog();
			}
		} else if (view.getId() == R.id.imageViewDoneEmoji) {
			stickerLayout.setVisibility(View.GONE);
		} else if (view.getId() == R.id.imageViewFrame) {
			stickerView.setEditMode(false);

			// The frame panel opens only when AppUtil.isNetworkAvailable returns true. Otherwise a
			// toast is shown.
			if (AppUtil.isNetworkAvailable(getApplicationContext())) {
				if (styleLayout.getVisibility() == View.VISIBLE) {
					styleLayout.setVisibility(View.GONE);
				} else {
					textLayout.setVisibility(View.GONE);
					textTypeLayout.setVisibility(View.GONE);
					textureLayout.setVisibility(View.GONE);
					drawLayout.setVisibility(View.GONE);
					stickerLayout.setVisibility(View.GONE);
					styleLayout.setVisibility(View.VISIBLE);
					styleLayout.startAnimation(AnimationUtils.loadAnimation(
							getApplicationContext(), R.anim.end_top));
				}

			} else {
				Toast.makeText(getApplicationContext(),
						"Please check your connection !!!", Toast.LENGTH_SHORT)
						.show();
			}
		} else if (view.getId() == R.id.imageViewTexture) {
			stickerView.setEditMode(false);
			if (textureLayout.getVisibility() == View.VISIBLE) {
				textureLayout.setVisibility(View.GONE);
			} else {
				textureLayout.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.end_top));
				textLayout.setVisibility(View.GONE);
				stickerLayout.setVisibility(View.GONE);
				textTypeLayout.setVisibility(View.GONE);
				styleLayout.setVisibility(View.GONE);
				textureLayout.setVisibility(View.VISIBLE);
				drawLayout.setVisibility(View.GONE);
			}
		} else if (view.getId() == R.id.imageView_DoneColor) {
			textureLayout.setVisibility(View.GONE);
		} else if (view.getId() == R.id.imageViewText) {
			stickerView.setEditMode(false);
			if (textLayout.getVisibility() == View.VISIBLE) {
				textLayout.setVisibility(View.GONE);
			} else {
				textTypeLayout.setVisibility(View.GONE);
				textureLayout.setVisibility(View.GONE);
				stickerLayout.setVisibility(View.GONE);
				styleLayout.setVisibility(View.GONE);
				drawLayout.setVisibility(View.GONE);
				showTextDialog();

			}
		}

		else if (view.getId() == R.id.dummy8) {
			stickerView.setEditMode(true);
			// Undo and redo switch edit mode on first, so they act on the drawing layer.
			stickerView.undo();
		} else if (view.getId() == R.id.dummy10) {
			stickerView.setEditMode(true);
			stickerView.redo();
		} else if (view.getId() == R.id.dummy12) {
			stickerView.setEditMode(false);
			if (drawLayout.isShown()) {
				drawLayout.setVisibility(View.GONE);
			}
		}
		else if (view.getId() == R.id.dummy4) {
			stickerView.setEditMode(true);
			// Toggles the size bar between visible and invisible, keeping its layout space.
			if (sizeSeekBar.isShown()) {
				sizeSeekBar.setVisibility(View.INVISIBLE);
			} else {
				sizeSeekBar.setVisibility(View.VISIBLE);
			}

		} else if (view.getId() == R.id.dummy6) {
			stickerView.setEditMode(true);
			// Clearing text-colour mode makes openColorPicker read and save the fill colour key.
			isTextColorMode = false;
			openColorPicker();
		} else if (view.getId() == R.id.imageViewDone) {
			// The text is added first, then the input panel slides away and the text style panel
			// appears.
			addTextSticker();
			textLayout.setVisibility(View.INVISIBLE);
			textLayout.startAnimation(AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.top_end));
			textTypeLayout.setVisibility(View.VISIBLE);
		} else if (view.getId() == R.id.colorText) {
			stickerView.setEditMode(false);
			isTextColorMode = true;
			openColorPicker();
		} else if (view.getId() == R.id.imgTextDone) {
			textTypeLayout.setVisibility(View.GONE);
		} else if (view.getId() == R.id.imageViewSave) {
			// saving or export image
			try {
				// Saving needs every slot filled: nextId - 1 photos have been placed, so with 3
				// stickers nextId must reach 4. Exceptions are swallowed.
				if (nextId > stickerView.getStickerCount()) {
					Bitmap canvasBitMap = captureCanvas();
					if (canvasBitMap != null) {
						saveImageAsync(captureCanvas());
					} else {
						Toast.makeText(PhotoEditorActivity.this,
								"Something Wrong Please Try Again !!!",
								Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(PhotoEditorActivity.this,
							"Please Add photo and create collage !!!",
							Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
			}
		}
	}
}
