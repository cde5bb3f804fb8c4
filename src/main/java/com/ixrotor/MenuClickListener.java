/*
 * Click handler on the header views. It opens the drawer when the menu list is not visible and
 * closes it otherwise.
 */
package com.ixrotor;

import android.view.View;

// drawer listener
class MenuClickListener implements View.OnClickListener {

    final MainActivity activity;

    MenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.menuList.getVisibility() != View.VISIBLE)
            activity.drawerLayout.openDrawer(activity.menuList);
        else
            activity.drawerLayout.closeDrawer(activity.menuList);
    }
}
