package com.tellalio.ixrotor.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.util.DisplayMetrics;

public class UiUtils {

	/**
	 * Reads a number the server sent as text, e.g. a message code; anything else gives -1.
	 */
	public static int parseInt(String text) {
		try {
			// trim allows surrounding spaces, e.g. " 3 " gives 3. A null text throws
			// NullPointerException, which is caught too.
			return Integer.parseInt(text.trim());
		} catch (RuntimeException e) {
			return -1;
		}
	}

	public static int dpToPx(int dp) {
		// Uses the system's density, e.g. 10 dp at density 2.0 gives 20 px.
		return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
	}

	private static DisplayMetrics getDisplayMetrics(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}

	public static int getScreenWidth(Activity activity) {
		return getDisplayMetrics(activity).widthPixels;
	}

	/** Height of a picker's list: half the screen. */
	public static int getListHeight(Activity activity) {
		// e.g. a 1920 px tall screen gives 960.
		return getDisplayMetrics(activity).heightPixels / 2;
	}

	public static void openUrl(String url, Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
