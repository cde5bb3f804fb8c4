/*
 * Runnable that asks the click listener's fragment for another page of its own arts, passing
 * "honar" and the fragment's current myArtsPage.
 */
package com.tellalio.ixrotor.fragments;

class MoreMyArtsTask implements Runnable {
	final MoreMyArtsClickListener clickListener;

	MoreMyArtsTask(MoreMyArtsClickListener moreMyArtsClickListener) {
		clickListener = moreMyArtsClickListener;
	}

	@Override
	public void run() {
		clickListener.fragment.requestArtsPage(clickListener.fragment.createMyArtsCallback(), "honar", clickListener.fragment.myArtsPage);
	}
}
