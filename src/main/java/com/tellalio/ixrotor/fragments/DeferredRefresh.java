/*
 * Runnable that calls showArts and then showArtists on the owner of the given ArtsRefreshCallback.
 */
package com.tellalio.ixrotor.fragments;

class DeferredRefresh implements Runnable {
	final ArtsRefreshCallback owner;

	DeferredRefresh(ArtsRefreshCallback refreshCallback) {
		owner = refreshCallback;
	}

	@Override
	public void run() {
		owner.owner.showArts();
		owner.owner.showArtists();
	}
}
