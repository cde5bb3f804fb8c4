/*
 * Third step of the login chain started by LoginDialog: handles the access-token reply, stores the
 * token on the owning dialog, then asks the server for the user's profile. The request body is a
 * JSON object holding a filter and the typed username, Base64-encoded and sent as the form field
 * req. Its reply goes to UserInfoCallback, which reaches back through this object's owner to
 * finish the login. A null body, a non-success status and unparseable JSON each close the shared
 * wait dialog and show a toast.
 */
package com.tellalio.ixrotor.fragments;

import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.HttpRequestThread;
import com.tellalio.ixrotor.utils.NameValuePair;
import com.tellalio.ixrotor.utils.ResponseCallback;

class AccessTokenCallback implements ResponseCallback {
    final LoginDialog owner;

    AccessTokenCallback(LoginDialog loginDialog) {
        this.owner = loginDialog;
    }

    private ResponseCallback newUserInfoCallback() {
        return new UserInfoCallback(this);
    }

    @Override
    public void onResponse(String responseBody, String statusCode) {
        // A null body ends the chain here: the wait dialog is closed and a toast shown.
        if (responseBody == null) {
            owner.progressDialog.dismiss();
            AppUtils.showToast(owner.activity,
                    "\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f");
        } else {
            try {
                JSONObject json = new JSONObject(responseBody);
                if (json.get("status").toString().compareTo("success") == 0) {
                    // Kept on the dialog so LoginDialog.onLoginSuccess can save it later; that
                    // method does nothing while the token is null or empty.
                    owner.accessToken = json.get("access_token").toString();

                    Vector<NameValuePair> data = new Vector<NameValuePair>();
                    String username = owner.usernameField.getText().toString();
                    if (username.indexOf("@") < 0)
                        data.addElement(new NameValuePair("filter", "username"));
                    else
                        data.addElement(new NameValuePair("filter", "email"));
                    data.addElement(new NameValuePair("data", username));

                    String json1 = AppUtils.buildJson(data);
                    String content = "req=" + AppUtils.base64Encode(json1);
                    new HttpRequestThread(AppUtils.userShowUrl, content, 1, newUserInfoCallback(), null).start();
                } else {
                    AppUtils.showToast(owner.activity, json.getString("msg"));
                    owner.progressDialog.dismiss();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // On bad JSON the toast is shown and the wait dialog closed.
                AppUtils.showToast(owner.activity,
                        "\u0628\u0631\u0648\u0632 \u062e\u0637\u0627 \u062f\u0631 \u067e\u0631\u062f\u0627\u0632\u0634 \u062f\u0627\u062f\u0647 \u0647\u0627");
                owner.progressDialog.dismiss();
            }
        }
    }
}
