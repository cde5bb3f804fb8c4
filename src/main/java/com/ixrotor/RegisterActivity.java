/*
 * Registration screen. bindViews styles the layout, finds the seven input fields and wires the
 * send button to RegisterClickListener. The fields and messages are package-visible because the
 * listener reads the input and RegisterResponseCallback shows messages from the array.
 */
package com.ixrotor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tellalio.ixrotor.utils.AppUtils;

public class RegisterActivity extends Activity {

    private Button sendButton;
    EditText usernameField;
    /**
     * Read by RegisterClickListener when it builds the request.
     */
    EditText nameField, familyField, emailField, mobileField, passwordField, password2Field;
    /**
     * Indexed by the number that UiUtils.parseInt returns for the server's "msg". Index 1
     * is success, and RegisterResponseCallback finishes the activity on "1". The order must stay
     * aligned with the server codes.
     */
    String[] messages = new String[]{
            "",
            "با موفقیت ثبت شد",
            "نام خانوادگی وارد نشده است",
            "شماره همراه وارد نشده است ",
            "شماره همراه صحیح نمی باشد", //4
            "شماره همراه موجود است ",
            "ایمیل تکمیل نشده است ",
            "ایمیل اشتباه وارد شده است ", //7
            "کلمه عبور تکمیل نشده است",
            "نام وارد نشده است ",
            "نام کاربری تکمیل نمایید", //10
            "نام کاربری کوتاه تر از 4 حرف است",
            "نام کاربری تنها حروف انگلیسی و دات استفاده شود",
            "نام کاربری موجود است",
    };

    private View.OnClickListener createSendListener() {
        return new RegisterClickListener(this);
    }

    /**
     * Applies text size 20 and the secondary typeface through llMain before styling the header.
     * Because the header is set afterwards, its bold style and 25 dip size override the
     * layout-wide values.
     */
    private void bindViews() {
        ViewGroup layout = (ViewGroup) findViewById(R.id.llMain);
        AppUtils.applyTextSize(layout, 20);
        Typeface tf = AppUtils.getSecondaryTypeface(this);
        AppUtils.applyTypeface(layout, tf);
        TextView head = (TextView) findViewById(R.id.lblHead);
        head.setTypeface(AppUtils.getSecondaryTypeface(this), Typeface.BOLD);
        head.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);

        usernameField = (EditText) findViewById(R.id.et_username);
        // Focus starts on the username field.
        usernameField.requestFocus();
        nameField = (EditText) findViewById(R.id.et_name);
        familyField = (EditText) findViewById(R.id.et_family);
        emailField = (EditText) findViewById(R.id.et_email);
        mobileField = (EditText) findViewById(R.id.et_mobile);
        passwordField = (EditText) findViewById(R.id.et_password);
        password2Field = (EditText) findViewById(R.id.et_password2);

        sendButton = (Button) findViewById(R.id.send);
        sendButton.setOnClickListener(createSendListener());
    }


    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before bindViews, because findViewById returns null until a
        // layout is inflated.
        setContentView(R.layout.register_page);
        bindViews();
    }
}
