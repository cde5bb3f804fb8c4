package com.tellalio.ixrotor.utils;

import android.view.View;
import android.view.View.OnClickListener;

class SearchDialogOkListener implements OnClickListener {
	final MultiChoiceDialog dialog;

	SearchDialogOkListener(MultiChoiceDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		dialog.listener.onSelected(dialog);
		dialog.dismiss();
	}
}
