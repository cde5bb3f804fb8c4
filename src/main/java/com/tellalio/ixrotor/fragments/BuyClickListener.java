/*
 * Click listener for the buy button that opens the product page: it joins AppUtils.pageUrl, the
 * product id read from the fragment on each click, a slash and the product name, as given, and
 * passes the URL to UiUtils.openUrl.
 */
package com.tellalio.ixrotor.fragments;

import android.view.View;

import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.UiUtils;

class BuyClickListener implements View.OnClickListener {
	final ProductDetailFragment fragment;
	private final String productName;

	BuyClickListener(ProductDetailFragment productDetailFragment, String productName) {
		fragment = productDetailFragment;
		this.productName = productName;
	}

	@Override
	public void onClick(View v) {
		int productId = fragment.product.id;
		UiUtils.openUrl(AppUtils.pageUrl + productId + "/" + productName, fragment.getActivity());
	}
}
