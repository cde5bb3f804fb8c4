/*
 * Handles the register server reply. It maps the msg code to an entry in
 * RegisterActivity.messages, shows it, and finishes the activity when the code is exactly "1".
 */
package com.ixrotor;

import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.ResponseCallback;
import com.tellalio.ixrotor.utils.UiUtils;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterResponseCallback implements ResponseCallback {

    final RegisterClickListener owner;

    RegisterResponseCallback(RegisterClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String response, String statusCode) {
        // A null response only shows a toast and leaves the form open.
        if (response == null) {
            AppUtils.showToast(owner.activity, "اتصال به اینترنت را بررسی کنید");
            return;
        }

        try {
            JSONObject json = new JSONObject(response);

            String msg = json.getString("msg");
            int index = UiUtils.parseInt(msg);
            // A negative parse result is shown as message 9.
            if (index < 0)
                index = 9;

            // Codes past the array end show no toast. For example, msg "7" shows messages[7] and
            // keeps the form open, while "20" shows nothing.
            if (index >= 0 && owner.activity.messages.length > index) {
                AppUtils.showToast(owner.activity, owner.activity.messages[index]);
            }

            if (msg != null && msg.compareTo("1") == 0)
                owner.activity.finish();

        } catch (JSONException e) {
            // Malformed JSON or a missing msg key lands here, because getString throws when the
            // key is absent.
            e.printStackTrace();
            AppUtils.showToast(owner.activity, "بروز خطا در پردازش داده ها");
        }
    }
}
