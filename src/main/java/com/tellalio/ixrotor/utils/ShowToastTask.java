/*
 * Runnable that AppUtils.showToast posts to the UI thread. It builds a long toast whose custom
 * view is a transparent layout holding a bold, centred, white label in the primary font, drawn on
 * a rounded grey background.
 */
package com.tellalio.ixrotor.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

class ShowToastTask implements Runnable {
	private final Activity activity;
	private final String message;

	ShowToastTask(Activity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		Toast toast = new Toast(activity);
		toast.setDuration(Toast.LENGTH_LONG);

		LinearLayout layout = new LinearLayout(activity);
		toast.setView(layout);

		layout.setBackgroundColor(Color.TRANSPARENT);

		TextView label = new TextView(activity);
		label.setTypeface(AppUtils.getPrimaryTypeface(activity),
				Typeface.BOLD);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		// The same 15dp value is used both as the label's inner padding and as its outer margin.
		int padding = UiUtils.dpToPx(15);
		label.setPadding(padding, padding, padding, padding);
		params.setMargins(padding, padding, padding, padding);

		params.gravity = Gravity.CENTER;
		label.setGravity(params.gravity);

		label.setLayoutParams(params);
		layout.addView(label);

		// Three equal colour stops give a flat fill; the gradient type is used only for the
		// rounded corners and the border.
		GradientDrawable grd = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
						0xFF626262, 0xFF626262, 0xFF626262 });
		grd.setCornerRadius(UiUtils.dpToPx(20));
		// The border width of 2 is raw pixels, not dp.
		grd.setStroke(2, 0xFF727272);

		label.setBackgroundDrawable(grd);

		label.setText(message);
		label.setTextColor(Color.WHITE);
		label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

		toast.show();
	}
}
