/*
 * First response handler of the login chain: it receives the request token and sends the typed
 * credentials to the authorize address. The token is stored on the owning LoginDialog so
 * VerifierCallback can reuse it, and the authorize reply goes to the callback the dialog creates.
 * A null body, a non-success status and unparseable JSON each close the shared wait dialog and
 * show a toast, ending the chain.
 */
package com.tellalio.ixrotor.fragments;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.HttpRequestThread;
import com.tellalio.ixrotor.utils.ResponseCallback;

class RequestTokenCallback implements ResponseCallback {
    final LoginDialog owner;

    RequestTokenCallback(LoginDialog loginDialog) {
        this.owner = loginDialog;
    }

    // Form-encodes user input so that characters like '&' or '+' cannot break the request body
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this fallback to the raw
            // value is not reached in practice.
            return value;
        }
    }

    @Override
    public void onResponse(String responseBody, String statusCode) {
        if (responseBody == null) {
            owner.progressDialog.dismiss();
            AppUtils.showToast(owner.activity,
                    "\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f");
        } else {
            try {
                JSONObject json = new JSONObject(responseBody);
                // On any status other than success the server's msg is shown and the wait dialog
                // closed.
                if (json.get("status").toString().compareTo("success") == 0) {
                    owner.requestToken = json.get("request_token").toString();
                    String value = owner.usernameField.getText().toString();
                    String emailPart = "&email=" + encode(value);
                    String loginPart = (value.indexOf("@") < 0) ? ("&username=" + encode(value)) : emailPart;
                    // The request token goes in unencoded, both first and last in the body, while
                    // the user's input goes through encode.
                    String content = "request_token=" + owner.requestToken +
                            loginPart +
                            "&password=" + encode(owner.passwordField.getText().toString()) + "&request_token=" + owner.requestToken;
                    new HttpRequestThread(AppUtils.authorizeUrl, content, 1, owner.newVerifierCallback(), null).start();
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
