/*
 * Login dialog that signs a user in through a chain of token requests and then fetches the user's
 * profile. A click on the login button shows a wait dialog and requests a request token.
 * RequestTokenCallback then sends the credentials for a verifier, VerifierCallback trades that for
 * an access token, and AccessTokenCallback loads the user's info for UserInfoCallback. Each
 * callback reads and writes this dialog's package-visible fields, so the tokens and the wait
 * dialog are state shared along the chain. onLoginSuccess ends the chain by saving the session and
 * notifying the listener.
 */
package com.tellalio.ixrotor.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrotor.R;
import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.HttpRequestThread;
import com.tellalio.ixrotor.utils.ResponseCallback;
import com.tellalio.ixrotor.utils.SessionManager;
import com.tellalio.ixrotor.utils.UiUtils;
import com.tellalio.ixrotor.utils.WaitDialog;

public class LoginDialog extends Dialog implements View.OnClickListener {
    Activity activity;
    EditText usernameField;
    EditText passwordField;
    /**
     * Created anew on each login click and dismissed by whichever callback ends the chain.
     */
    WaitDialog progressDialog;
    protected String accessToken;
    protected String requestToken;
    protected String verifier;
    private TextView registerButton;
    private LoginListener listener;

    public LoginDialog(Activity context, LoginListener listener) {
        super(context);
        this.activity = context;
        this.listener = listener;
    }

    private View.OnClickListener newRegisterListener() {
        return new RegisterClickListener(this);
    }

    /**
     * Saves the access token and the full name in SessionManager before calling the listener; with
     * no access token it returns without doing anything.
     */
    final void onLoginSuccess(int userId, String fullName) {
        if (accessToken == null || accessToken.length() <= 0) {
            return;
        }
        SessionManager.getInstance().setAccessToken(accessToken);
        SessionManager.getInstance().setFullName(fullName);
        listener.onLoggedIn(userId, fullName);
    }

    final void dismissDialog() {
        this.dismiss();
    }

    private ResponseCallback newRequestTokenCallback() {
        return new RequestTokenCallback(this);
    }

    final ResponseCallback newVerifierCallback() {
        return new VerifierCallback(this);
    }

    final ResponseCallback newAccessTokenCallback() {
        return new AccessTokenCallback(this);
    }

    @Override
    public void onClick(View v) {
        // Each click starts a fresh chain, and the wait dialog must exist before the request
        // starts because every callback may dismiss it.
        progressDialog = new WaitDialog(activity);
        progressDialog.show();
        new HttpRequestThread(AppUtils.reqTokenUrl, "", 0, newRequestTokenCallback(), null).start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fragment_login);
        View llLogin = findViewById(R.id.llLogin);
        // Stretches the login panel to the full screen width.
        llLogin.getLayoutParams().width = UiUtils.getScreenWidth(activity);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView loginButton = (TextView) findViewById(R.id.login);
        loginButton.setTypeface(AppUtils.getPrimaryTypeface(activity));
        loginButton.setOnClickListener(this);
        usernameField = (EditText) findViewById(R.id.username);
        usernameField.setTypeface(AppUtils.getPrimaryTypeface(activity));
        registerButton = (TextView) findViewById(R.id.register);
        registerButton.setTypeface(AppUtils.getPrimaryTypeface(activity));
        passwordField = (EditText) findViewById(R.id.password);
        passwordField.setTypeface(AppUtils.getPrimaryTypeface(activity));
        View.OnClickListener registerListener = newRegisterListener();
        registerButton.setOnClickListener(registerListener);
        registerButton.setTypeface(AppUtils.getPrimaryTypeface(activity));
    }
}
