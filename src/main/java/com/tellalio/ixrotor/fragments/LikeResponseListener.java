package com.tellalio.ixrotor.fragments;

import android.widget.TextView;

import com.tellalio.ixrotor.utils.ResponseCallback;

class LikeResponseListener implements ResponseCallback {
	final LikeAnimationListener listener;
	private final TextView likeView;

	LikeResponseListener(LikeAnimationListener likeAnimationListener, TextView txtLikeCount) {
		listener = likeAnimationListener;
		likeView = txtLikeCount;
	}

	@Override
	public void onResponse(String response, String error) {

		// A null or empty response is dropped with no feedback. Other responses are passed to the
		// UI thread because the view must change there.
		if (response != null && response.length() > 0)
			listener.clickListener.fragment
			.getActivity().runOnUiThread(new LikeResponseUpdate(this, likeView, response));
	}
}
