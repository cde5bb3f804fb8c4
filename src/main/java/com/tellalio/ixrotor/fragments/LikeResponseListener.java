package com.tellalio.ixrotor.fragments;

import android.widget.TextView;

import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.ResponseCallback;

class LikeResponseListener implements ResponseCallback {
	final LikeAnimationListener listener;
	private final TextView likeView;

	LikeResponseListener(LikeAnimationListener likeAnimationListener, TextView txtLikeCount) {
		listener = likeAnimationListener;
		likeView = txtLikeCount;
	}

	@Override
	public void onResponse(String response, String statusCode) {
		// The fragment may have been detached before the reply came back.
		if (listener.clickListener.fragment.getActivity() == null) return;

		// A null or empty response shows the connection notice. Other responses are passed to the
		// UI thread because the view must change there.
		if (response != null && response.length() > 0)
			listener.clickListener.fragment
			.getActivity().runOnUiThread(new LikeResponseUpdate(this, likeView, response));
		else
			AppUtils.showToast(listener.clickListener.fragment.getActivity(), "اتصال به اینترنت را بررسی کنید");
	}
}
