/*
 * Click handler for LinksFragment: on each click it passes the fixed social-page address and the
 * fragment's current activity to UiUtils.openUrl.
 */
package com.tellalio.ixrotor.fragments;

import android.view.View;

import com.tellalio.ixrotor.utils.UiUtils;

class FacebookClickListener implements View.OnClickListener {
    final LinksFragment owner;

    FacebookClickListener(LinksFragment linksFragment) {
        this.owner = linksFragment;
    }

    @Override
    public void onClick(View v) {
        UiUtils.openUrl("http://www.facebook.com/sampleapp", owner.getActivity());
    }
}
