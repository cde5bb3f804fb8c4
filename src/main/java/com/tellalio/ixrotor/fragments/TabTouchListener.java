/*
 * Highlights the AboutTabsFragment tab touched last. On touch-down the previous topButton gets the
 * default background and 10dp vertical padding, and the touched view becomes topButton.
 */
package com.tellalio.ixrotor.fragments;

import android.view.MotionEvent;
import android.view.View;

import com.ixrotor.R;
import com.tellalio.ixrotor.utils.UiUtils;

class TabTouchListener implements View.OnTouchListener {
	final AboutTabsFragment owner;

	TabTouchListener(AboutTabsFragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			owner.topButton.setBackgroundResource(R.drawable.about_top_button_def);
			int padding = UiUtils.dpToPx(10);
			owner.topButton.setPadding(0, padding, 0, padding);
			v.setBackgroundResource(R.drawable.about_top_button);
			owner.topButton = v;
		}

		// Returning false leaves the event to other handlers, such as click listeners.
		return false;
	}
}
