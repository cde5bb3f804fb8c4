/*
 * Opens the detail screen for a tapped product image: it builds a ProductDetailFragment from the
 * Art in the view's tag and the artists fragment's activity, and pushes it onto that activity.
 */
package com.tellalio.ixrotor.fragments;

import android.view.View;

import com.tellalio.ixrotor.model.Art;

class ProductImageClickListener implements View.OnClickListener {
	final ArtistsFragment fragment;

	ProductImageClickListener(ArtistsFragment artistsFragment) {
		fragment = artistsFragment;
	}

	@Override
	public void onClick(View v) {
		// The clicked image must carry its Art as its tag.
		Art selectedArt = (Art) v.getTag();
		ProductDetailFragment pdf = new ProductDetailFragment(fragment.activity, selectedArt);
		fragment.activity.pushFragment(pdf);
	}
}
