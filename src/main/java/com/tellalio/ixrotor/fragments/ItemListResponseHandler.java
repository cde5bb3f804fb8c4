/*
 * Parses a page of arts for the artist profile off the UI thread. It reads the "p" array, keeps
 * each Art whose id is positive, and hands the page to AdapterRefreshRunnable, which appends it to
 * host.items on the UI thread.
 */
package com.tellalio.ixrotor.fragments;

import android.app.Activity;

import com.tellalio.ixrotor.model.Art;
import com.tellalio.ixrotor.utils.ResponseCallback;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ItemListResponseHandler implements ResponseCallback {
    final ArtistProfileFragment host;

    ItemListResponseHandler(ArtistProfileFragment host) {
        this.host = host;
    }

    @Override
    public void onResponse(String response, String statusCode) {
        Activity activity = host.getActivity();
        // A detached fragment has no activity, so the reply is dropped.
        if (activity == null) return;

        if (response == null) {
            host.showMessage(activity, "خطا در اتصال به اینترنت");
        }
        else {
            JSONArray arr = null;
            try {
                JSONObject result = new JSONObject(response);
                // A reply that is not JSON, or that has no "p" array, is reported through the
                // host's showMessage with a different text from the connection error.
                arr = result.getJSONArray("p");
            } catch (JSONException e) {
                host.showMessage(host.getActivity(), "لیست خالی");
                return;
            }
            Art art = null;
            Vector page = new Vector();
            for (int i = 0, len = arr.length(); i < len; i++) {
                JSONObject jo = null;
                try {
                    jo = arr.getJSONObject(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                art = new Art(jo);
                // Only arts with a positive id are added; for example, ids 5, 0 and 12 give a page
                // of two.
                if (art.id > 0) page.add(art);
            }
            // The page is appended on the UI thread together with the adapter's notice, so the
            // list never sees items it was not told about.
            activity.runOnUiThread(new AdapterRefreshRunnable(this, page));
        }

    }

}
