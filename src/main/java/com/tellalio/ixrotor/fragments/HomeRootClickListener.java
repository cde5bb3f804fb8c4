/*
 * Click listener on the home layout's root content view, holding its HomeFragment.
 */
package com.tellalio.ixrotor.fragments;

import android.view.View;

class HomeRootClickListener implements View.OnClickListener {
    final HomeFragment owner;

    HomeRootClickListener(HomeFragment homeFragment) {
        this.owner = homeFragment;
    }

    public void onClick(View v) {
    }
}
