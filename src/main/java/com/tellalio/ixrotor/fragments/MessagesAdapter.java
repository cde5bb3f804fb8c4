/*
 * List adapter that reads the owning MessagesFragment's messages vector directly and shows one
 * plain TextView row with the subject of each message. It keeps no copy and ignores data-set
 * observers. The list therefore only picks up new data when a new adapter is set, as
 * MessagesShowRunnable does after each reply.
 */
package com.tellalio.ixrotor.fragments;

import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.ixrotor.R;
import com.tellalio.ixrotor.model.Message;
import com.tellalio.ixrotor.utils.AppConfig;
import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.UiUtils;

class MessagesAdapter implements ListAdapter {

    final MessagesFragment owner;

    public MessagesAdapter(MessagesFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public int getCount() {
        return owner.messages.size();
    }

    @Override
    public Object getItem(int position) {
        return owner.messages.elementAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the message's own id, though hasStableIds still reports false.
        Message m = (Message) owner.messages.elementAt(position);
        return m.id;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row height is fixed at 40 dp with 5 dp of padding on each side, converted to pixels
        // by UiUtils.dpToPx. The text is right-aligned, vertically centred and 17 dp in size.
        TextView t = new TextView(owner.getActivity());
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,
                UiUtils.dpToPx(40));

        int padding = UiUtils.dpToPx(5);

        t.setPadding(padding, padding, padding, padding);
        t.setLayoutParams(params);
        Message m = (Message) owner.messages.elementAt(position);
        t.setText(m.subject);
        t.setBackgroundDrawable(AppConfig.getItemBackground());
        t.setTextColor(owner.getResources().getColor(R.color.next_text_color));
        t.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        t.setTypeface(AppUtils.getPrimaryTypeface(owner.getActivity()));
        t.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0f);
        return t;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        // A null messages vector counts as empty before its size is checked.
        return (owner.messages == null || owner.messages.size() <= 0);
    }

}
