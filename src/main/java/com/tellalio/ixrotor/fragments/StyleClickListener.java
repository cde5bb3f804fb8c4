package com.tellalio.ixrotor.fragments;

import android.view.View;

/**
 * Preselects the saved picks from styleIds before showing the style picker.
 */
class StyleClickListener implements View.OnClickListener {
	final SearchDialog owner;

	StyleClickListener(SearchDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.stylePicker.setSelectedIds(owner.styleIds);
		owner.stylePicker.show();
	}
}
