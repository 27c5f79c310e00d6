/*
 * Callback receiving an item, the TouchPoint involved and an integer action code.
 */
package com.calvidor.photo.dress.up;

public interface ItemActionListener {
	void onItemAction(Object item, TouchPoint touchPoint, int action);
}
