/*
 * Builds the rows for MultiChoiceDialog. convertView is ignored, so each call creates a new
 * label-and-checkbox row. The checkbox starts checked when its id is in selectedIdList, is tagged
 * with its Category, and is registered in dialog.checkBoxes. The row and the label are tagged with
 * the checkbox, so a tap anywhere on the row toggles it.
 */
package com.tellalio.ixrotor.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotor.R;

import java.util.Enumeration;

class SearchItemAdapter extends ArrayAdapter {
	final MultiChoiceDialog dialog;

	public SearchItemAdapter(MultiChoiceDialog dialog, Context context) {
		// No data is passed to the superclass; items come from the dialog instead.
		super(context, android.R.layout.simple_list_item_1);

		this.dialog = dialog;
	}

	private OnClickListener createClickListener() {
		return new SearchItemClickListener(this);
	}

	/**
	 * Ties a row's checked state to selectedIdList, so a row that is rebuilt after scrolling keeps
	 * its selection.
	 */
	private boolean isItemSelected(Category item) {
		Enumeration en = dialog.selectedIdList.elements();
		while (en.hasMoreElements()) {
			Integer id = (Integer) en.nextElement();
			if (id.intValue() == item.id)
				return true;
		}

		return false;
	}

	/**
	 * Overrides the count of the adapter's own empty list with the size of the dialog's items.
	 */
	public int getCount() {
		return dialog.items.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout linearLayout = new LinearLayout(dialog.activity);

		linearLayout.setGravity(Gravity.RIGHT);

		CheckBox checkBox = new CheckBox(dialog.activity);

		LinearLayout.LayoutParams chkParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		chkParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;

		checkBox.setLayoutParams(chkParams);
		checkBox.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

		Category item = (Category) dialog.items.elementAt(position);

		if (isItemSelected(item))
			checkBox.setChecked(true);

		// Set after the check above, so only the user's taps change the selection.
		checkBox.setOnCheckedChangeListener(new SearchItemCheckListener(this));

		TextView textView = new TextView(dialog.activity);
		textView.setText(item.name);

		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;

		textView.setLayoutParams(textParams);
		textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		textView.setTypeface(AppUtils.getPrimaryTypeface(dialog.activity));

		checkBox.setTag(item);
		// Added on every call, so scrolling back to a row registers a further box for the same
		// item.
		dialog.checkBoxes.add(checkBox);

		OnClickListener clickListener = createClickListener();
		textView.setOnClickListener(clickListener);
		linearLayout.setOnClickListener(clickListener);

		// The click listener reads this tag to find which box to toggle.
		linearLayout.setTag(checkBox);
		textView.setTag(checkBox);

		int padding = UiUtils.dpToPx(10);
		// Horizontal padding is converted from 10dp, but the vertical 20 is raw pixels.
		textView.setPadding(padding, 20, padding, 20);

		linearLayout.addView(textView);
		linearLayout.addView(checkBox);

		checkBox.setButtonDrawable(R.drawable.button_radio_bg);

		return linearLayout;
	}
}
