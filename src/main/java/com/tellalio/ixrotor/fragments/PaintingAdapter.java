/*
 * Lists the artist page fragment's artworks, one row per Art, plus a final row that holds a more
 * button. The items, inflater, image loader and display options all come from the owning
 * ArtistPageFragment, so that fragment must have them set before the list is drawn. Clicking a
 * painting goes to PaintClickListener, and clicking more goes to LoadMoreClickListener.
 */
package com.tellalio.ixrotor.fragments;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrotor.R;
import com.tellalio.ixrotor.model.Art;
import com.tellalio.ixrotor.utils.AppUtils;

class PaintingAdapter extends ArrayAdapter {
    final ArtistPageFragment owner;

    public PaintingAdapter(ArtistPageFragment artistPageFragment, Context context, int i) {
        super(context, android.R.layout.simple_list_item_checked);
        this.owner = artistPageFragment;
    }

    private View createMoreButton() {
        View moreView = this.owner.inflater.inflate(R.layout.list_more_button, null);
        Button button = (Button) moreView.findViewById(R.id.btnMore);
        button.setTypeface(AppUtils.getPrimaryTypeface(this.owner.getActivity()));
        button.setOnClickListener(createMoreClickListener());
        return moreView;
    }

    private View.OnClickListener createMoreClickListener() {
        return new LoadMoreClickListener(this);
    }

    private View.OnClickListener createPaintClickListener() {
        return new PaintClickListener(this);
    }

    /**
     * One extra row for the more button; with 5 items the count is 6, and position 5 is the
     * button.
     */
    public int getCount() {
        return this.owner.items.size() + 1;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        // The extra last row holds the "more" button
        if (i == this.owner.items.size()) {
            return createMoreButton();
        }

        // A new row is inflated on every call, and the passed-in view is not reused.
        View rootView = this.owner.inflater.inflate(R.layout.fragment_negarkhane, null);
        Art art = (Art) this.owner.items.elementAt(i);
        ImageView ivPaint = (ImageView) rootView.findViewById(R.id.ivPaint);
        // The tag lets PaintClickListener know which Art was tapped.
        ivPaint.setTag(art);
        // Image paths are relative and are joined to uploadUrl; the loader fetches them
        // asynchronously using the owner's display options.
        this.owner.imageLoader.displayImage(AppUtils.uploadUrl + art.image, ivPaint, this.owner.displayOptions);
        ivPaint.setOnClickListener(createPaintClickListener());
        ImageView ivArtist = (ImageView) rootView.findViewById(R.id.ivArtist);
        this.owner.imageLoader.displayImage(AppUtils.uploadUrl + art.avatar, ivArtist, this.owner.displayOptions);
        TextView textView = (TextView) rootView.findViewById(R.id.lblArtName);
        textView.setText(art.name);
        textView.setTypeface(AppUtils.getPrimaryTypeface(this.owner.getActivity()));
        return rootView;
    }
}
