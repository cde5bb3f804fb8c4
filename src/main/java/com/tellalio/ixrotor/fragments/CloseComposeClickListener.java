package com.tellalio.ixrotor.fragments;

import android.view.View;

/**
 * Click handler that forwards every tap to the owning fragment's closeOnUiThread.
 */
class CloseComposeClickListener implements View.OnClickListener {

    final MessageSendFragment owner;

    CloseComposeClickListener(MessageSendFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // A click callback already runs on the UI thread; how to close is left to the owner.
        owner.closeOnUiThread();
    }
}
