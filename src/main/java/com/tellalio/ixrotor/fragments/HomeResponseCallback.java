/*
 * Handles each home section reply and keeps the chain of section requests going. A reply is parsed
 * for its "p" product array, valid products go into the current section, and the fragment's index
 * moves on. The next request is started from here; after the last section, the screen is shown
 * through HomeShowRunnable on the UI thread. A missing reply or unparsable JSON ends the chain and
 * posts HomeErrorRunnable instead.
 */
package com.tellalio.ixrotor.fragments;

import android.support.v4.app.FragmentActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.tellalio.ixrotor.model.Art;
import com.tellalio.ixrotor.model.HomeSection;
import com.tellalio.ixrotor.utils.ResponseCallback;

class HomeResponseCallback implements ResponseCallback {
    final HomeFragment owner;

    HomeResponseCallback(HomeFragment homeFragment) {
        this.owner = homeFragment;
    }

    private void showConnectionError(FragmentActivity fragmentActivity) {
        fragmentActivity.runOnUiThread(new HomeErrorRunnable(this));
    }

    public void onResponse(String response, String statusCode) {
        FragmentActivity activity = this.owner.getActivity();
        // A reply that arrives after the fragment has left its activity is dropped, and no further
        // section is requested.
        if (activity != null) {
            if (response != null) {
                JSONArray products;
                try {
                    products = new JSONObject(response).getJSONArray("p");
                } catch (JSONException e) {
                    showConnectionError(this.owner.getActivity());
                    return;
                }
                int length = products.length();
                String key = "ct" + this.owner.categoryIndex;
                HomeSection homeSection = this.owner.categories.get(key);
                for (int i = 0; i < length; i++) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = products.getJSONObject(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Art art = new Art(jsonObject);
                    // Products with an id of 0 or less are skipped, so a section made only of such
                    // entries counts as empty.
                    if (art.id > 0) {
                        homeSection.items.addElement(art);
                    }
                }
                if (homeSection.items.size() > 0) {
                    this.owner.loadedCategories.addElement(key);
                }
                int nextIndex = this.owner.categoryIndex + 1;
                this.owner.categoryIndex = nextIndex;
                // Sections are requested one after another until all are loaded
                if (nextIndex < this.owner.categories.size()) {
                    this.owner.loadCategory();
                } else {
                    activity.runOnUiThread(new HomeShowRunnable(this));
                }
            } else {
                showConnectionError(activity);
            }
        }
    }
}
