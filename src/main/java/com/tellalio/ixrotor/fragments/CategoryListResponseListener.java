/*
 * Second step of the chain that loads search options: handles the category list requested by
 * StyleListResponseListener, adds each entry to the SearchFragment's categories vector as a
 * Category, then starts the size request, whose reply goes to SizeLoadCallback. It reaches the
 * fragment through parent.fragment and shares that fragment's loadingDialog, cancelled flag and
 * vectors with the other steps.
 */
package com.tellalio.ixrotor.fragments;

import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.Category;
import com.tellalio.ixrotor.utils.HttpRequestThread;
import com.tellalio.ixrotor.utils.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CategoryListResponseListener implements ResponseCallback {
	final StyleListResponseListener parent;

	CategoryListResponseListener(StyleListResponseListener styleListResponseListener) {
		parent = styleListResponseListener;
	}

	/**
	 * @return size load callback object
	 */
	private ResponseCallback createSizeCallback() {
		return new SizeLoadCallback(this);
	}

	@Override
	public void onResponse(String response, String statusCode) {
		JSONObject jo = null;
		JSONArray data = null;

		// A null response ends the chain: a fixed message is shown and the loading dialog is
		// dismissed, whether or not the user cancelled.
		if (response == null) {
			AppUtils.showToast(parent.fragment
					.getActivity(),
					"\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f");
			parent.fragment.loadingDialog.dismiss();
			return;
		}

		// After cancellation the response is not parsed and the size request never starts; only
		// the dialog is dismissed.
		if (!parent.fragment.cancelled) {
			try {
				jo = new JSONObject(response);
				// A response that is not a JSON object with a data array shows a fixed message,
				// closes the dialog and stops the chain.
				data = jo.getJSONArray("data");
			}
			catch (JSONException e) {
				e.printStackTrace();
				AppUtils.showToast(parent.fragment
						.getActivity(),
						"\u0628\u0631\u0648\u0632 \u062e\u0637\u0627 \u062f\u0631 \u067e\u0631\u062f\u0627\u0632\u0634");
				parent.fragment.loadingDialog.dismiss();
				return;
			}
			// An entry that fails to parse is logged and skipped while the rest still load; for
			// example, three entries where the second lacks title add two categories.
			for (int i = 0; i < data.length(); i++) {
				JSONObject c;
				try {
					c = data.getJSONObject(i);
					int category_id = c.getInt("product_cat_id");
					String title = c.getString("title");
					Category category = new Category(category_id, title);

					parent.fragment.categories.add(category);
				}

				catch (JSONException e) {
					e.printStackTrace();
				}
			}

			// The dialog is not dismissed on this path; control passes to the size request's
			// callback.
			new HttpRequestThread(AppUtils.sizeUrl, "", 0, createSizeCallback(), null).start();
		}
		else {
			parent.fragment.loadingDialog.dismiss();
		}
	}
}
