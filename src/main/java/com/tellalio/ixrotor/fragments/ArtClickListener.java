package com.tellalio.ixrotor.fragments;

import android.view.View;

class ArtClickListener implements View.OnClickListener {
	final ArtistsFragment fragment;

	ArtClickListener(ArtistsFragment artistsFragment) {
		fragment = artistsFragment;
	}

	@Override
	public void onClick(View v) {
		// The page offset moves by 5 before the request, so the request asks for the next block.
		fragment.artsPage += 5;
		fragment.getActivity().runOnUiThread(new ArtUpdateTask(this));
	}
}
