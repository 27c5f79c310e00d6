/*
 * Callback receiving an item id together with its position.
 */
package com.calvidor.photo.dress.up;

public interface PairSelectedListener {
	void onPairSelected(int itemId, int position);
}
