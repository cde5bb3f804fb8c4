/*
 * Forwards a click on SearchDialog's OK button to the dialog's SearchListener, passing the dialog
 * itself.
 */
package com.tellalio.ixrotor.fragments;

import android.view.View;

class SearchOkClickListener implements View.OnClickListener {
	final SearchDialog owner;

	SearchOkClickListener(SearchDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.listener.onSearch(owner);
	}
}
