/*
 * Loads the frame list from a JSON endpoint on the worker thread, then shows frame thumbnails in
 * the activity. The URL is StickerView.decode(AdSettings.serverUrl) followed by
 * PhotoEditorActivity.apiPath. Each entry of frame_img_list adds its thumb and image strings to
 * the static lists in TextureRepository. The String result is always null, and showFrames does not
 * use it.
 */
package com.calvidor.photo.dress.up;

import android.os.AsyncTask;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.helper.common.util.LoadingDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchFramesTask extends AsyncTask<String, String, String> {

	final PhotoEditorActivity owner;
	JSONArray frameImages;
	LoadingDialog progressDialog;

	public FetchFramesTask(PhotoEditorActivity photoeditoractivity) {
		frameImages = null;

		owner = photoeditoractivity;
	}

	@Override
	protected String doInBackground(String... params) {
		return fetchFrameList(params);
	}

	protected void onPreExecute() {
		progressDialog = new LoadingDialog(owner);
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
	}

	protected String fetchFrameList(String args[]) {
		try {
			JSONObject jsonobject = new JsonParser().getJSONFromUrl(new StringBuilder(
					String.valueOf(StickerView.decode(AdSettings.serverUrl)))
					.append(PhotoEditorActivity.apiPath).toString());
			// A null response leaves the lists untouched. Only JSONException is caught, so a
			// missing key partway through the array keeps the entries added before it.
			if (jsonobject != null) {
				frameImages = jsonobject.getJSONArray("frame_img_list");
				// Both lists grow together, so index i in textureUrls matches index i in
				// textureTags. Repeated runs append rather than replace.
				for (int i = 0; i < frameImages.length(); i++) {
					JSONObject frameObject = frameImages.getJSONObject(i);
					TextureRepository.textureUrls.add(frameObject.getString("thumb"));
					TextureRepository.textureTags.add(frameObject.getString("image"));
				}

				return null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;
	}

	protected void showFrames(String s) {
		try {
			// Thumbnails are shown only if the network is available when the task finishes;
			// otherwise a toast appears. Any exception here is ignored so that the dialog below is
			// still dismissed.
			if (AppUtil.isNetworkAvailable(owner.getApplicationContext()))
				owner.showFrameThumbnails((LinearLayout) owner.findViewById(R.id.linear_frame),
						owner, 1);
			else
				Toast.makeText(owner.getApplicationContext(),
						"Please Check Your Internet Connection !!!", Toast.LENGTH_SHORT).show();
		} catch (Exception exception) {
		}
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	protected void onPostExecute(String s) {
		showFrames(s);
	}
}
