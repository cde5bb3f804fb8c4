/*
 * Turns the server's reply to a follow request into a toast. It reads the numeric "msg" field and
 * uses it as an index into a fixed message table, and it shows connection or parsing notices when
 * the reply is missing or malformed.
 */
package com.tellalio.ixrotor.fragments;

import android.support.v4.app.FragmentActivity;

import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.ResponseCallback;
import com.tellalio.ixrotor.utils.UiUtils;

import org.json.JSONException;
import org.json.JSONObject;

class FollowResponseHandler implements ResponseCallback {
    final ArtistProfileFragment host;

    /**
     * Indexed by the numeric code in "msg"; index 0 is never shown, because only codes 1 to 4 pass
     * the range check.
     */
    private final String[] messages = {"", "با موفقیت انجام شد", "عدم ورود به سیستم", "خودتان را نمی توانید دنبال نمایید", "قبلا دنبال کرده اید"};

    FollowResponseHandler(ArtistProfileFragment host) {
        this.host = host;
    }

    @Override
    public void onResponse(String response, String statusCode) {
        FragmentActivity act = host.getActivity();
        if(act == null) return;

        if (response == null) {
            AppUtils.showToast(act, "اتصال به اینترنت را بررسی کنید");
        }
        else {
            try {
                JSONObject json = new JSONObject(response);
                String mess = json.getString("msg");
                int code = UiUtils.parseInt(mess);
                // Codes outside 1..4 are ignored silently; for example, "3" shows messages[3] and
                // "0" or "7" shows nothing.
                if (code <= 0 || code >= messages.length) return;
                AppUtils.showToast(act, messages[code]);
            } catch (JSONException e) {
                // Reached when the reply is not JSON or has no "msg" string.
                AppUtils.showToast(act, "خطا در پردازش");
            }
        }
    }

}
