package com.tellalio.ixrotor.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;

import com.ixrotor.R;

/**
 * App-wide settings that MainActivity fills when it starts.
 */
public class AppConfig {
	public static AssetManager assets;
	public static Context context;
	public static int primaryColor;
	public static String appName;

	/** A new background for a list row, highlighted while pressed. */
	public static Drawable getItemBackground() {
		// context must be set before the first call. A new drawable is returned per call, one for
		// each row.
		return context.getResources().getDrawable(R.drawable.list_selector);
	}
}
