package com.tellalio.ixrotor.fragments;

/**
 * Runs the host's product load from the UI thread.
 */
class LoadMoreRunnable2 implements Runnable {
    final MoreButtonClickListener listener;

    LoadMoreRunnable2(MoreButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.adapter.host.loadArtistProducts();
    }
}
