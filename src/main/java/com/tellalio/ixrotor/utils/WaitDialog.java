/*
 * Dialog with no title and a transparent background that shows the wait layout in the primary
 * font, and records when it has been dismissed.
 */
package com.tellalio.ixrotor.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.ixrotor.R;

public class WaitDialog extends Dialog {
	private boolean dismissed = false;

	public WaitDialog(Context context) {
		super(context);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.wait_form);

		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		TextView lblMessage = (TextView) findViewById(R.id.lblMessage);
		lblMessage.setTypeface(AppUtils.getPrimaryTypeface(context));
	}

	public boolean isDismissed() {
		return dismissed;
	}

	@Override
	public void dismiss() {
		// Set before super.dismiss and never cleared, so the dialog still reports dismissed if it
		// is shown again.
		dismissed = true;
		super.dismiss();
	}
}
