/*
 * Keeps the app list in static fields, so the loading task and the home grid share one copy for
 * the whole process; both lists start empty.
 */
package ad.my.network;

import java.util.ArrayList;

/**
 * The app list that LoadAppListTask fills and the home grid shows; links and icons run in step.
 */
public class AppListStore {
	public static ArrayList<String> links = new ArrayList<String>();
	public static ArrayList<String> icons = new ArrayList<String>();
	/**
	 * The entry tapped last and its link.
	 */
	public static int position;
	public static String link;
}
