/*
 * First step of the chain that loads search options, started by SearchFragment: it parses the
 * style list into the fragment's styles vector as Category objects, then requests the category
 * list, whose reply goes to CategoryListResponseListener. It shares the fragment's loadingDialog
 * and cancelled flag with the later steps.
 */
package com.tellalio.ixrotor.fragments;

import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.Category;
import com.tellalio.ixrotor.utils.HttpRequestThread;
import com.tellalio.ixrotor.utils.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class StyleListResponseListener implements ResponseCallback {
	final SearchFragment fragment;

	StyleListResponseListener(SearchFragment searchFragment) {
		fragment = searchFragment;
	}

	/**
	 * @return anonymous category callback object
	 */
	private ResponseCallback createCategoryCallback() {
		return new CategoryListResponseListener(this);
	}

	@Override
	public void onResponse(String response, String statusCode) {
		JSONObject jo = null;
		JSONArray data = null;

		// A null response shows a fixed message, dismisses the dialog and stops the chain, even
		// after a cancel.
		if (response == null) {
			AppUtils.showToast(fragment
					.getActivity(),
					"\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f");
			fragment.loadingDialog.dismiss();
			return;
		}
		// Once the dialog has been cancelled, the reply is ignored and the dialog is dismissed, so
		// the category request is never made.
		if (!fragment.cancelled) {
			try {
				jo = new JSONObject(response);
				// If the JSON or its data array cannot be read, the user sees a fixed message, the
				// dialog closes and the chain stops.
				data = jo.getJSONArray("data");
			}
			catch (JSONException e) {
				e.printStackTrace();
				AppUtils.showToast(fragment.getActivity(), "\u0628\u0631\u0648\u0632 \u062e\u0637\u0627 \u062f\u0631 \u067e\u0631\u062f\u0627\u0632\u0634");
				fragment.loadingDialog.dismiss();
				return;
			}
			// Entries that fail to parse are logged and skipped, so the styles vector may hold
			// fewer items than data has.
			for (int i = 0; i < data.length(); i++) {
				JSONObject c;
				try {
					c = data.getJSONObject(i);
					int style_id = c.getInt("style_id");
					String title = c.getString("title");
					Category category = new Category(style_id, title);
					fragment.styles.add(category);
				}
				catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// The dialog stays open; the category callback continues the chain.
			new HttpRequestThread(AppUtils.catUrl, "", 0, createCategoryCallback(), null).start();
		}
		else {
			fragment.loadingDialog.dismiss();
		}
	}
}
