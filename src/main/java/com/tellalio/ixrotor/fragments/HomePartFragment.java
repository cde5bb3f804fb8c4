/*
 * One page of the home pager, showing a section's title and up to four art thumbnails.
 * SectionPagerAdapter creates it with a section_number argument, which is used as a key into the
 * owning HomeFragment's categories map. The owner also supplies the image loader and display
 * options and receives the page layout through tagViewTree. Image slot 0 keeps the size the layout
 * gives it. Slots 1 to 3 are each sized to a square a third of the screen wide, whether or not an
 * art fills them.
 */
package com.tellalio.ixrotor.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotor.R;
import com.tellalio.ixrotor.model.Art;
import com.tellalio.ixrotor.model.HomeSection;
import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.UiUtils;

@SuppressLint("ValidFragment")
public class HomePartFragment extends Fragment {
    final HomeFragment owner;

    public HomePartFragment(HomeFragment homeFragment) {
        this.owner = homeFragment;
    }

    /**
     * Loads the image of the art at index into the ImageView with id cid, using the owner's loader
     * and display options; index must be below section.items.size().
     */
    private ImageView loadThumbnail(View v, HomeSection section, int index, int cid) {
        ImageView ivView = (ImageView) v.findViewById(cid);
        Art art = section.items.elementAt(index);
        String url = AppUtils.uploadUrl + art.image;
        owner.imageLoader.displayImage(url, ivView, owner.displayOptions);
        return ivView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // The argument must name a key present in owner.categories, since section is used below
        // without a null check.
        String sectionKey = args.getString("section_number");
        HomeSection section = owner.categories.get(sectionKey);

        View rootView = inflater.inflate(R.layout.fragment_home_part_layout, null);
        // The owner gets the part layout together with its section before any views are filled in.
        owner.tagViewTree((ViewGroup) rootView.findViewById(R.id.rlHomePart), section);
        TextView tvTitle = (TextView) rootView.findViewById(R.id.title);
        tvTitle.setTypeface(AppUtils.getPrimaryTypeface(getActivity()));
        tvTitle.setText(section.title);

        final int artsSize = section.items.size();
        ImageView ivView;
        // Slot 0 is loaded only when the section has at least one art, and its size is left as the
        // layout defines it.
        if (artsSize > 0) {
            ivView = loadThumbnail(rootView, section, 0, R.id.img0);
        }

        final int screenwidth = UiUtils.getScreenWidth(getActivity());
        final int pad = UiUtils.dpToPx(12);
        LinearLayout.LayoutParams params;

        if (artsSize > 1) {
            ivView = loadThumbnail(rootView, section, 1, R.id.img1);
            params = (LinearLayout.LayoutParams) ivView.getLayoutParams();
            // Square side is a third of the screen width minus 12 dp; for example, on a 1080 px
            // screen where dpToPx(12) gives 36 px, each side is 360 - 36 = 324 px.
            params.width = screenwidth / 3 - pad;
            params.height = params.width;
        } else {
            // With too few arts this slot stays empty but is still sized, so the row keeps the
            // same geometry for any item count.
            ivView = (ImageView) rootView.findViewById(R.id.img1);
            params = (LinearLayout.LayoutParams) ivView.getLayoutParams();
            params.width = screenwidth / 3 - pad;
            params.height = params.width;
        }

        if (artsSize > 2) {
            ivView = loadThumbnail(rootView, section, 2, R.id.img2);
            params = (LinearLayout.LayoutParams) ivView.getLayoutParams();
            params.width = screenwidth / 3 - pad;
            params.height = params.width;
        } else {
            ivView = (ImageView) rootView.findViewById(R.id.img2);
            params = (LinearLayout.LayoutParams) ivView.getLayoutParams();
            params.width = screenwidth / 3 - pad;
            params.height = params.width;
        }

        if (artsSize > 3) {
            ivView = loadThumbnail(rootView, section, 3, R.id.img3);
            params = (LinearLayout.LayoutParams) ivView.getLayoutParams();
            params.width = screenwidth / 3 - pad;
            params.height = params.width;
        } else {
            ivView = (ImageView) rootView.findViewById(R.id.img3);
            params = (LinearLayout.LayoutParams) ivView.getLayoutParams();
            params.width = screenwidth / 3 - pad;
            params.height = params.width;
        }

        return rootView;
    }
}
