package com.tellalio.ixrotor.fragments;

import com.tellalio.ixrotor.utils.MultiChoiceDialog;
import com.tellalio.ixrotor.utils.MultiChoiceDialogListener;

/**
 * Stores the chosen ids in styleIds and shows the chosen text on the style label.
 */
class StylePickedListener implements MultiChoiceDialogListener {
	final SearchDialog owner;

	StylePickedListener(SearchDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onSelected(MultiChoiceDialog dlg) {
		owner.styleIds = dlg.getSelectedIds();
		owner.styleLabel.setText(dlg.getSelectedText());
	}
}
