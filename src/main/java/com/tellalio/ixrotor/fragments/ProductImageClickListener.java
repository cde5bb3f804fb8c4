package com.tellalio.ixrotor.fragments;

import android.view.View;
import android.widget.ImageView;

import com.tellalio.ixrotor.model.Art;

class ProductImageClickListener implements View.OnClickListener {
	final ArtistsFragment fragment;

	ProductImageClickListener(ArtistsFragment artistsFragment) {
		fragment = artistsFragment;
	}

	@Override
	public void onClick(View v) {
		// The clicked ImageView must carry its Art as its tag. Any other view type fails the cast.
		Art selectedArt = (Art) ((ImageView) v).getTag();
		ProductDetailFragment pdf = new ProductDetailFragment(fragment.activity, selectedArt);
		fragment.activity.pushFragment(pdf);
	}
}
