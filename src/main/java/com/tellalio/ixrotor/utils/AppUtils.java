/*
 * Static helpers shared across the app: endpoint URLs built on baseUrl, lazily cached typefaces
 * loaded from assets, number and Base64 formatting, a JSON-style body builder that appends the
 * session token, a toast posted to the UI thread, and recursive font and text-size setters for
 * view trees.
 */
package com.tellalio.ixrotor.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

public class AppUtils {
	private static Typeface primaryTypeface = null;
	private static Typeface secondaryTypeface = null;

	public static String baseUrl = "http://app.example/";

	/**
	 * These URLs are built once, when the class is initialised, so assigning a new baseUrl later
	 * does not change them.
	 */
	public static String reqTokenUrl = baseUrl
			+ "oauth/req_token/YOUR_CONSUMER_KEY";
	public static String authorizeUrl = baseUrl + "oauth/authorize";
	public static String myArtistUrl = baseUrl + "api/user/myartist";
	public static String accessTokenUrl = baseUrl + "oauth/access_token";

	public static String searchUserUrl = baseUrl + "api/user/search";
	public static String productShowUrl = baseUrl + "api/product/show";
	public static String shopSearchUrl = baseUrl + "api/shop/search";
	public static String uploadUrl = baseUrl + "upload/";
	public static String pageUrl = baseUrl + "p/";
	public static String productLikeUrl = baseUrl + "api/product/like";
	public static String bookmarkUrl = "http://google.com/bookmarks/mark?op=add&bkmk=";
	public static String msgListUrl = baseUrl + "api/msg/listdata";
	public static String userShowUrl = baseUrl + "api/user/show";
	public static String registerUrl = baseUrl + "api/register/submit";
	public static String contactUrl = baseUrl + "api/contact/submit";
	public static String msgSubmitUrl = baseUrl + "api/msg/submit";
	public static String followUrl = baseUrl + "api/user/follow";
	public static String styleUrl = baseUrl + "api/setting/style";
	public static String catUrl = baseUrl + "api/setting/cat";
	public static String sizeUrl = baseUrl + "api/setting/size";

	/**
	 * The font is loaded from assets on the first call only and kept in a static field, so the
	 * context matters only then and later calls return the same instance.
	 */
	public static Typeface getPrimaryTypeface(Context context) {
		if (primaryTypeface == null)
			primaryTypeface = Typeface.createFromAsset(context.getAssets(),
					"font/font.ttf");

		return primaryTypeface;
	}

	/**
	 * Uses US grouping whatever the device locale, so 1234567 becomes "1,234,567".
	 */
	public static String formatNumber(long number) {
		NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);

		return formatter.format(number);
	}

	/**
	 * Returns null if the UTF-8 encoding fails; Base64.DEFAULT breaks lines, so the output ends
	 * with a newline.
	 */
	public static String base64Encode(String item) {
		String res = null;
		try {
			res = Base64.encodeToString(item.getBytes("UTF-8"), Base64.DEFAULT);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return res;
	}

	/**
	 * Adds the session access_token pair to the caller's own vector, so passing the same vector
	 * twice adds the token twice. Each pair's text is prefixed with a comma, and the first comma
	 * is dropped: pairs a and b give ",a,b", then "{a,b}".
	 */
	public static String buildJson(Vector v) {
		v.add(new NameValuePair("access_token", SessionManager.getInstance()
				.getAccessToken()));

		StringBuffer json = new StringBuffer();

		Enumeration en = v.elements();
		while (en.hasMoreElements()) {
			NameValuePair nv = (NameValuePair) en.nextElement();

			json.append("," + nv.toString());
		}

		String temp = json.toString();

		// With no text at all the result is just "{}".
		return json.length() > 0 ? ("{" + temp.substring(1) + "}") : "{" + temp
				+ "}";
	}

	/**
	 * Goes through runOnUiThread, so it can be called from a background thread.
	 */
	public static void showToast(Activity activity, String text) {
		activity.runOnUiThread(new ShowToastTask(activity, text));
	}

	public static void applyDefaultFont(ViewGroup containerView) {
		applyTypeface(containerView, getPrimaryTypeface(containerView
				.getContext()));

	}
	
	/**
	 * Recurses into nested groups and sets each TextView's size in dip; other views are left as
	 * they are.
	 */
	public static void applyTextSize(ViewGroup containerView, int size){
		for (int i = 0; i < containerView.getChildCount(); i++) {
			View v = containerView.getChildAt(i);

			if (ViewGroup.class.isAssignableFrom(v.getClass()))
				applyTextSize((ViewGroup) v, size);
			else if (TextView.class.isAssignableFrom(v.getClass()))
				((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		}
	}

	/**
	 * Same walk as applyTextSize: it descends into every nested group and sets the typeface only
	 * on TextViews.
	 */
	public static void applyTypeface(ViewGroup containerView, Typeface typeface) {
		for (int i = 0; i < containerView.getChildCount(); i++) {
			View v = containerView.getChildAt(i);

			if (ViewGroup.class.isAssignableFrom(v.getClass()))
				applyTypeface((ViewGroup) v, typeface);
			else if (TextView.class.isAssignableFrom(v.getClass()))
				((TextView) v).setTypeface(typeface);
		}
	}

	public static Typeface getSecondaryTypeface(Context context) {
		if (secondaryTypeface == null)
			secondaryTypeface = Typeface.createFromAsset(context.getAssets(),
					"font/font2.ttf");

		return secondaryTypeface;
	}
}
