/*
 * Lists an artist profile as a single ListView. Position 0 is the profile header, which is bound
 * by host.bindViews. The next items.size() positions show paintings from host.items with images
 * loaded through host.imageLoader. The last position is a "more" button that loads further
 * products. Each painting image is tagged with its Art so that PaintingClickListener can open its
 * details.
 */
package com.tellalio.ixrotor.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrotor.R;
import com.tellalio.ixrotor.model.Art;
import com.tellalio.ixrotor.utils.AppUtils;

class ProfilePaintingAdapter extends ArrayAdapter {
    final ArtistProfileFragment host;

    /**
     * textViewResourceId is not used, and the rows come from host.items, not from the
     * ArrayAdapter's storage.
     */
    public ProfilePaintingAdapter(ArtistProfileFragment host, Context context, int textViewResourceId) {
        super(context, android.R.layout.simple_list_item_checked);
        this.host = host;
    }

    @Override
    public int getCount() {
        // profile header + paintings + "more" button
        return host.items.size() + 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (position == 0) {
            // Every row is inflated afresh and convertView is never reused.
            view = host.getActivity().getLayoutInflater().inflate(R.layout.artist_profile_head, null);
            host.bindViews(view);
        }
        else if (position == host.items.size() + 1) {
            view = createMoreButton();
        }
        else {
            LayoutInflater inf = host.getActivity().getLayoutInflater();
            view = inf.inflate(R.layout.fragment_negarkhane, null);

            // Row positions are shifted by one for the header, so row 1 shows items[0].
            Art art = (Art) host.items.elementAt(position - 1);

            ImageView iv = (ImageView) view.findViewById(R.id.ivPaint);
            // The tag is how PaintingClickListener later finds the Art for this image.
            iv.setTag(art);
            // The image URL is the upload base URL with the art's image path appended.
            String purl = AppUtils.uploadUrl + art.image;
            host.imageLoader.displayImage(purl, iv, host.imageOptions);
            iv.setOnClickListener(createPaintingClickListener());

            RelativeLayout rl = (RelativeLayout) (view.findViewById(R.id.llpropic));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl.getLayoutParams();
            params.width = 0;

            TextView tvname = (TextView) view.findViewById(R.id.lblArtName);
            tvname.setText(art.name);

            Typeface tf = AppUtils.getPrimaryTypeface(host.getActivity());
            tvname.setTypeface(tf);

        }
        return view;
    }

    private View createMoreButton() {
        View view;
        LayoutInflater inf = host.getActivity().getLayoutInflater();
        view = inf.inflate(R.layout.list_more_button, null);
        Button btn = (Button) (view.findViewById(R.id.btnMore));
        Typeface tf = AppUtils.getPrimaryTypeface(host.getActivity());
        btn.setTypeface(tf);

        btn.setOnClickListener(createMoreClickListener());

        return view;
    }

    private View.OnClickListener createMoreClickListener() {
        return new MoreButtonClickListener(this);
    }

    private View.OnClickListener createPaintingClickListener() {
        return new PaintingClickListener(this);
    }

}
