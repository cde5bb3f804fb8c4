/*
 * Turns a touch on a home section into a tap that opens that section's list, unless the finger
 * moved too far first. ACTION_DOWN records the raw x and clears the moved flag, and ACTION_MOVE
 * may set it. ACTION_UP opens a SectionListFragment for the HomeSection stored in the view's tag.
 */
package com.tellalio.ixrotor.fragments;

import android.view.MotionEvent;
import android.view.View;

import com.tellalio.ixrotor.model.HomeSection;

class ItemTouchListener implements View.OnTouchListener {
    final HomeFragment owner;
    private boolean moved;
    private int downX;

    ItemTouchListener(HomeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            moved = false;
            downX = (int) event.getRawX();
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP && !moved) {
            // Only the ACTION_UP of an unmoved gesture is consumed; the view's tag must hold a
            // HomeSection or the cast fails.
            HomeSection section = (HomeSection) v.getTag();
            owner.activity.pushFragment(new SectionListFragment(owner.activity, section.filter));
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // A horizontal drag of more than 15 px is not treated as a tap
            int deltaX = Math.abs((int) event.getRawX() - downX);
            if (deltaX > 15) {
                moved = true;
            }
            return false;
        }
        return false;
    }
}
