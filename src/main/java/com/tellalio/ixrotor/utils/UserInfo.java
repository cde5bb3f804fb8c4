package com.tellalio.ixrotor.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A user as the server's user search lists it.
 */
public class UserInfo extends Artist {

	public UserInfo(JSONObject json) throws JSONException {
		id = json.getInt("user_id");
		name = json.getString("fname") + " " + json.getString("lname");
		// Only the avatar is optional; a missing id or name part throws.
		imagePath = json.optString("avatar");
	}
}
