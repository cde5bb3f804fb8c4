/*
 * Shows a fixed toast on the search fragment's activity. ProductsLoadCallback posts it to the UI
 * thread when a search response is missing or cannot be read.
 */
package com.tellalio.ixrotor.fragments;

import com.tellalio.ixrotor.utils.AppUtils;

class NetworkErrorToast implements Runnable {
	final ProductsLoadCallback owner;

	NetworkErrorToast(ProductsLoadCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		AppUtils.showToast(
				owner.owner.getActivity(),
				"\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f");
	}
}
