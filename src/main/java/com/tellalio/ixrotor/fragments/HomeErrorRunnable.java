/*
 * Runs on the UI thread after a failed home load: dismisses the home fragment's loading dialog and
 * shows a fixed network-check toast.
 */
package com.tellalio.ixrotor.fragments;

import com.tellalio.ixrotor.utils.AppUtils;

class HomeErrorRunnable implements Runnable {
    final HomeResponseCallback owner;

    HomeErrorRunnable(HomeResponseCallback homeResponseCallback) {
        this.owner = homeResponseCallback;
    }

    public void run() {
        this.owner.owner.loadingDialog.dismiss();
        AppUtils.showToast(this.owner.owner.getActivity(), "اتصال به اینترنت را بررسی کنید");
    }
}
