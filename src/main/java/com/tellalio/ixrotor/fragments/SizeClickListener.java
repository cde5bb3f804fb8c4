package com.tellalio.ixrotor.fragments;

import android.view.View;

/**
 * Preselects the saved picks from sizeIds before showing the size picker.
 */
class SizeClickListener implements View.OnClickListener {
	final SearchDialog owner;

	SizeClickListener(SearchDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.sizePicker.setSelectedIds(owner.sizeIds);
		owner.sizePicker.show();
	}
}
