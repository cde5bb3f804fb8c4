package com.tellalio.ixrotor.fragments;

import android.widget.ArrayAdapter;

/**
 * Tells the page list adapter that items has grown.
 */
class PageRefreshRunnable implements Runnable {
    final PageResponseHandler handler;

    PageRefreshRunnable(PageResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        ((ArrayAdapter) handler.fragment.listView.getAdapter()).notifyDataSetChanged();
    }
}
