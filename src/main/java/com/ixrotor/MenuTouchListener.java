/*
 * Touch listener on the drawer list. It clears the adapter's selection on every touch action
 * except ACTION_DOWN, such as move, up or cancel.
 */
package com.ixrotor;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.tellalio.ixrotor.adapters.MenuAdapter;

class MenuTouchListener implements View.OnTouchListener {

    final MainActivity activity;

    MenuTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            ListView lv = (ListView) v;
            MenuAdapter ma = (MenuAdapter) lv.getAdapter();
            ma.resetSelection();
        }
        // Returning false leaves the event unconsumed, so the ListView still scrolls and delivers
        // item clicks.
        return false;
    }
}
