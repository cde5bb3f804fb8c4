/*
 * Handles the logout button of the menu's login row: clears the session through SessionManager,
 * then finishes the activity that the adapter holds.
 */
package com.tellalio.ixrotor.adapters;

import android.view.View;

import com.tellalio.ixrotor.utils.SessionManager;

class LogoutClickListener implements View.OnClickListener {
    final MenuAdapter adapter;

    LogoutClickListener(MenuAdapter menuAdapter) {
        this.adapter = menuAdapter;
    }

    public void onClick(View v) {
        SessionManager.getInstance().logout();
        this.adapter.activity.finish();
    }
}
