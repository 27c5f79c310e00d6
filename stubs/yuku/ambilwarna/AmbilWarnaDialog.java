// Stand-in for the AmbilWarna colour picker (not served by the registries): a dialog built in
// code with a bar for each channel, alpha too when asked, and a swatch of the colour set. OK hands
// that colour to onOk, Cancel calls onCancel.
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class AmbilWarnaDialog implements SeekBar.OnSeekBarChangeListener,
		DialogInterface.OnClickListener {

	public interface OnAmbilWarnaListener {
		void onCancel(AmbilWarnaDialog dialog);

		void onOk(AmbilWarnaDialog dialog, int color);
	}

	private final OnAmbilWarnaListener listener;
	private final AlertDialog dialog;
	private final View swatch;
	/**
	 * Alpha, red, green, blue; no alpha bar when alpha is not supported.
	 */
	private final SeekBar[] bars = new SeekBar[4];
	private int color;

	public AmbilWarnaDialog(Context context, int color, boolean supportsAlpha,
			OnAmbilWarnaListener listener) {
		this.listener = listener;
		this.color = supportsAlpha ? color : color | Color.BLACK;
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		swatch = new View(context);
		swatch.setBackgroundColor(this.color);
		layout.addView(swatch, LinearLayout.LayoutParams.MATCH_PARENT, 80);
		// AmbilWarna picks colours with a hue strip and a saturation-value square; here each
		// channel has its own bar instead.
		for (int i = supportsAlpha ? 0 : 1; i < bars.length; i++) {
			bars[i] = new SeekBar(context);
			bars[i].setMax(255);
			bars[i].setProgress(this.color >>> shift(i) & 0xFF);
			bars[i].setOnSeekBarChangeListener(this);
			layout.addView(bars[i]);
		}
		// Cancelling with Back closes this dialog without calling onCancel, whereas AmbilWarna
		// calls onCancel then too.
		dialog = new AlertDialog.Builder(context).setView(layout)
				.setPositiveButton(android.R.string.ok, this)
				.setNegativeButton(android.R.string.cancel, this).create();
	}

	private static int shift(int bar) {
		return 24 - 8 * bar;
	}

	public void show() {
		dialog.show();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		for (int i = 0; i < bars.length; i++) {
			if (bars[i] == seekBar) {
				color = color & ~(0xFF << shift(i)) | progress << shift(i);
			}
		}
		swatch.setBackgroundColor(color);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			listener.onOk(this, color);
		} else {
			listener.onCancel(this);
		}
	}
}
