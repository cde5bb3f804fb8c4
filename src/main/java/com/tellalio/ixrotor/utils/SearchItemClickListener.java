/*
 * Toggles the checkbox stored in the tag of the tapped row or label; the box's own change listener
 * then updates the selection.
 */
package com.tellalio.ixrotor.utils;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;

class SearchItemClickListener implements OnClickListener {
	final SearchItemAdapter adapter;

	SearchItemClickListener(SearchItemAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		CheckBox c = (CheckBox) v.getTag();
		c.setChecked(!c.isChecked());
	}
}
