/*
 * Dismisses the dialog it was built with on any click; the activity and data object it also holds
 * play no part in that.
 */
package com.calvidor.photo.dress.up;

import android.app.Dialog;
import android.view.View;

class DismissDataDialogListener implements View.OnClickListener {
	final PhotoEditorActivity owner;

	private final Dialog dialog;

	private final Object data;

	DismissDataDialogListener(PhotoEditorActivity owner, Dialog dialog,
			Object data) {
		this.owner = owner;
		this.dialog = dialog;
		this.data = data;
	}

	public void onClick(View view) {
		dialog.dismiss();
	}
}
