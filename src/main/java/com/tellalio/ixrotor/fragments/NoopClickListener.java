/*
 * Click handler that does nothing; attaching it makes a view consume taps without any other
 * effect.
 */
package com.tellalio.ixrotor.fragments;

import android.view.View;

class NoopClickListener implements View.OnClickListener {
    final MessageFragment owner;

    NoopClickListener(MessageFragment messageFragment) {
        this.owner = messageFragment;
    }

    @Override
    public void onClick(View v) {
    }
}
