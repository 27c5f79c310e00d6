/*
 * Holds the frame server's list address and, in static lists, the frame entries read from it.
 */
package com.calvidor.photo.dress.up;

import java.util.ArrayList;

public class TextureRepository {
	/**
	 * Built once when the class loads, from serverUrl as it is at that moment.
	 */
	public static String listUrl = AdSettings.serverUrl + PhotoEditorActivity.apiPath;
	/**
	 * The server's frames: the thumbnail and the image of each, by the same index.
	 */
	public static ArrayList<String> textureUrls = new ArrayList<String>();
	public static ArrayList<String> textureTags = new ArrayList<String>();
}
