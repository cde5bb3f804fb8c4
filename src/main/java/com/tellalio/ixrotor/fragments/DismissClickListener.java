/*
 * Closes the owning SearchDialog on click; SearchDialog attaches it to its cancel button.
 */
package com.tellalio.ixrotor.fragments;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final SearchDialog owner;

	DismissClickListener(SearchDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dismiss();
	}
}
