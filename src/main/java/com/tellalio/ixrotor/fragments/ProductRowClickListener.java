/*
 * Click listener for the product detail row; it keeps a reference to that fragment, and its click
 * handler takes no action.
 */
package com.tellalio.ixrotor.fragments;

import android.view.View;

class ProductRowClickListener implements View.OnClickListener {
	final ProductDetailFragment fragment;

	ProductRowClickListener(ProductDetailFragment productDetailFragment) {
		fragment = productDetailFragment;
	}

	@Override
	public void onClick(View v) {
	}
}
