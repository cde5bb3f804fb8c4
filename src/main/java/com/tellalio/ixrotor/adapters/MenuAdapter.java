/*
 * Feeds the navigation menu list with one row per MenuItem. When the session is logged in,
 * position 0 is a freshly built login row showing the user name with logout and messages buttons.
 * Otherwise position 0 is an ordinary row restyled as a header. Each ordinary row stores its
 * position as its tag, its icon view stores the MenuItem, and its text view stores the icon view,
 * so resetSelection and row recycling can find them again.
 */
package com.tellalio.ixrotor.adapters;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrotor.MainActivity;
import com.ixrotor.R;
import com.tellalio.ixrotor.fragments.LoginListener;
import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.MenuItem;
import com.tellalio.ixrotor.utils.SessionManager;
import com.tellalio.ixrotor.utils.UiUtils;

import java.util.List;

public class MenuAdapter extends BaseAdapter {
    MainActivity activity;
    public int selectedPosition;
    private List items;
    /**
     * Icon view whose background resetSelection restores; its tag must be the MenuItem that
     * getView sets on every icon view.
     */
    private ImageView selectedView;

    /**
     * Stores the activity and the item list; items must hold MenuItem objects because getMenuItem
     * casts each one.
     */
    public MenuAdapter(MainActivity mainActivity, List items, LoginListener loginListener) {
        this.activity = mainActivity;
        this.items = items;
    }

    /**
     * Built anew on every call and never recycled, since it carries no Integer tag; both buttons'
     * click listeners reach the activity through this adapter.
     */
    private View createLoginRow(ViewGroup parentView) {
        View loginRow = this.activity.getLayoutInflater().inflate(R.layout.menu_row_login_item, parentView, false);
        TextView userNameLabel = (TextView) loginRow.findViewById(R.id.lblUserName);
        userNameLabel.setText(SessionManager.getInstance().getUserName());
        userNameLabel.setTypeface(AppUtils.getPrimaryTypeface(this.activity));
        TextView logoutButton = (TextView) loginRow.findViewById(R.id.btnExit);
        logoutButton.setTypeface(AppUtils.getPrimaryTypeface(this.activity));
        logoutButton.setOnClickListener(new LogoutClickListener(this));
        TextView messagesButton = (TextView) loginRow.findViewById(R.id.btnMessages);
        messagesButton.setTypeface(AppUtils.getPrimaryTypeface(this.activity));
        messagesButton.setOnClickListener(new MessagesClickListener(this));
        return loginRow;
    }

    public MenuItem getMenuItem(int i) {
        return (MenuItem) this.items.get(i);
    }

    /**
     * Puts the icon back as the remembered view's background, reading the MenuItem from that
     * view's tag; does nothing while no view is remembered.
     */
    public void resetSelection() {
        if (this.selectedView != null) {
            this.selectedView.setBackgroundResource(((MenuItem) this.selectedView.getTag()).iconRes);
        }
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int i) {
        return getMenuItem(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        View row;
        MenuItem menuItem = getMenuItem(i);
        if (i == 0 && SessionManager.getInstance().loggedIn) {
            row = createLoginRow(viewGroup);
        } else {
            // Only an ordinary row is reused: the login row lacks the text view, and row 0 keeps
            // the header's background and padding.
            if (view == null || !(view.getTag() instanceof Integer) || view.getTag().equals(0)) {
                row = this.activity.getLayoutInflater().inflate(R.layout.menu_row_item, viewGroup, false);
            } else {
                row = view;
            }
            TextView textView = (TextView) row.findViewById(R.id.lblMessage);
            row.setTag(Integer.valueOf(i));
            MenuItem rowItem = menuItem;
            if (i == 0) {
                row.setBackgroundResource(R.drawable.mnu_login_bg);
                // Header spacing: the bottom padding is seven times the top, so 5 dp on top gives
                // 35 dp below.
                int dp = UiUtils.dpToPx(5);
                row.setPadding(0, dp, 0, dp * 7);
                textView.setTextColor(Color.WHITE);
            } else {
                textView.setTextColor(Color.BLACK);
            }
            textView.setText(rowItem.title);
            textView.setTypeface(AppUtils.getPrimaryTypeface(this.activity));
            ImageView imageView = (ImageView) row.findViewById(R.id.lblImg);
            imageView.setTag(rowItem);
            textView.setTag(imageView);
            imageView.setBackgroundResource(rowItem.iconRes);
        }
        return row;
    }
}
