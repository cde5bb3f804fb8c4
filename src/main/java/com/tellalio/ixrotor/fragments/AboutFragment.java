/*
 * Shows the about screen: inflates its layout, applies the app's default font to the whole view
 * tree, and wires the site label to DeveloperSiteClickListener.
 */
package com.tellalio.ixrotor.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrotor.R;
import com.tellalio.ixrotor.utils.AppUtils;

public class AboutFragment extends Fragment {
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_about, container, false);
        // The cast needs the root of the about layout to be a ViewGroup.
        AppUtils.applyDefaultFont((ViewGroup) contentView);
        contentView.findViewById(R.id.lblSite).setOnClickListener(new DeveloperSiteClickListener(this));
        return contentView;
    }
}
