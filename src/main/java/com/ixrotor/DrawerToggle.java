/*
 * Drawer toggle built by MainActivity.setupDrawer and registered as the DrawerLayout listener. Its
 * open and close callbacks are overridden with empty bodies that do not call the superclass, so
 * those two events run no code here.
 */
package com.ixrotor;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class DrawerToggle extends ActionBarDrawerToggle {

    final MainActivity activity;

    DrawerToggle(MainActivity activity, Activity activity1, DrawerLayout drawerLayout, int drawerImageRes, int openDrawerContentDescRes,
                 int closeDrawerContentDescRes) {
        super(activity1, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = activity;
    }

    @Override
    public void onDrawerClosed(View view) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }
}
