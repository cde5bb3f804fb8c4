/*
 * Handles the "more" button at the end of the profile list by advancing the host's page index and
 * scheduling the next product load.
 */
package com.tellalio.ixrotor.fragments;

import android.view.View;

class MoreButtonClickListener implements View.OnClickListener {
    final ProfilePaintingAdapter adapter;

    MoreButtonClickListener(ProfilePaintingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
            // The index moves by 3 before the load is posted, so the load reads the new value; for
            // example, 0 becomes 3.
            adapter.host.pageIndex += 3;
            adapter.host.getActivity().runOnUiThread(new LoadMoreProductsRunnable(this));
    }

}
