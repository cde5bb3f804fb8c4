package com.tellalio.ixrotor.fragments;

class ArtUpdateTask implements Runnable {
	final ArtClickListener clickListener;

	ArtUpdateTask(ArtClickListener artClickListener) {
		clickListener = artClickListener;
	}

	@Override
	public void run() {
		// Sends the "honar" filter with the offset that the click has already advanced.
		clickListener.fragment.requestArtsPage(clickListener.fragment.createMyArtsCallback(), "honar", clickListener.fragment.artsPage);
	}
}
