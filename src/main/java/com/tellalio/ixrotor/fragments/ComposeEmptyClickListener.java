/*
 * Does nothing when clicked; any view it is attached to becomes clickable, so taps there are
 * consumed without effect.
 */
package com.tellalio.ixrotor.fragments;

import android.view.View;

class ComposeEmptyClickListener implements View.OnClickListener {

    final MessageSendFragment owner;

    ComposeEmptyClickListener(MessageSendFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
