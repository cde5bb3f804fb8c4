/*
 * The fragment reached through owner.parent.fragment holds the sizes list, the loading dialog and
 * the cancelled flag this callback reads. A missing response shows one fixed toast, while
 * unreadable JSON or a missing "data" array shows another. A cancelled load skips parsing.
 */
package com.tellalio.ixrotor.fragments;

import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.Category;
import com.tellalio.ixrotor.utils.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the size list from the server into the fragment's sizes and always closes the loading
 * dialog, whatever the outcome.
 */
class SizeLoadCallback implements ResponseCallback {
	final CategoryListResponseListener owner;

	SizeLoadCallback(CategoryListResponseListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(String result, String statusCode) {
		if (result == null) {
			AppUtils.showToast(
					owner.parent.fragment.getActivity(),
					"\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f");
			owner.parent.fragment.loadingDialog.dismiss();
			return;
		}

		// Cancellation is checked only after a response exists, so a null result still shows the
		// toast even when cancelled.
		if (owner.parent.fragment.cancelled) {
			owner.parent.fragment.loadingDialog.dismiss();
			return;
		}

		JSONObject json = null;

		try {
			json = new JSONObject(result);
		} catch (JSONException e) {
			e.printStackTrace();
			AppUtils.showToast(
					owner.parent.fragment.getActivity(),
					"\u0628\u0631\u0648\u0632 \u062e\u0637\u0627 \u062f\u0631 \u067e\u0631\u062f\u0627\u0632\u0634");
			owner.parent.fragment.loadingDialog.dismiss();
			return;
		}

		JSONArray arr = null;

		try {
			arr = json.getJSONArray("data");
		} catch (JSONException e1) {
			e1.printStackTrace();
			AppUtils.showToast(
					owner.parent.fragment.getActivity(),
					"\u0628\u0631\u0648\u0632 \u062e\u0637\u0627 \u062f\u0631 \u067e\u0631\u062f\u0627\u0632\u0634");
			owner.parent.fragment.loadingDialog.dismiss();
			return;
		}

		// Entries are appended to sizes, and a bad entry is skipped while the rest still load.
		// SearchDialog reads this list when it builds its size picker.
		for (int i = 0; i < arr.length(); i++) {
			JSONObject data = null;

			try {
				data = arr.getJSONObject(i);
				// Each entry needs an int size_id and a title string.
				Category category = new Category(data.getInt("size_id"),
						data.getString("title"));
				owner.parent.fragment.sizes.add(category);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		owner.parent.fragment.loadingDialog.dismiss();
	}
}
