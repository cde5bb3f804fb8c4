/*
 * Callback that LoginDialog uses to report a finished login with the user's id and full name.
 */
package com.tellalio.ixrotor.fragments;

public interface LoginListener {
    void onLoggedIn(int id, String fullName);
}
