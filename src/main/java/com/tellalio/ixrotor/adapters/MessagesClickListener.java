/*
 * Opens the messages screen from the menu's login row by pushing a new MessagesFragment onto the
 * adapter's activity on each click.
 */
package com.tellalio.ixrotor.adapters;

import android.view.View;

import com.tellalio.ixrotor.fragments.MessagesFragment;

class MessagesClickListener implements View.OnClickListener {
    final MenuAdapter adapter;

    MessagesClickListener(MenuAdapter menuAdapter) {
        this.adapter = menuAdapter;
    }

    public void onClick(View v) {
        this.adapter.activity.pushFragment(new MessagesFragment(this.adapter.activity));
    }
}
