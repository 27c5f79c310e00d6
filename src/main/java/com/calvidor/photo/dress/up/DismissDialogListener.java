/*
 * Dismisses the dialog it was built with on any click, without touching the activity it holds.
 */
package com.calvidor.photo.dress.up;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
	final PhotoEditorActivity owner;

	private final Dialog dialog;

	DismissDialogListener(PhotoEditorActivity owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	public void onClick(View view) {
		dialog.dismiss();
	}
}
