/*
 * Parses the own-arts page reply into the fragment's myArts and posts ShowMyArtsRunnable to
 * display it on the UI thread; this ends the loading chain.
 */
package com.tellalio.ixrotor.fragments;

import com.tellalio.ixrotor.utils.ResponseCallback;

class MyArtsCallback implements ResponseCallback {

    final ArtistsFragment owner;

    MyArtsCallback(ArtistsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String response, String statusCode) {
        owner.parseArts(response, owner.myArts);
        // A detached fragment has nowhere to show the arts.
        if (owner.getActivity() == null) return;
        owner.getActivity().runOnUiThread(new ShowMyArtsRunnable(this));
    }
}
