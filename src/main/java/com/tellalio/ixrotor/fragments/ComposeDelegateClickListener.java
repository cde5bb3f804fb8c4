package com.tellalio.ixrotor.fragments;

import android.view.View;

/**
 * Click handler that forwards every tap to the owning fragment's notifyOnUiThread.
 */
class ComposeDelegateClickListener implements android.view.View.OnClickListener {

    final MessageSendFragment owner;

    ComposeDelegateClickListener(MessageSendFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.notifyOnUiThread();
    }
}
