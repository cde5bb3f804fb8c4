package com.tellalio.ixrotor.fragments;

import android.view.View;

/**
 * Preselects the saved picks from maxSize before showing the picker they came from.
 */
class TypeClickListener implements View.OnClickListener {
	final SearchDialog owner;

	TypeClickListener(SearchDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.stylePicker.setSelectedIds(owner.maxSize);
		owner.stylePicker.show();
	}
}
