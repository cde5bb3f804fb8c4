/*
 * On OK, tells the dialog's listener first and dismisses afterwards, so the listener still sees
 * the checkboxes' state.
 */
package com.tellalio.ixrotor.utils;

import android.view.View;
import android.view.View.OnClickListener;

class MultiChoiceDialogOkListener implements OnClickListener {
	final MultiChoiceDialog dialog;

	MultiChoiceDialogOkListener(MultiChoiceDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		dialog.listener.onSelected(dialog);
		dialog.dismiss();
	}
}
