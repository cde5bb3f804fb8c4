/*
 * Send-button handler. It checks that six fields are non-empty, packs all seven as name/value
 * pairs and turns them into JSON. It then base64-encodes the JSON and posts it as the req form
 * field to the register URL on a new HttpRequestThread. The reply goes to
 * RegisterResponseCallback.
 */
package com.ixrotor;

import android.view.View;
import android.widget.EditText;

import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.HttpRequestThread;
import com.tellalio.ixrotor.utils.NameValuePair;
import com.tellalio.ixrotor.utils.ResponseCallback;

import java.util.Vector;

class RegisterClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    private ResponseCallback createCallback() {
        return new RegisterResponseCallback(this);
    }

    /**
     * Returns false and shows the fill-the-form toast when the field's text is empty.
     */
    private boolean validateField(EditText f) {
        String value = f.getText().toString();
        if (value == null || value.compareTo("") == 0) {
            AppUtils.showToast(activity, "لطفا فرم را به طور کامل پر کنید");
            return false;
        }

        return true;
    }

    @Override
    public void onClick(View v) {

        // The || chain stops at the first empty field, so at most one toast shows. The order is
        // name, family, password, email, password2, mobile, and the username field is not in this
        // chain.
        if (!validateField(activity.nameField) || !validateField(activity.familyField) ||
                !validateField(activity.passwordField) || !validateField(activity.emailField) ||
                !validateField(activity.password2Field) || !validateField(activity.mobileField)) {

            return;
        }

        // Seven pairs in order: username, first name, last name, mobile, email, password and
        // repeated password.
        Vector<NameValuePair> params = new Vector<>();
        params.add(new NameValuePair("username", activity.usernameField.getText().toString()));
        params.add(new NameValuePair("reg_fname", activity.nameField.getText().toString()));
        params.add(new NameValuePair("reg_lname", activity.familyField.getText().toString()));
        params.add(new NameValuePair("reg_mob", activity.mobileField.getText().toString()));
        params.add(new NameValuePair("reg_email", activity.emailField.getText().toString()));
        params.add(new NameValuePair("reg_password", activity.passwordField.getText().toString()));
        params.add(new NameValuePair("reg_password2", activity.password2Field.getText().toString()));

        String jsonString = AppUtils.buildJson(params);
        String msg = AppUtils.base64Encode(jsonString);
        // The body is a single form field. The JSON passes through base64 before being prefixed
        // with req=.
        String request = "req=" + msg;

        // A new callback and thread are made on each click.
        HttpRequestThread thread = new HttpRequestThread(
                AppUtils.registerUrl, request, 1,
                createCallback(), activity);

        thread.start();
    }
}
