/*
 * Wraps a full-screen, translucent, title-less dialog that cannot be cancelled and shows an
 * animated image and a text view. The constructor builds it at once, show starts the animation and
 * displays the dialog if it is not already showing, and hide stops the animation and dismisses the
 * dialog.
 */
package com.calvidor.photo.dress.up;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public class LoadingDialog {

    private Activity activity;

    private Dialog dialog;

    private AnimationDrawable animation;

    private ImageView imageView;
    private TextView textView;

    public LoadingDialog(Activity activity) {
        this.activity = activity;
        setup();
    }

    private void setup() {

        dialog = new Dialog(activity, android.R.style.Theme_Translucent);
        dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Android requires window features to be requested before setContentView, or it throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(activity.getLayoutInflater().inflate(
                R.layout.c000146, null));
        dialog.setCancelable(false);

        imageView = (ImageView) dialog.findViewById(R.id.processimageview);
        textView = (TextView) dialog.findViewById(R.id.processtextview);
        // The layout's image must hold an AnimationDrawable, or this cast throws
        // ClassCastException.
        animation = (AnimationDrawable) imageView.getDrawable();
        animation.setCallback(imageView);
        animation.setVisible(true, true);
    }

    public void show() {
        if (animation != null) {
            // The isShowing check keeps repeated calls from restarting the animation or showing
            // the dialog twice.
            if (!dialog.isShowing()) {
                animation.start();
                dialog.show();
            }
        }
    }

    public void hide() {
        if (animation != null) {
            animation.stop();
        }
        // Dismissing runs even if the dialog was never shown.
        dialog.dismiss();
    }
}
