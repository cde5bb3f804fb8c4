/*
 * Builds the rows of the artist list from the fragment's shared items Vector, which
 * ArtistListResponseHandler fills before SetAdapterRunnable installs this adapter.
 */
package com.tellalio.ixrotor.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tellalio.ixrotor.utils.AppConfig;
import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.UiUtils;
import com.tellalio.ixrotor.utils.UserInfo;

class ArtistListAdapter extends ArrayAdapter {
    final ArtistListFragment fragment;

    public ArtistListAdapter(ArtistListFragment fragment, Context context) {
        super(context, android.R.layout.simple_list_item_checked);
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // The super constructor is given no objects, so the row count comes from fragment.items,
        // not from the ArrayAdapter's own storage.
        return fragment.items.size();
    }

    @Override
    public View getView(int position, View convert, ViewGroup parent) {

        // A new TextView is built for every row and convert is ignored; each row is 40dp high with
        // 5dp padding on every side.
        TextView tvItem = new TextView(fragment.getActivity());
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, UiUtils.dpToPx(40));
        int v = UiUtils.dpToPx(5);
        tvItem.setPadding(v, v, v, v);
        tvItem.setLayoutParams(params);
        // Each element of items is cast to UserInfo, so the Vector must hold only UserInfo
        // objects.
        UserInfo ui = (UserInfo) fragment.items.elementAt(position);
        tvItem.setText(ui.getName());
        tvItem.setBackgroundDrawable(AppConfig.getItemBackground());

        tvItem.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        Typeface tf = AppUtils.getPrimaryTypeface(fragment.getActivity());
        tvItem.setTypeface(tf);
        tvItem.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

        return tvItem;

    }
}
