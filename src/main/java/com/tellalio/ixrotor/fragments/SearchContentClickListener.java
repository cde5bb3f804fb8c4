/*
 * Click listener for the search content layout; it holds the search fragment and its handler takes
 * no action.
 */
package com.tellalio.ixrotor.fragments;

import android.view.View;

class SearchContentClickListener implements View.OnClickListener {
	final SearchFragment fragment;

	SearchContentClickListener(SearchFragment searchFragment) {
		fragment = searchFragment;
	}

	@Override
	public void onClick(View v) {
	}
}
