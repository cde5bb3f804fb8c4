/*
 * Click listener that tagViewTree attaches to each leaf view, holding its HomeFragment.
 */
package com.tellalio.ixrotor.fragments;

import android.view.View;

class HomeItemClickListener implements View.OnClickListener {
    final HomeFragment owner;

    HomeItemClickListener(HomeFragment homeFragment) {
        this.owner = homeFragment;
    }

    public void onClick(View v) {
    }
}
