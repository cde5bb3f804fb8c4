package com.tellalio.ixrotor.fragments;

import android.view.View;

/**
 * Preselects the saved picks from typeIds before showing the type picker.
 */
class TypeClickListener implements View.OnClickListener {
	final SearchDialog owner;

	TypeClickListener(SearchDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.typePicker.setSelectedIds(owner.typeIds);
		owner.typePicker.show();
	}
}
