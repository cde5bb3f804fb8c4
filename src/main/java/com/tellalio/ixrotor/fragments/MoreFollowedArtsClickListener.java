/*
 * On click, advances the fragment's followedPage by 5 and posts a MoreFollowedArtsTask to the UI
 * thread to request that page.
 */
package com.tellalio.ixrotor.fragments;

import android.view.View;

class MoreFollowedArtsClickListener implements View.OnClickListener {
	final ArtistsFragment fragment;

	MoreFollowedArtsClickListener(ArtistsFragment artistsFragment) {
		fragment = artistsFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.followedPage += 5;
		fragment.getActivity().runOnUiThread(new MoreFollowedArtsTask(this));
	}
}
