/*
 * Shows the connection-check toast for the profile fragment; it is a Runnable so that it can be
 * posted to the UI thread.
 */
package com.tellalio.ixrotor.fragments;

import com.tellalio.ixrotor.utils.AppUtils;

class NetworkErrorRunnable implements Runnable {
    final ArtistProfileFragment host;

    NetworkErrorRunnable(ArtistProfileFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        AppUtils.showToast(host.getActivity(), "اتصال به اینترنت را بررسی کنید");
    }
}
