/*
 * Calls loadPage on the artist page fragment; LoadMoreClickListener posts it to the UI thread.
 */
package com.tellalio.ixrotor.fragments;

class LoadMoreRunnable implements Runnable {
    final LoadMoreClickListener owner;

    LoadMoreRunnable(LoadMoreClickListener loadMoreClickListener) {
        this.owner = loadMoreClickListener;
    }

    public void run() {
        this.owner.owner.owner.loadPage();
    }
}
