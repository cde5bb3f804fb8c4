package com.tellalio.ixrotor.utils;

/**
 * Told the answer of an HttpRequestThread, on that thread. A null body means no answer came back.
 */
public interface ResponseCallback {
	/**
	 * Runs off the UI thread, so any view work must be posted.
	 */
	public void onResponse(String body, String statusCode);
}
