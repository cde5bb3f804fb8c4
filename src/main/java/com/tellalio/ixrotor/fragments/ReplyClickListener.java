/*
 * Click handler that pushes onto the activity a MessageSendFragment built from the open message,
 * its activity and its listener.
 */
package com.tellalio.ixrotor.fragments;

import android.view.View;

class ReplyClickListener implements View.OnClickListener {
    final MessageFragment owner;

    ReplyClickListener(MessageFragment messageFragment) {
        this.owner = messageFragment;
    }

    @Override
    public void onClick(View v) {
        owner.activity.pushFragment(new MessageSendFragment(owner.message, owner.activity, owner.listener));
    }
}
