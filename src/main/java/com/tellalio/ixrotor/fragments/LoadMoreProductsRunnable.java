/*
 * Runs the profile fragment's loadArtistProducts, reaching the fragment through the listener's
 * adapter.
 */
package com.tellalio.ixrotor.fragments;

class LoadMoreProductsRunnable implements Runnable {
    final MoreButtonClickListener listener;

    LoadMoreProductsRunnable(MoreButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.adapter.host.loadArtistProducts();
    }
}
