/*
 * Parses the paged art search reply for ArtistPageFragment. A missing, non-JSON or array-less
 * reply goes to showEmptyState. Otherwise each entry becomes an Art, only those with a positive id
 * are gathered, and PageRefreshRunnable is posted to add them on the UI thread.
 */
package com.tellalio.ixrotor.fragments;

import android.support.v4.app.FragmentActivity;

import com.tellalio.ixrotor.model.Art;
import com.tellalio.ixrotor.utils.ResponseCallback;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PageResponseHandler implements ResponseCallback {
    final ArtistPageFragment fragment;

    PageResponseHandler(ArtistPageFragment fragment) {
        this.fragment = fragment;
    }

    private void showEmptyState(FragmentActivity act) {
        // NetworkWarningRunnable is posted to the UI thread because onResponse may run on the
        // request thread.
        act.runOnUiThread(new NetworkWarningRunnable(this));
    }

    @Override
    public void onResponse(String response, String statusCode) {
        FragmentActivity act = fragment.getActivity();
        // A null activity means the fragment is detached, and the reply is ignored.
        if(act == null) return;

        if (response != null) {

            JSONArray artArr = null;

            JSONObject result = null;
            try {
                result = new JSONObject(response);
            } catch (JSONException e1) {
                showEmptyState(fragment.getActivity());

                return;
            }

            try {
                // A reply without a "p" array is treated the same as a failed request.
                artArr = result.getJSONArray("p");
            } catch (JSONException e) {
                showEmptyState(fragment.getActivity());

                return;
            }
            Art art = null;
            // Collected here and appended to items on the UI thread, where the list reads them.
            Vector page = new Vector();
            int len = artArr.length();
            for (int i = 0; i < len; i++) {
                JSONObject jo = null;
                try {
                    jo = artArr.getJSONObject(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                art = new Art(jo);
                // Arts whose id is zero or below are left out of the page.
                if (art.id > 0)
                    page.add(art);
            }
            // items is not changed on this thread; the whole page is appended at once by
            // PageRefreshRunnable.
            act.runOnUiThread(new PageRefreshRunnable(this, page));
        }
        else {
            showEmptyState(act);
        }
    }
}
