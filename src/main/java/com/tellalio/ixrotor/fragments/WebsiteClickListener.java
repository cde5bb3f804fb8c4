/*
 * Click handler for LinksFragment: on each click it passes the fixed website address and the
 * fragment's current activity to UiUtils.openUrl.
 */
package com.tellalio.ixrotor.fragments;

import android.view.View;

import com.tellalio.ixrotor.utils.UiUtils;

class WebsiteClickListener implements View.OnClickListener {
    final LinksFragment owner;

    WebsiteClickListener(LinksFragment linksFragment) {
        this.owner = linksFragment;
    }

    @Override
    public void onClick(View v) {
        UiUtils.openUrl("http://sampleapp.example", owner.getActivity());
    }
}
