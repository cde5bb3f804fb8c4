/*
 * Click handler for the login dialog's register button: it starts RegisterActivity from the
 * dialog's activity and then dismisses the login dialog.
 */
package com.tellalio.ixrotor.fragments;

import android.content.Intent;
import android.view.View;

import com.ixrotor.RegisterActivity;

class RegisterClickListener implements View.OnClickListener {
    final LoginDialog owner;

    RegisterClickListener(LoginDialog loginDialog) {
        this.owner = loginDialog;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(owner.activity, RegisterActivity.class);
        owner.activity.startActivity(i);
        owner.dismissDialog();
    }
}
