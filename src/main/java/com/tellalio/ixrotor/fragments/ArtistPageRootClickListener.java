package com.tellalio.ixrotor.fragments;

import android.view.View;

/**
 * Attached only so that taps are consumed.
 */
class ArtistPageRootClickListener implements View.OnClickListener {
    final ArtistPageFragment fragment;

    ArtistPageRootClickListener(ArtistPageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Setting any click listener makes Android mark the view clickable, and that alone makes it
     * consume the tap.
     */
    @Override
    public void onClick(View paramView) {
        // intentionally does nothing; the listener only makes the view consume clicks
    }
}
