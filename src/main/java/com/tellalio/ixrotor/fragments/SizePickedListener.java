package com.tellalio.ixrotor.fragments;

import com.tellalio.ixrotor.utils.MultiChoiceDialog;
import com.tellalio.ixrotor.utils.MultiChoiceDialogListener;

/**
 * Stores the chosen ids in sizeIds and shows the chosen text on the size label.
 */
class SizePickedListener implements MultiChoiceDialogListener {
	final SearchDialog owner;

	SizePickedListener(SearchDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onSelected(MultiChoiceDialog dlg) {
		owner.sizeIds = dlg.getSelectedIds();
		owner.sizeLabel.setText(dlg.getSelectedText());
	}
}
