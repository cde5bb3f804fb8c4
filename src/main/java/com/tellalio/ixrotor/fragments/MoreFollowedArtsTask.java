/*
 * Requests the followed arts at the fragment's current followedPage, with the filter "followed"
 * and a new callback from createRefreshCallback.
 */
package com.tellalio.ixrotor.fragments;

class MoreFollowedArtsTask implements Runnable {
	final MoreFollowedArtsClickListener clickListener;

	MoreFollowedArtsTask(MoreFollowedArtsClickListener moreFollowedArtsClickListener) {
		clickListener = moreFollowedArtsClickListener;
	}

	@Override
	public void run() {
		clickListener.fragment.requestArtsPage(clickListener.fragment.createRefreshCallback(), "followed", clickListener.fragment.followedPage);
	}
}
