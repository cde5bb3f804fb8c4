/*
 * Handles the list's more button: adds 3 to the artist page's pageOffset, then has loadPage run on
 * the UI thread.
 */
package com.tellalio.ixrotor.fragments;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
    final PaintingAdapter owner;

    LoadMoreClickListener(PaintingAdapter paintingAdapter) {
        this.owner = paintingAdapter;
    }

    public void onClick(View v) {
        this.owner.owner.pageOffset += 3;
        this.owner.owner.getActivity().runOnUiThread(new LoadMoreRunnable(this));
    }
}
