package com.tellalio.ixrotor.fragments;

import android.view.View;

/**
 * Empty click handler set on groups in the tagged tree.
 */
class HomeTouchListener implements View.OnClickListener {
    final HomeFragment owner;

    HomeTouchListener(HomeFragment homeFragment) {
        this.owner = homeFragment;
    }

    public void onClick(View v) {
    }
}
