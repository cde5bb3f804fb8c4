/*
 * Appends the fetched arts and rebuilds the artist row on the fragment; ArtsCallback posts it to
 * the UI thread.
 */
package com.tellalio.ixrotor.fragments;

class ShowArtsRunnable implements Runnable {

    final ArtsCallback owner;

    ShowArtsRunnable(ArtsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.showArts();
        owner.owner.showArtists();
    }

}
