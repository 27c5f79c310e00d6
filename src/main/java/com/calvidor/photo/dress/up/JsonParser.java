/*
 * Downloads the whole body at a URL and parses it as one JSON object.
 */
package com.calvidor.photo.dress.up;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public class JsonParser {

	/**
	 * Reads the URL and parses its body as a JSON object; null when either fails.
	 */
	public JSONObject getJSONFromUrl(String url) {
		try (InputStream in = new URL(url).openStream()) {
			// The \A delimiter makes the whole stream a single token; an empty body makes next()
			// throw, which also ends in null.
			return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
