/*
 * Empty click handler for the inbox screen's content layout; attaching it makes the layout
 * clickable, so taps on it do nothing.
 */
package com.tellalio.ixrotor.fragments;

import android.view.View;

class MessagesRootClickListener implements View.OnClickListener {

    final MessagesFragment owner;

    MessagesRootClickListener(MessagesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
