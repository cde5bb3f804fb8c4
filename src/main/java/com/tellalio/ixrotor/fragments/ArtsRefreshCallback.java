/*
 * Parses a reply into the fragment's arts and posts a DeferredRefresh to the UI thread; unlike
 * ArtsCallback, it starts no follow-up request.
 */
package com.tellalio.ixrotor.fragments;

import com.tellalio.ixrotor.utils.ResponseCallback;

class ArtsRefreshCallback implements ResponseCallback {

    final ArtistsFragment owner;

    ArtsRefreshCallback(ArtistsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String response, String statusCode) {
        owner.parseArts(response, owner.arts);
        // A detached fragment has nowhere to show the arts.
        if (owner.getActivity() == null) return;
        owner.getActivity().runOnUiThread(new DeferredRefresh(this));
    }
}
