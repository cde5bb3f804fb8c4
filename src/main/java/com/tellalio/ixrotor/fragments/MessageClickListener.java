/*
 * Handles the message button of ArtistProfileFragment. When the session is logged in it opens the
 * compose screen; otherwise it shows a fixed toast.
 */
package com.tellalio.ixrotor.fragments;

import android.view.View;

import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.SessionManager;

class MessageClickListener implements View.OnClickListener {
	final ArtistProfileFragment owner;

	MessageClickListener(ArtistProfileFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (SessionManager.getInstance().isLoggedIn())
			owner.composeMessage();
		else
			AppUtils.showToast(owner.activity,
					"\u0648\u0627\u0631\u062f \u0646\u0634\u062f\u0647 \u0627\u06cc\u062f");
	}
}
