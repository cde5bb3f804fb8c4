/*
 * Turns the contact server's reply into a toast by parsing the reply's msg field as an int and
 * using it as an index into the fragment's messages array.
 */
package com.tellalio.ixrotor.fragments;

import org.json.JSONException;
import org.json.JSONObject;

import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.ResponseCallback;
import com.tellalio.ixrotor.utils.UiUtils;

class ContactResponseCallback implements ResponseCallback {
    final ContactSubmitListener owner;

    ContactResponseCallback(ContactSubmitListener contactSubmitListener) {
        this.owner = contactSubmitListener;
    }

    public void onResponse(String response, String statusCode) {
        // The form may have been closed before the reply came back.
        if (this.owner.owner.getActivity() == null) return;
        JSONObject jsonObject;
        try {
            jsonObject = response == null ? null : new JSONObject(response);
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = null;
        }
        // A null reply, unparsable JSON or a missing msg field all fall back to the code "-1".
        String code;
        try {
            code = jsonObject != null ? jsonObject.getString("msg") : "-1";
        } catch (JSONException e) {
            e.printStackTrace();
            code = "-1";
        }
        int parseCode = UiUtils.parseInt(code);
        // Only codes from 1 to messages.length - 1 show a toast; for example, msg "1" shows
        // messages[1], while 0 or 8 show nothing.
        if (parseCode > 0 && parseCode < this.owner.owner.messages.length) {
            AppUtils.showToast(this.owner.owner.getActivity(), this.owner.owner.messages[parseCode]);
        }
    }
}
