/*
 * Click listener that tagViewTree attaches to each view group, holding its HomeFragment.
 */
package com.tellalio.ixrotor.fragments;

import android.view.View;

class HomeGroupClickListener implements View.OnClickListener {
    final HomeFragment owner;

    HomeGroupClickListener(HomeFragment homeFragment) {
        this.owner = homeFragment;
    }

    public void onClick(View v) {
    }
}
