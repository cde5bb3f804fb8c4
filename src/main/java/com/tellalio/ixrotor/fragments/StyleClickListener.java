package com.tellalio.ixrotor.fragments;

import android.view.View;

/**
 * Preselects the saved picks from categories before showing the picker they came from.
 */
class StyleClickListener implements View.OnClickListener {
	final SearchDialog owner;

	StyleClickListener(SearchDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.typePicker.setSelectedIds(owner.categories);
		owner.typePicker.show();
	}
}
