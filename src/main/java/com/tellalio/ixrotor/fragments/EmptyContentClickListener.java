/*
 * Does nothing on click; ArtistProfileFragment attaches it to its content area so that area
 * absorbs taps.
 */
package com.tellalio.ixrotor.fragments;

import android.view.View;

class EmptyContentClickListener implements View.OnClickListener {
	final ArtistProfileFragment owner;

	EmptyContentClickListener(ArtistProfileFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
	}
}
