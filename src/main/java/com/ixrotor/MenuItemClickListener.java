/*
 * Handles taps on drawer rows. It moves the highlight from the previously tapped row to this one,
 * then passes the row id to MainActivity.selectMenuItem.
 */
package com.ixrotor;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellalio.ixrotor.adapters.MenuAdapter;
import com.tellalio.ixrotor.utils.MenuItem;

class MenuItemClickListener implements AdapterView.OnItemClickListener {

    final MainActivity activity;

    MenuItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

        // Rows without an lblImg view are ignored entirely, including the menu action.
        ImageView imgSel = (ImageView) view.findViewById(R.id.lblImg);

        if (imgSel != null) {
            // Requires the row tag to be an Integer and the image tag to be a MenuItem. A previous
            // row tagged 0 keeps its highlight instead of being restored.
            if (activity.selectedView != null && ((Integer) activity.selectedView.getTag()) != 0) {
                ((TextView) activity.selectedView.findViewById(R.id.lblMessage)).setTextColor(Color.BLACK);
                ImageView imgPrev = (ImageView) activity.selectedView.findViewById(R.id.lblImg);
                imgPrev.setBackgroundResource(((MenuItem) imgPrev.getTag()).iconRes);
                activity.selectedView.setBackgroundDrawable(null);

            }

            MenuItem m1 = (MenuItem) imgSel.getTag();
            // The first row gets the login background and white text instead of a selected icon.
            if (pos == 0) {
                view.setBackgroundResource(R.drawable.mnu_login_bg);
                TextView txt = (TextView) view.findViewById(R.id.lblMessage);
                txt.setTextColor(Color.WHITE);
            } else {
                imgSel.setBackgroundResource(m1.selectedIconRes);
                view.setBackgroundResource(R.drawable.list_item_bg_pressed);
            }
            ((MenuAdapter) activity.menuList.getAdapter()).selectedPosition = m1.iconRes;
            activity.selectedView = view;

            // The adapter row id, not pos, picks the action in selectMenuItem.
            activity.selectMenuItem((int) id);
        }
    }
}
