/*
 * Holds static settings read across the app: launch values, the addresses of the app list and the
 * frame server, one app-list entry to swap out, and the display size.
 */
package com.calvidor.photo.dress.up;

/**
 * Settings of the launch buttons, the app list and the frame server. serverUrl and appListUrl
 * point at the stub server (stubs/server) on this machine.
 */
public class AdSettings {
	public static String launchData;
	public static String launchId;
	public static String serverUrl = "http://localhost:8765/";
	/**
	 * Built once when the class loads, so a later change to serverUrl leaves appListUrl and
	 * replacementIcon on the old address.
	 */
	public static String appListUrl = serverUrl + "apps";
	/**
	 * The entry of the app list with this link is shown as replacementLink with replacementIcon.
	 */
	public static String replacedLink = "market://details?id=app_3";
	public static String replacementLink = "market://details?id=com.calvidor.photo.dress.up";
	public static String replacementIcon = serverUrl + "apps/app_1.png";
	/**
	 * Set by HomeActivity from the display.
	 */
	public static int screenWidth;
	public static int screenHeight;
}
