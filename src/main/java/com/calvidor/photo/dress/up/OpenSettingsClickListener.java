/*
 * On click, dismisses the dialog and opens GalleryActivity for a result. The result comes back to
 * the activity's onActivityResult with request code 105, which the handler there must match.
 */
package com.calvidor.photo.dress.up;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenSettingsClickListener implements View.OnClickListener {
	final PhotoEditorActivity owner;

	private final Dialog dialog;

	OpenSettingsClickListener(PhotoEditorActivity owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	public void onClick(View view) {
		dialog.dismiss();
		Intent intent = new Intent(owner, GalleryActivity.class);
		owner.startActivityForResult(intent, 105);
	}
}
