/*
 * Wraps a translucent dialog that cannot be cancelled and shows a frame animation and an optional
 * message. The constructor casts its context to Activity to inflate the layout, so it must be
 * given an activity. show starts the animation and opens the dialog only when it is not already
 * showing, and dismiss stops the animation before closing.
 */
package com.helper.common.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvidor.photo.dress.up.R;

public class LoadingDialog {
    private AnimationDrawable animation;
    private Context context;
    private Dialog dialog;
    private ImageView imageView;
    private TextView textView;

    @SuppressLint({"InflateParams"})
    private void initViews() {
        this.dialog = new Dialog(this.context, android.R.style.Theme_Translucent);
        this.dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setContentView(((Activity) this.context).getLayoutInflater().inflate(R.layout.c000146, null));
        this.dialog.setCancelable(false);
        this.imageView = (ImageView) this.dialog.findViewById(R.id.processimageview);
        this.textView = (TextView) this.dialog.findViewById(R.id.processtextview);
        // The image view's drawable must be an AnimationDrawable, or this cast throws; the
        // callback and setVisible(true, true) let its frames redraw the image view, starting from
        // the first frame.
        this.animation = (AnimationDrawable) this.imageView.getDrawable();
        this.animation.setCallback(this.imageView);
        this.animation.setVisible(true, true);
    }

    public LoadingDialog(Context context) {
        this.context = context;
        initViews();
    }

    public void show() {
        if (this.animation != null && !this.dialog.isShowing()) {
            this.animation.start();
            this.dialog.show();
        }
    }

    public void setMessage(String message) {
        if (this.textView != null) {
            // The text view is revealed only once a message is set.
            this.textView.setVisibility(View.VISIBLE);
            this.textView.setText(message);
        }
    }

    public void dismiss() {
        if (this.animation != null) {
            this.animation.stop();
        }
        this.dialog.dismiss();
    }
}
