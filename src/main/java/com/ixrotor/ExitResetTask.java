/*
 * Runnable posted by handleExitPress that clears backPressedOnce, which ends the double-press exit
 * window.
 */
package com.ixrotor;

class ExitResetTask implements Runnable {

    final MainActivity activity;
    ExitResetTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressedOnce = false;
    }
}
