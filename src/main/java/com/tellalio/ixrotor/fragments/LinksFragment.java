/*
 * Screen of three external links, each reachable by tapping its label, its icon or its surrounding
 * row. onCreateView inflates the layout, and bindLinks attaches one shared listener per link to
 * all three views and then applies the primary typeface to the labels. The listeners open fixed
 * addresses through UiUtils.openUrl with this fragment's activity, so they rely on the fragment
 * still being attached when a click arrives.
 */
package com.tellalio.ixrotor.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrotor.R;
import com.tellalio.ixrotor.utils.AppUtils;

public class LinksFragment extends Fragment {

    private View.OnClickListener newGplusListener() {
        return new GplusClickListener(this);
    }

    private View.OnClickListener newFacebookListener() {
        return new FacebookClickListener(this);
    }

    private View.OnClickListener newWebsiteListener() {
        return new WebsiteClickListener(this);
    }

    /**
     * Every id looked up here must exist in fragment_links, or the setOnClickListener call fails.
     */
    private void bindLinks(View view) {
        TextView lblLink = (TextView) view.findViewById(R.id.tvLinkTxt);
        // A single listener instance serves all three views of a link, so tapping any of them
        // behaves the same.
        View.OnClickListener websiteListener = newWebsiteListener();
        lblLink.setOnClickListener(websiteListener);
        view.findViewById(R.id.ivLinkTxt).setOnClickListener(websiteListener);
        view.findViewById(R.id.relLinkTxt).setOnClickListener(websiteListener);

        TextView lblFb = (TextView) view.findViewById(R.id.tvFacebookTxt);
        View.OnClickListener fbListener = newFacebookListener();
        lblFb.setOnClickListener(fbListener);
        view.findViewById(R.id.ivFacebookTxt).setOnClickListener(fbListener);
        view.findViewById(R.id.relFacebookTxt).setOnClickListener(fbListener);

        TextView lblGplus = (TextView) view.findViewById(R.id.tvGplusTxt);
        View.OnClickListener gplusListener = newGplusListener();
        lblGplus.setOnClickListener(gplusListener);
        view.findViewById(R.id.ivGplusTxt).setOnClickListener(gplusListener);
        view.findViewById(R.id.relGplusTxt).setOnClickListener(gplusListener);

        lblLink.setTypeface(AppUtils.getPrimaryTypeface(getActivity()));
        lblFb.setTypeface(AppUtils.getPrimaryTypeface(getActivity()));
        lblGplus.setTypeface(AppUtils.getPrimaryTypeface(getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_links, container, false);
        bindLinks(rootView);
        return rootView;
    }
}
