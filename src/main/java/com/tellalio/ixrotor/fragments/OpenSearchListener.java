/*
 * Opens a new SearchDialog with no saved size, type or style ids, whose OK button runs the
 * fragment's createSearchCallback() listener.
 */
package com.tellalio.ixrotor.fragments;

import android.view.View;

class OpenSearchListener implements View.OnClickListener {
	final SearchFragment owner;

	OpenSearchListener(SearchFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		SearchDialog dialog = new SearchDialog(owner, owner.getActivity(),
				owner.createSearchCallback(), null, null,
				null);
		dialog.show();
	}
}
