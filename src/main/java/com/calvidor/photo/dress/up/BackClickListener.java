/*
 * Forwards any click to owner.shareToAll, whichever view was clicked.
 */
package com.calvidor.photo.dress.up;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final ShareActivity owner;

	BackClickListener(ShareActivity owner) {
		this.owner = owner;
	}

	public void onClick(View view) {
		owner.shareToAll();
	}
}
