package com.tellalio.ixrotor.utils;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one request on its own thread: mode 0 is a GET, mode 1 a POST of the form body as given.
 * The callback gets the answer's body and status code, or null for both when no answer came.
 */
public class HttpRequestThread extends Thread {
	private final String url;
	private final String body;
	private final int mode;
	private final ResponseCallback callback;

	/**
	 * The activity is not kept. The callback runs on this thread, not the UI thread.
	 */
	public HttpRequestThread(String url, String body, int mode,
			ResponseCallback callback, Activity activity) {
		this.url = url;
		this.body = body;
		this.mode = mode;
		this.callback = callback;
	}

	@Override
	public void run() {
		String response = null;
		String status = null;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url)
					.openConnection();
			// Any other mode sends a plain GET with no body.
			if (mode == 1) {
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded");
				OutputStream out = connection.getOutputStream();
				// For a POST, body must not be null.
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			status = String.valueOf(connection.getResponseCode());
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;)
				bytes.write(buffer, 0, n);
			in.close();
			response = bytes.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			// A 4xx or 5xx answer makes getInputStream throw, so it too reaches the callback as
			// null and null.
			status = null;
		}
		// Only IOException is caught; any other exception skips the callback and ends the thread.
		callback.onResponse(response, status);
	}
}
