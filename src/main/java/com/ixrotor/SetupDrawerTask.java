/*
 * Runnable that calls MainActivity.setupDrawer, posted to the UI thread by onLoggedIn.
 */
package com.ixrotor;

class SetupDrawerTask implements Runnable {

    final MainActivity activity;

    SetupDrawerTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setupDrawer();
    }
}
