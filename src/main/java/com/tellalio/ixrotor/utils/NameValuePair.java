package com.tellalio.ixrotor.utils;

import org.json.JSONObject;

/**
 * One member of a request's JSON object; a null value is sent as an empty string.
 */
public class NameValuePair {
	private final String name;
	private final String value;

	public NameValuePair(String name, String value) {
		this.name = name;
		this.value = value;
	}

	@Override
	public String toString() {
		// e.g. name a and value x"y give "a":"x\"y".
		return JSONObject.quote(name) + ":" + JSONObject.quote(value);
	}
}
