/*
 * Second response handler of the login chain: it takes the verifier from the authorize reply and
 * exchanges it, with the request token saved by RequestTokenCallback, for an access token. Both
 * values live on the owning LoginDialog, and the next reply goes to AccessTokenCallback. A null
 * body, a non-success status and unparseable JSON each close the shared wait dialog and show a
 * toast.
 */
package com.tellalio.ixrotor.fragments;

import org.json.JSONException;
import org.json.JSONObject;

import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.HttpRequestThread;
import com.tellalio.ixrotor.utils.ResponseCallback;

class VerifierCallback implements ResponseCallback {
    final LoginDialog owner;

    VerifierCallback(LoginDialog loginDialog) {
        this.owner = loginDialog;
    }

    @Override
    public void onResponse(String responseBody, String statusCode) {
        if (responseBody == null) {
            owner.progressDialog.dismiss();
            AppUtils.showToast(owner.activity,
                    "\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f");
            // Returning early here gives the same outcome as the else branches in the other
            // callbacks.
            return;
        }
        try {
            JSONObject json = new JSONObject(responseBody);
            if (json.get("status").toString().compareTo("success") == 0) {
                owner.verifier = json.get("verifier").toString();

                // Neither token is URL-encoded; both are sent exactly as the server returned them.
                String content = "verifier=" + owner.verifier + "&request_token=" + owner.requestToken;
                new HttpRequestThread(AppUtils.accessTokenUrl, content, 1, owner.newAccessTokenCallback(), null).start();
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
