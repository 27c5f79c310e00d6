/*
 * Inflates the start layout and gives its start button a listener that holds this activity.
 */
package com.calvidor.photo.dress.up;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Start screen: its start button opens the home screen.
 */
public class CollageActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collage);
		findViewById(R.id.start).setOnClickListener(new StartCollageClickListener(this));
	}

	void startCollage() {
		// This screen is not finished, so Back from home returns to it.
		startActivity(new Intent(this, HomeActivity.class));
	}
}
