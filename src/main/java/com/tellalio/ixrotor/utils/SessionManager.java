/*
 * A single lazily created instance holds the login state for the app. The logout method swaps in a
 * fresh instance, so every field, including the access token, returns to its default.
 */
package com.tellalio.ixrotor.utils;

/**
 * The logged-in user of this run of the app, kept in memory.
 */
public class SessionManager {
	private static SessionManager instance;

	public boolean loggedIn;
	private int userId;
	private String accessToken;
	private String fullName;
	private boolean artist;

	public static synchronized SessionManager getInstance() {
		if (instance == null)
			instance = new SessionManager();
		return instance;
	}

	public boolean isLoggedIn() {
		return loggedIn;
	}

	public void setSession(int userId, String fullName) {
		this.userId = userId;
		this.fullName = fullName;
		// Logging in is marked here, but the access token is stored separately through
		// setAccessToken.
		loggedIn = true;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getUserName() {
		return fullName;
	}

	public void setArtist(boolean artist) {
		this.artist = artist;
	}

	public void logout() {
		// Any caller still holding the old instance keeps its values; only later getInstance calls
		// see the empty one.
		instance = new SessionManager();
	}
}
