/*
 * Last step of the login chain: it parses the user profile returned for AccessTokenCallback's
 * request and completes the login on the dialog reached through owner.owner. It reads user.info
 * for the id, the first and last names and the is_honar flag, marks the session as an artist when
 * that flag is "1", shows a toast and calls onLoginSuccess.
 */
package com.tellalio.ixrotor.fragments;

import org.json.JSONException;
import org.json.JSONObject;

import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.ResponseCallback;
import com.tellalio.ixrotor.utils.SessionManager;

class UserInfoCallback implements ResponseCallback {
    final AccessTokenCallback owner;

    UserInfoCallback(AccessTokenCallback accessTokenCallback) {
        this.owner = accessTokenCallback;
    }

    @Override
    public void onResponse(String responseBody, String statusCode) {
        if (responseBody == null) {
            owner.owner.progressDialog.dismiss();
            AppUtils.showToast(owner.owner.activity,
                    "\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f");
        } else {
            // The wait dialog is closed before parsing, so the error branch below has nothing left
            // to dismiss.
            owner.owner.progressDialog.dismiss();
            try {
                JSONObject json = new JSONObject(responseBody);
                JSONObject uj = json.getJSONObject("user");
                JSONObject info = uj.getJSONObject("info");
                int id = info.getInt("user_id");
                String fName = info.getString("fname");
                String lName = info.getString("lname");
                String fullName = fName + " " + lName;

                String isHonar = info.getString("is_honar");
                // Any value other than "1" leaves the artist setting as it was; this code never
                // sets it to false.
                if (isHonar != null && isHonar.compareTo("1") == 0) {
                    SessionManager.getInstance().setArtist(true);
                }

                AppUtils.showToast(owner.owner.activity, "\u0648\u0631\u0648\u062f \u0645\u0648\u0641\u0642");
                owner.owner.onLoginSuccess(id, fullName);
            } catch (JSONException e) {
                e.printStackTrace();
                // Bad JSON ends the login with an error toast.
                AppUtils.showToast(owner.owner.activity,
                        "\u0628\u0631\u0648\u0632 \u062e\u0637\u0627 \u062f\u0631 \u067e\u0631\u062f\u0627\u0632\u0634 \u062f\u0627\u062f\u0647 \u0647\u0627");
            }
        }
    }
}
