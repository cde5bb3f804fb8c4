package com.tellalio.ixrotor.fragments;

import android.widget.ArrayAdapter;

/**
 * Posted to the UI thread so the list redraws after new items have been appended.
 */
class AdapterRefreshRunnable implements Runnable {
    final ItemListResponseHandler handler;

    AdapterRefreshRunnable(ItemListResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        ((ArrayAdapter) handler.host.listView.getAdapter()).notifyDataSetChanged();
    }
}
