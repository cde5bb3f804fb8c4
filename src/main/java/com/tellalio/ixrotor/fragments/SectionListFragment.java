/*
 * Reuses ArtistPageFragment's paged art list and loading unchanged, differing only in the filter
 * given at construction.
 */
package com.tellalio.ixrotor.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrotor.MainActivity;

@SuppressLint("ValidFragment")
public class SectionListFragment extends ArtistPageFragment {

	public SectionListFragment(MainActivity act, String filter){
		super(act);
		// Set after super(act) has put the default "followed" in place, and before onCreateView,
		// so loadPage sends this filter.
		this.filter = filter;		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		return super.onCreateView(inflater, container, savedInstanceState);
	}

}
