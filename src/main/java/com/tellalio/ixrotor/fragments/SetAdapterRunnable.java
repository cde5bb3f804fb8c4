/*
 * Builds and attaches the artist list adapter on the UI thread once the response handler has
 * filled the fragment's items.
 */
package com.tellalio.ixrotor.fragments;

class SetAdapterRunnable implements Runnable {
    final ArtistListResponseHandler handler;

    SetAdapterRunnable(ArtistListResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // The adapter reads fragment.items directly, so items must already be assigned when this
        // runs.
        ArtistListAdapter adapter = new ArtistListAdapter(handler.fragment, handler.fragment.getActivity());
        handler.fragment.getListView().setAdapter(adapter);
    }
}
