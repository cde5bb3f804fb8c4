/*
 * Sends the like request once the zoom animation on the like button ends. It puts the product id
 * into a JSON object, Base64-encodes the JSON and sends it in a body of the form req= followed by
 * the encoded text through an HttpRequestThread. The reply goes to a LikeResponseListener that
 * holds the like count view.
 */
package com.tellalio.ixrotor.fragments;

import android.view.animation.Animation;
import android.widget.TextView;

import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.HttpRequestThread;
import com.tellalio.ixrotor.utils.NameValuePair;

import java.util.Vector;

class LikeAnimationListener implements Animation.AnimationListener {
	final LikeClickListener clickListener;
	private final TextView likeView;

	LikeAnimationListener(LikeClickListener likeClickListener, TextView txtLikeCount) {
		clickListener = likeClickListener;
		likeView = txtLikeCount;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		int productId = clickListener.fragment.product.id;
		LikeResponseListener postListener = new LikeResponseListener(this, likeView);

		Vector<NameValuePair> params = new Vector<NameValuePair>();
		// The id is sent as a string, for example id 17 becomes product_id "17", before the
		// parameters are turned into JSON.
		params.add(new NameValuePair("product_id", "" + productId));
		String jsonStr = AppUtils.buildJson(params);
		String data = AppUtils.base64Encode(jsonStr);
		new HttpRequestThread(AppUtils.productLikeUrl, "req=" + data, 1, postListener, clickListener.fragment.getActivity()).start();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
