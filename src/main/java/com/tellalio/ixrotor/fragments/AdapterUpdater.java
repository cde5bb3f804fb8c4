/*
 * Posted to the UI thread by ProductsLoadCallback, it gives the search fragment's result list a
 * new ProductAdapter.
 */
package com.tellalio.ixrotor.fragments;

class AdapterUpdater implements Runnable {
	final ProductsLoadCallback owner;

	AdapterUpdater(ProductsLoadCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.owner.resultList.setAdapter(new ProductAdapter(owner.owner,
				owner.owner.getActivity()));
	}
}
