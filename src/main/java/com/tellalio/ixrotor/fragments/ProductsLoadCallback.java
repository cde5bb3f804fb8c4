/*
 * Turns a shop search response into the search fragment's result list, then swaps in a new adapter
 * on the UI thread. The "p" array is parsed into Art objects, filtered by the fragment's
 * searchQuery and stored in searchResults. A missing or unreadable response posts
 * NetworkErrorToast instead.
 */
package com.tellalio.ixrotor.fragments;

import android.support.v4.app.FragmentActivity;

import com.tellalio.ixrotor.model.Art;
import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.ResponseCallback;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ProductsLoadCallback implements ResponseCallback {
	final SearchFragment owner;

	ProductsLoadCallback(SearchFragment owner) {
		this.owner = owner;
	}

	private void showNetworkError(FragmentActivity activity) {
		activity.runOnUiThread(new NetworkErrorToast(this));
	}

	@Override
	public void onResponse(String result, String statusCode) {
		FragmentActivity activity = owner.getActivity();

		// A detached fragment has no activity, so the response is dropped.
		if (activity == null)
			return;

		if (result == null) {
			showNetworkError(activity);
			return;
		}

		JSONObject json = null;

		try {
			json = new JSONObject(result);
		} catch (JSONException e) {
			showNetworkError(owner.getActivity());
			return;
		}

		JSONArray arr = null;

		try {
			arr = json.getJSONArray("p");
		} catch (JSONException e) {
			showNetworkError(owner.getActivity());
			return;
		}

		int len = arr.length();
		// The previous results are replaced, not extended, before parsing starts.
		owner.searchResults = new Vector<Art>();

		for (int i = 0; i < len; i++) {
			JSONObject data = null;

			try {
				data = arr.getJSONObject(i);
				data.getString("product_id");
			} catch (JSONException e1) {
				e1.printStackTrace();
				// An element that is not an object, or that lacks product_id, stops the loop; the
				// items already added are kept.
				break;
			}

			Art art = new Art(data);

			// A non-empty query keeps only names that contain it, case-sensitively. Query "Rose"
			// keeps "Red Rose" but not "rose field".
			if (owner.searchQuery != null && owner.searchQuery.length() > 0) {
				if (art.name != null
						&& art.name.indexOf(owner.searchQuery) >= 0)
					owner.searchResults.add(art);
			} else {
				owner.searchResults.add(art);
			}
		}

		if (owner.searchResults.size() <= 0)
			AppUtils.showToast(owner.getActivity(),
					"\u0645\u0648\u0631\u062f\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f");

		activity.runOnUiThread(new AdapterUpdater(this));
	}
}
