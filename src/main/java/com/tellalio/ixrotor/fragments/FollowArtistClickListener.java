/*
 * Handles the follow button of ArtistProfileFragment. A logged-in user triggers requestFollow;
 * anyone else gets a fixed toast and no request is sent.
 */
package com.tellalio.ixrotor.fragments;

import android.view.View;

import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.SessionManager;

class FollowArtistClickListener implements View.OnClickListener {
	final ArtistProfileFragment owner;

	FollowArtistClickListener(ArtistProfileFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (SessionManager.getInstance().isLoggedIn())
			owner.requestFollow();
		else
			AppUtils.showToast(owner.activity,
					"\u0648\u0627\u0631\u062f \u0646\u0634\u062f\u0647 \u0627\u06cc\u062f");
	}
}
