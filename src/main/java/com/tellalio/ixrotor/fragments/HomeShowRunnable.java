/*
 * Posted to the UI thread after the last section reply, to call showCategories.
 */
package com.tellalio.ixrotor.fragments;

class HomeShowRunnable implements Runnable {
    final HomeResponseCallback owner;

    HomeShowRunnable(HomeResponseCallback homeResponseCallback) {
        this.owner = homeResponseCallback;
    }

    public void run() {
        this.owner.owner.showCategories();
    }
}
