package com.tellalio.ixrotor.fragments;

import com.tellalio.ixrotor.utils.MultiChoiceDialog;
import com.tellalio.ixrotor.utils.MultiChoiceDialogListener;

/**
 * Stores the chosen ids in typeIds and shows the chosen text on the type label.
 */
class TypePickedListener implements MultiChoiceDialogListener {
	final SearchDialog owner;

	TypePickedListener(SearchDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onSelected(MultiChoiceDialog dlg) {
		owner.typeIds = dlg.getSelectedIds();
		owner.typeLabel.setText(dlg.getSelectedText());
	}
}
