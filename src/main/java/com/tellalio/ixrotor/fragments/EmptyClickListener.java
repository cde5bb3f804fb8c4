/*
 * Click listener for AboutTabsFragment whose onClick does nothing, so a view using it consumes
 * taps.
 */
package com.tellalio.ixrotor.fragments;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
	final AboutTabsFragment owner;

	EmptyClickListener(AboutTabsFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
	}
}
