package com.tellalio.ixrotor.fragments;

class FollowUpdateTask implements Runnable {
	final FollowClickListener clickListener;

	FollowUpdateTask(FollowClickListener followClickListener) {
		clickListener = followClickListener;
	}

	@Override
	public void run() {
		// Sends the "followed" filter with the offset that the click has already advanced.
		clickListener.fragment.requestArtsPage(clickListener.fragment.createRefreshCallback(), "followed", clickListener.fragment.followedPage);
	}
}
