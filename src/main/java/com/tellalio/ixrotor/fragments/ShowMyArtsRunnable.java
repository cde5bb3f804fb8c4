/*
 * Shows the fetched own arts on the fragment; MyArtsCallback posts it to the UI thread.
 */
package com.tellalio.ixrotor.fragments;

class ShowMyArtsRunnable implements Runnable {

    final MyArtsCallback owner;

    ShowMyArtsRunnable(MyArtsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.showMyArts();
    }
}
