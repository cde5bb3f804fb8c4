/*
 * Handles a tap on the like button. Without a logged-in session it shows a fixed message.
 * Otherwise it swaps the button background, plays the zoom-in animation, and the
 * LikeAnimationListener sends the request when the animation ends.
 */
package com.tellalio.ixrotor.fragments;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.ixrotor.R;
import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.SessionManager;

/**
 * likes the product
 */
class LikeClickListener implements View.OnClickListener {
	final ProductDetailFragment fragment;
	private final TextView likeView;
	
	/**
	 * @param productDetailFragment - fragment of the product to like
	 * @param txtLikeCount - view to update on success
	 */
	LikeClickListener(ProductDetailFragment productDetailFragment, TextView txtLikeCount) {
		fragment = productDetailFragment;
		likeView = txtLikeCount;
	}

	@Override
	public void onClick(View selectedView) {
		SessionManager session = SessionManager.getInstance();
		// The login state is read from the shared SessionManager instance, and no request is sent
		// while loggedIn is false.
		if (!session.loggedIn) {
			AppUtils.showToast(fragment.activity, "\u0648\u0627\u0631\u062f \u0646\u0634\u062f\u0647 \u0627\u06cc\u062f");
		}
		else {
			// The background changes before the server answers, and nothing in the like flow sets
			// it back afterwards.
			selectedView.setBackgroundResource(R.drawable.btn_unlike);
			selectedView.postInvalidate();
			Animation zoomIn = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.zoom_in);
			zoomIn.setAnimationListener(new LikeAnimationListener(this, likeView));
			// The request waits for this animation to finish, because it is sent from the
			// listener's onAnimationEnd.
			selectedView.startAnimation(zoomIn);
		}
	}
}
