/*
 * ArtistPageFragment variant that sets the inherited filter to "new" and then hands view creation
 * to the parent. The filter has to be assigned before super.onCreateView runs so that the parent
 * builds its view with it.
 */
package com.tellalio.ixrotor.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrotor.MainActivity;

@SuppressLint("ValidFragment")
public class NewProductsFragment extends ArtistPageFragment{

	public NewProductsFragment(MainActivity mainActivity) {
		super(mainActivity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		filter = "new";
		return super.onCreateView(inflater, container, savedInstanceState);
	}
}
