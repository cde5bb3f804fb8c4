/*
 * Keeps selectedIdList in step with a checkbox: an id is added when the box is checked and removed
 * when it is unchecked. Boxes whose tag is null are ignored. Rebuilt rows can add the same id more
 * than once, which removeId handles.
 */
package com.tellalio.ixrotor.utils;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class SearchItemCheckListener implements OnCheckedChangeListener {
	final SearchItemAdapter adapter;

	SearchItemCheckListener(SearchItemAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	// removes every occurrence of the id, the index only advances when nothing was removed
	private void removeId(int id) {
		int i = 0;
		while (i < adapter.dialog.selectedIdList.size()) {
			Integer anId = (Integer) adapter.dialog.selectedIdList.elementAt(i);
			if (anId.intValue() == id)
				adapter.dialog.selectedIdList.removeElementAt(i);
			else
				i++;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		Category item = (Category) buttonView.getTag();
		if (item != null) {
			if (isChecked)
				adapter.dialog.selectedIdList.add(Integer.valueOf(item.id));
			else
				removeId(item.id);
		}
	}
}
