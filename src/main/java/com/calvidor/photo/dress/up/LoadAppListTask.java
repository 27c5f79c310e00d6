/*
 * Loads the promoted app list on a background thread. It fetches JSON from AdSettings.appListUrl
 * and rebuilds the static AppListStore.links and icons lists in matching order, substituting a
 * replacement link and icon for one configured link. On the main thread it then tells HomeActivity
 * through onAppListLoaded.
 */
package com.calvidor.photo.dress.up;

import ad.my.network.AppListStore;

import android.os.AsyncTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadAppListTask extends AsyncTask<String, Void, String> {

    JSONArray applications = null;
    final HomeActivity activity;

    public LoadAppListTask(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    protected String loadApplications(String... uri) {
        try {
            JSONObject jSONObject = new JsonParser().getJSONFromUrl(AdSettings.appListUrl);
            // Both lists are replaced before the result is checked, so a null fetch leaves them
            // empty rather than holding old entries.
            AppListStore.links = new ArrayList<String>();
            AppListStore.icons = new ArrayList<String>();
            if (jSONObject != null) {
                // A missing "Applications", "ap_link" or "ap_icon" field throws JSONException,
                // keeping the entries added so far; completion is still reported.
                this.applications = jSONObject.getJSONArray("Applications");
                for (int i = 0; i < this.applications.length(); i++) {
                    JSONObject c = this.applications.getJSONObject(i);
                    // An entry with the configured link is shown with the replacement link and icon
                    if (AdSettings.replacedLink.equalsIgnoreCase(c.getString("ap_link"))) {
                        // Link and icon are appended together so index i in both lists describes
                        // the same app.
                        AppListStore.links.add(AdSettings.replacementLink);
                        AppListStore.icons.add(AdSettings.replacementIcon);
                    } else {
                        AppListStore.icons.add(c.getString("ap_icon"));
                        AppListStore.links.add(c.getString("ap_link"));
                    }
                }
            }
            // The result is null on both paths; only the side effect on AppListStore matters.
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPreExecute() {
    }

    protected void onLoadDone(String str) {
        try {
            // Runs on the main thread after the background work; exceptions from the callback are
            // discarded.
            this.activity.onAppListLoaded();
        } catch (Exception e) {
        }
    }

    @Override
    protected String doInBackground(String... uri) {
        return loadApplications(uri);
    }

    @Override
    protected void onPostExecute(String result) {
        onLoadDone(result);
    }
}
