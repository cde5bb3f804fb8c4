/*
 * Shows a fixed network-check toast, the same text HomeErrorRunnable uses, on the activity of the
 * PageResponseHandler's fragment.
 */
package com.tellalio.ixrotor.fragments;

import com.tellalio.ixrotor.utils.AppUtils;

class NetworkWarningRunnable implements Runnable {
    final PageResponseHandler owner;

    NetworkWarningRunnable(PageResponseHandler pageResponseHandler) {
        this.owner = pageResponseHandler;
    }

    public void run() {
        AppUtils.showToast(this.owner.fragment.getActivity(), "اتصال به اینترنت را بررسی کنید");
    }
}
