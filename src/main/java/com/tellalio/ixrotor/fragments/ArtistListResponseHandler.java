/*
 * Parses the artist search reply off the UI thread into UserInfo objects. It stores them in the
 * fragment's items and then posts SetAdapterRunnable so that the list is built on the UI thread.
 */
package com.tellalio.ixrotor.fragments;

import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.ResponseCallback;
import com.tellalio.ixrotor.utils.UserInfo;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ArtistListResponseHandler implements ResponseCallback {
    final ArtistListFragment fragment;

    ArtistListResponseHandler(ArtistListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response, String statusCode) {
        // A null activity means the fragment is no longer attached; the reply is dropped without a
        // toast.
        if (fragment.getActivity() == null) return;
        if (response != null) {
            JSONObject result = null;
            try {
                result = new JSONObject(response);
            } catch (JSONException e1) {
                // A reply that is not JSON gets the same notice as a failed connection.
                e1.printStackTrace();
                AppUtils.showToast(fragment.getActivity(), "اتصال به اینترنت را بررسی کنید");
                return;
            }

            JSONArray users = null;
            try {
                // A reply without a "users" array gets the same notice as a failed connection.
                users = result.getJSONArray("users");
            } catch (JSONException e) {
                e.printStackTrace();
                AppUtils.showToast(fragment.getActivity(), "اتصال به اینترنت را بررسی کنید");
                return;
            }

            // Each reply replaces items with a new Vector rather than adding to the old one.
            fragment.items = new Vector();
            JSONObject u;
            UserInfo uf;
            for (int i = 0; i < users.length(); i++) {
                // An entry that cannot be read is logged and skipped, and the other users are
                // still listed.
                try {
                    u = users.getJSONObject(i);
                    uf = new UserInfo(u);
                    fragment.items.addElement(uf);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The adapter is created only after items is filled, so its first getCount sees the
            // full list.
            fragment.getActivity().runOnUiThread(new SetAdapterRunnable(this));
        }
        else {
            AppUtils.showToast(fragment.getActivity(), "اتصال به اینترنت را بررسی کنید");
        }
    }
}
