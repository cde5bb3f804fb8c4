/*
 * Pager adapter for the home sections: the page count and order come from the owner's
 * loadedCategories, and each page is a new HomePartFragment given its entry as the section_number
 * key.
 */
package com.tellalio.ixrotor.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class SectionPagerAdapter extends FragmentStatePagerAdapter {
    final HomeFragment owner;

    public SectionPagerAdapter(HomeFragment fragment, FragmentManager fm) {
        super(fm);
        this.owner = fragment;
    }

    // Pages are always recreated when the data set changes
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return createSectionFragment(position);
    }

    @Override
    public int getCount() {
        return owner.loadedCategories.size();
    }

    /**
     * Index i must be below loadedCategories.size(), which getCount reports to the pager.
     */
    public HomePartFragment createSectionFragment(int i) {
        HomePartFragment fragment = new HomePartFragment(owner);
        Bundle args = new Bundle();
        args.putString("section_number", owner.loadedCategories.elementAt(i));
        fragment.setArguments(args);
        return fragment;
    }
}
