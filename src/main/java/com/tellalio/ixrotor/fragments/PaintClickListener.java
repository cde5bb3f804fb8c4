/*
 * Opens the detail screen for a painting: reads the Art that PaintingAdapter stored in the clicked
 * image's tag and pushes a ProductDetailFragment for it.
 */
package com.tellalio.ixrotor.fragments;

import android.view.View;

import com.tellalio.ixrotor.model.Art;

class PaintClickListener implements View.OnClickListener {
    final PaintingAdapter owner;

    PaintClickListener(PaintingAdapter paintingAdapter) {
        this.owner = paintingAdapter;
    }

    public void onClick(View v) {
        this.owner.owner.activity.pushFragment(new ProductDetailFragment(this.owner.owner.activity, (Art) v.getTag()));
    }
}
