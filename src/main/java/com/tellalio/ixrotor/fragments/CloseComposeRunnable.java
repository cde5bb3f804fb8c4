/*
 * When run, pops the given MessageSendFragment through its activity's popFragment.
 */
package com.tellalio.ixrotor.fragments;

class CloseComposeRunnable implements Runnable {

    final MessageSendFragment owner;

    CloseComposeRunnable(MessageSendFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.popFragment(owner);
    }
}
