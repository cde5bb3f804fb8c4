/*
 * Click handler that closes its MessageFragment by calling closeMessage, which pops the fragment
 * from the activity.
 */
package com.tellalio.ixrotor.fragments;

import android.view.View;

class CloseMessageListener implements View.OnClickListener {
    final MessageFragment owner;

    CloseMessageListener(MessageFragment messageFragment) {
        this.owner = messageFragment;
    }

    @Override
    public void onClick(View v) {
        owner.closeMessage();
    }
}
