/*
 * Sets a new MessagesAdapter on the fragment's list so it shows the current messages vector; it
 * must run on the UI thread because it touches a view.
 */
package com.tellalio.ixrotor.fragments;

class MessagesShowRunnable implements Runnable {

    final MessagesFragment owner;

    MessagesShowRunnable(MessagesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MessagesAdapter adapter = new MessagesAdapter(owner);
        owner.getMessageList().setAdapter(adapter);
    }
}
