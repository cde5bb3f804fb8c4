/*
 * Click handler for AboutFragment: on each click it passes the fixed developer-site address and
 * the fragment's current activity to UiUtils.openUrl.
 */
package com.tellalio.ixrotor.fragments;

import android.view.View;

import com.tellalio.ixrotor.utils.UiUtils;

class DeveloperSiteClickListener implements View.OnClickListener {
    final AboutFragment owner;

    DeveloperSiteClickListener(AboutFragment aboutFragment) {
        this.owner = aboutFragment;
    }

    @Override
    public void onClick(View v) {
        UiUtils.openUrl("http://www.devstudio.example", owner.getActivity());
    }
}
