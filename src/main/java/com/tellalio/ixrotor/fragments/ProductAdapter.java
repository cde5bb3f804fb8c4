/*
 * Lists the search fragment's results as right-aligned text rows, each showing an Art's name.
 */
package com.tellalio.ixrotor.fragments;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tellalio.ixrotor.model.Art;
import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.UiUtils;

class ProductAdapter extends ArrayAdapter {
	final SearchFragment owner;

	public ProductAdapter(SearchFragment owner, Context context) {
		// The layout given to ArrayAdapter is never inflated, since getView builds its own rows.
		super(context, android.R.layout.simple_list_item_checked);
		this.owner = owner;
	}

	/**
	 * Counts owner.searchResults directly, so the list follows whichever Vector the fragment holds
	 * at the time; ArrayAdapter's own list is not used.
	 */
	@Override
	public int getCount() {
		return owner.searchResults.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new TextView is made on every call, and each result must be an Art or the cast below
		// fails.
		TextView txt = new TextView(owner.getActivity());
		txt.setGravity(Gravity.RIGHT);
		txt.setTypeface(AppUtils.getPrimaryTypeface(owner
				.getActivity()));
		txt.setText(((Art) owner.searchResults.elementAt(position)).name);
		int padding = UiUtils.dpToPx(10);
		txt.setPadding(padding, padding, padding, padding);
		txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		return txt;
	}
}
