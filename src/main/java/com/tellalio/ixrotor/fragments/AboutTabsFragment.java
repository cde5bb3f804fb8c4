/*
 * Builds a screen of three tabs as a FragmentTabHost created in code, with child fragments
 * AboutFragment, LinksFragment and ContactFragment in that order. Each tab label is a centered
 * TextView made by createTabIndicator, with the primary typeface and a TabTouchListener bound to
 * this fragment. The first label gets a different background from the other two and is kept in
 * topButton. The host reports tab changes to this fragment, which also implements the pager
 * callbacks.
 */
package com.tellalio.ixrotor.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.ixrotor.R;
import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.UiUtils;

/**
 * Tab fragment represents a button for each tab
 */
public class AboutTabsFragment extends Fragment implements ViewPager.OnPageChangeListener, TabHost.OnTabChangeListener {
	/** Top button for tabs */
	View topButton;
	/** Tabs parent layout */
	private FragmentTabHost tabHost;

	/**
	 * Builds one tab label with text size 18 dip, 10 dp of padding at top and bottom, no side
	 * padding and the default tab background; touches on it go to a TabTouchListener that holds
	 * this fragment.
	 */
	private View createTabIndicator(String title) {
		TextView t = new TextView(getActivity());
		t.setBackgroundResource(R.drawable.about_top_button_def);

		Typeface typeFace = AppUtils.getPrimaryTypeface(getActivity());
		t.setTypeface(typeFace);
		t.setText(title);
		t.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		t.setGravity(Gravity.CENTER);
		int padding = UiUtils.dpToPx(10);
		t.setPadding(0, padding, 0, padding);
		t.setOnTouchListener(new TabTouchListener(this));
		return t;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// setup must run before any addTab call, and the tab fragments are managed by this
		// fragment's child fragment manager rather than the activity's.
		tabHost = new FragmentTabHost(getActivity());
		tabHost.setBackgroundColor(0xffeeeeee);
		tabHost.setOnTabChangedListener(this);
		tabHost.setup(getActivity(), getChildFragmentManager(), R.layout.empty_layout);
		tabHost.setOnClickListener(new EmptyClickListener(this));

		// Tags passed to newTabSpec, one for each of the three tabs.
		String child1 = "child1";
		String child2 = "child2";
		String child3 = "child3";

		View tab1 = createTabIndicator("\u062f\u0631\u0628\u0627\u0631\u0647 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631");
		// Only the first label is kept in topButton, and it alone is given this background instead
		// of the default one from createTabIndicator.
		topButton = tab1;
		topButton.setBackgroundResource(R.drawable.about_top_button);
		int padding = UiUtils.dpToPx(10);
		// The padding is set again after the background change because a new background drawable
		// can bring its own padding.
		topButton.setPadding(0, padding, 0, padding);

		// Each tab pairs a label with a fragment class and null arguments; the host creates that
		// fragment when its tab is shown.
		TabHost.TabSpec tabSpec = tabHost.newTabSpec(child1).setIndicator(tab1);
		tabHost.addTab(tabSpec, AboutFragment.class, null);

		View tab2 = createTabIndicator("\u0644\u06cc\u0646\u06a9 \u0647\u0627");
		tabSpec = tabHost.newTabSpec(child2).setIndicator(tab2);
		tabHost.addTab(tabSpec, LinksFragment.class, null);

		View tab3 = createTabIndicator("\u062a\u0645\u0627\u0633 \u0628\u0627 \u0645\u0627");
		tabSpec = tabHost.newTabSpec(child3).setIndicator(tab3);
		tabHost.addTab(tabSpec, ContactFragment.class, null);

		return tabHost;
	}

	@Override
	public void onPageSelected(int value) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int value) {
	}

	@Override
	public void onTabChanged(String tabId) {
	}
}
