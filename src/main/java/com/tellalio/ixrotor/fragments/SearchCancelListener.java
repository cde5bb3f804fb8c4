/*
 * When the loading dialog is cancelled, sets the search fragment's cancelled flag, which the style
 * and category response handlers check before they parse.
 */
package com.tellalio.ixrotor.fragments;

import android.content.DialogInterface;

class SearchCancelListener implements DialogInterface.OnCancelListener {
	final SearchFragment fragment;

	SearchCancelListener(SearchFragment searchFragment) {
		fragment = searchFragment;
	}

	@Override
	public void onCancel(DialogInterface dlg) {
		fragment.cancelled = true;
	}
}
