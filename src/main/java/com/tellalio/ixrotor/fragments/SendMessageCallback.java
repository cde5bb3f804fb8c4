/*
 * Handles the reply to a sent message and reaches the compose fragment through the click listener
 * that sent it. A detached fragment ignores the reply, and a null reply or unparsable JSON each
 * show an error toast. Otherwise the status field decides between a success toast followed by
 * closing the screen, or a failure toast.
 */
package com.tellalio.ixrotor.fragments;

import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class SendMessageCallback implements ResponseCallback {

    final SendMessageClickListener owner;

    SendMessageCallback(SendMessageClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String response, String statusCode) {
        if (owner.owner.getActivity() == null) return;
        if (response == null) {
            AppUtils.showToast(owner.owner.getActivity(),
                    "اتصال به اینترنت را بررسی کنید");
            return;
        }
        JSONObject object = null;
        try {
            object = new JSONObject(response);
        } catch (JSONException e) {
            e.printStackTrace();
            AppUtils.showToast(owner.owner.getActivity(), "خطا در پردازش اطلاعات");
            return;
        }
        String status = null;
        try {
            status = object.getString("status");
            // Only an exact status of success counts, so any other value, including a change of
            // case, gets the failure toast. A missing status field is only logged, with no toast.
            if (status.compareTo("success") == 0) {
                AppUtils.showToast(owner.owner.getActivity(), "ارسال موفق");
                // On success the compose screen is closed.
                owner.owner.closeOnUiThread();
            } else {
                AppUtils.showToast(owner.owner.getActivity(),
                        "ارسال ناموفق دوباره سعی کنید");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
