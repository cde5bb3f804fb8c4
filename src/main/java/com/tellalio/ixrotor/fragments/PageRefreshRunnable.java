package com.tellalio.ixrotor.fragments;

import android.widget.ArrayAdapter;

import java.util.Vector;

/**
 * Appends a page's arts to items and tells the page list adapter; must run on the UI thread.
 */
class PageRefreshRunnable implements Runnable {
    final PageResponseHandler handler;
    private final Vector page;

    PageRefreshRunnable(PageResponseHandler handler, Vector page) {
        this.handler = handler;
        this.page = page;
    }

    @Override
    public void run() {
        handler.fragment.items.addAll(page);
        ((ArrayAdapter) handler.fragment.listView.getAdapter()).notifyDataSetChanged();
    }
}
