package com.tellalio.ixrotor.fragments;

import android.widget.ArrayAdapter;

import java.util.Vector;

/**
 * Posted to the UI thread to append a new page of items and redraw the list.
 */
class AdapterRefreshRunnable implements Runnable {
    final ItemListResponseHandler handler;

    private final Vector page;

    AdapterRefreshRunnable(ItemListResponseHandler handler, Vector page) {
        this.handler = handler;
        this.page = page;
    }

    @Override
    public void run() {
        handler.host.items.addAll(page);
        ((ArrayAdapter) handler.host.listView.getAdapter()).notifyDataSetChanged();
    }
}
