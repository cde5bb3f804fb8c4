/*
 * Dialog showing a list of Category rows with checkboxes, closed with an OK button. selectedIdList
 * holds the chosen ids: setSelectedIds seeds it before display, and the check listener adds or
 * removes ids as the user taps. checkBoxes collects every box the adapter builds, and
 * getSelectedIds and getSelectedText read the checked state from those boxes. OK calls the
 * listener before dismissing, so the listener can still read the selection.
 */
package com.tellalio.ixrotor.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixrotor.R;

import java.util.Enumeration;
import java.util.Vector;

public class MultiChoiceDialog extends Dialog {

	Activity activity;
	Vector items;

	MultiChoiceDialogListener listener;
	/**
	 * Grows by one box each time the adapter builds a row, so one item can have several boxes
	 * here.
	 */
	Vector checkBoxes = new Vector();

	Vector selectedIdList = new Vector();

	public MultiChoiceDialog(Activity activity, Vector items,
			MultiChoiceDialogListener listener) {
		super(activity);

		this.activity = activity;
		this.items = items;
		this.listener = listener;

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.search_dialog_item);

		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	/**
	 * Linear scan comparing int values.
	 */
	private boolean containsId(Vector selectedIdList, int id) {
		Enumeration en = selectedIdList.elements();
		while (en.hasMoreElements()) {
			Integer anId = (Integer) en.nextElement();
			if (anId.intValue() == id)
				return true;
		}

		return false;
	}

	/**
	 * Also clears checkBoxes, so boxes from an earlier display don't count toward the results.
	 */
	public void setSelectedIds(int[] ids) {
		checkBoxes.removeAllElements();
		// The given ids start the selection; unchecking an item takes its id out again.
		selectedIdList.removeAllElements();
		if (ids != null)
			for (int id : ids)
				selectedIdList.add(Integer.valueOf(id));
	}

	/**
	 * Ids are deduplicated and kept in box order; returns null, not an empty array, when nothing
	 * is checked.
	 */
	public int[] getSelectedIds() {
		Vector selectedIds = new Vector();

		for (Enumeration en = checkBoxes.elements(); en.hasMoreElements();) {
			CheckBox chk = (CheckBox) en.nextElement();
			Category item = (Category) chk.getTag();
			int id = item.id;

			if (chk.isChecked() && !containsId(selectedIds, id))
				selectedIds.addElement(id);
		}

		if (selectedIds.size() > 0) {
			int[] idArray = new int[selectedIds.size()];
			for (int i = 0; i < selectedIds.size(); i++)
				idArray[i] = ((Integer) selectedIds.elementAt(i)).intValue();
			return idArray;
		}

		return null;
	}

	/**
	 * Checked names are joined with "/": A and B give "/A/B", which becomes "A/B". With nothing
	 * checked, a fixed placeholder string is returned.
	 */
	public String getSelectedText() {
		StringBuffer buffer = new StringBuffer();
		Vector selectedIds = new Vector();

		for (Enumeration en = checkBoxes.elements(); en.hasMoreElements();) {
			CheckBox chk = (CheckBox) en.nextElement();
			Category item = (Category) chk.getTag();
			int id = item.id;
			if (chk.isChecked() && !containsId(selectedIds, id)) {
				buffer.append("/" + item.name);

				selectedIds.addElement(id);
			}
		}

		return buffer.length() > 0 ? buffer.substring(1)
				: "انتخاب کنید";
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A rebuilt dialog starts with an empty box list, so stale boxes from an earlier creation
		// are not counted.
		checkBoxes.removeAllElements();

		ListView listView = (ListView) findViewById(R.id.lvItems);

		listView.setAdapter(new SearchItemAdapter(this, getContext()));
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listView
				.getLayoutParams();
		// Changes the list's existing layout params in place, so the new height applies at its
		// next layout.
		params.height = UiUtils.getListHeight(activity);

		Button btnOk = (Button) findViewById(R.id.btnOk);
		btnOk.setTypeface(AppUtils.getPrimaryTypeface(activity));

		btnOk.setOnClickListener(new MultiChoiceDialogOkListener(this));
	}
}
