/*
 * Runnable that LikeResponseListener posts to the UI thread; it passes the like count view and the
 * raw server response to handleLikeResponse on the product fragment, reached through the listener
 * chain.
 */
package com.tellalio.ixrotor.fragments;

import android.widget.TextView;

class LikeResponseUpdate implements Runnable {
	final LikeResponseListener listener;
	private final TextView likeView;
	private final String response;

	LikeResponseUpdate(LikeResponseListener likeResponseListener,
			TextView likeView, String response) {
		listener = likeResponseListener;
		this.likeView = likeView;
		this.response = response;
	}

	@Override
	public void run() {
		listener.listener.clickListener.fragment.handleLikeResponse(likeView, response);
	}
}
