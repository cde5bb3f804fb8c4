/*
 * Share button listener. It builds the same product page URL as the buy button (pageUrl, id,
 * slash, name), appends it as is to AppUtils.bookmarkUrl and opens the result with
 * UiUtils.openUrl.
 */
package com.tellalio.ixrotor.fragments;

import android.view.View;

import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.UiUtils;

class ShareClickListener implements View.OnClickListener {
	final ProductDetailFragment fragment;
	private final String productName;

	ShareClickListener(ProductDetailFragment productDetailFragment, String productName) {
		fragment = productDetailFragment;
		this.productName = productName;
	}

	@Override
	public void onClick(View v) {
		int productId = fragment.product.id;
		// For example, id 42 and name X give pageUrl followed by "42/X".
		String pageUrl = AppUtils.pageUrl + productId + "/" + productName;
		UiUtils.openUrl(AppUtils.bookmarkUrl + pageUrl, fragment.getActivity());
	}
}
