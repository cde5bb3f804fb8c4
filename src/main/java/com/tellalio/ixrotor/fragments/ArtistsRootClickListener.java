/*
 * Empty click handler for the artists screen's content layout; attaching it makes the layout
 * clickable, so taps on it do nothing.
 */
package com.tellalio.ixrotor.fragments;

import android.view.View;

class ArtistsRootClickListener implements View.OnClickListener {

    final ArtistsFragment owner;

    ArtistsRootClickListener(ArtistsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
