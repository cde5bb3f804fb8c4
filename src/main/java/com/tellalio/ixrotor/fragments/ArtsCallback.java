/*
 * Handles the reply for the followed-arts page. It parses the reply into the fragment's arts and
 * posts the display of arts and artists to the UI thread. Then, for a logged-in user, it requests
 * the own-arts page with the honar filter. The display is posted before that next request starts.
 */
package com.tellalio.ixrotor.fragments;

import com.tellalio.ixrotor.utils.ResponseCallback;
import com.tellalio.ixrotor.utils.SessionManager;

class ArtsCallback implements ResponseCallback {

    final ArtistsFragment owner;

    ArtsCallback(ArtistsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String response, String statusCode) {
        owner.parseArts(response, owner.arts);
        // A detached fragment has nowhere to show the arts, and the chain stops there.
        if (owner.getActivity() == null) return;
        owner.getActivity().runOnUiThread(new ShowArtsRunnable(this));
        if (SessionManager.getInstance().isLoggedIn()) {
            owner.requestArtsPage(owner.createMyArtsCallback(),
                    "honar", owner.myArtsPage);
        }
    }
}
