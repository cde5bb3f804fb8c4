package com.tellalio.ixrotor.fragments;

import android.view.View;

import com.tellalio.ixrotor.model.Art;

/**
 * Opens the detail page for the painting stored in the clicked image's tag.
 */
class PaintingClickListener implements View.OnClickListener {
    final ProfilePaintingAdapter adapter;

    PaintingClickListener(ProfilePaintingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // This only works on views that ProfilePaintingAdapter has tagged with an Art.
        Art art = (Art) v.getTag();
        adapter.host.activity.pushFragment(new ProductDetailFragment(adapter.host.activity, art));
    }

}
