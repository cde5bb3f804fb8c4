/*
 * Click handler for LinksFragment: on each click it passes its fixed profile-page address and the
 * fragment's current activity to UiUtils.openUrl.
 */
package com.tellalio.ixrotor.fragments;

import android.view.View;

import com.tellalio.ixrotor.utils.UiUtils;

class GplusClickListener implements View.OnClickListener {
    final LinksFragment owner;

    GplusClickListener(LinksFragment linksFragment) {
        this.owner = linksFragment;
    }

    @Override
    public void onClick(View v) {
        UiUtils.openUrl("http://plus.google.com/sampleapp", owner.getActivity());
    }
}
