/*
 * Covers registration end to end. It opens the form from the login dialog, registers a new account
 * that can then log in, and checks two cases: a blank field is rejected on the device, and a taken
 * username keeps the form open with the server's message.
 */
package com.ixrotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends AppTestBase {

    /** Opens the registration form through the login dialog's register button. */
    private RegisterActivity openRegisterForm() {
        startApp();
        tapMenu(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.register).performClick();
        // The register button closes the login dialog before it starts the form.
        assertFalse(dialog.isShowing());
        // Robolectric only records the started activity, so the form is built here from that same
        // intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
    }

    /**
     * The form is filled with fixed name, email and password values; only the username and mobile
     * number vary between tests.
     */
    private static void fill(RegisterActivity form, String username, String mobile) {
        type(form.getWindow().getDecorView(), R.id.et_username, username);
        type(form.getWindow().getDecorView(), R.id.et_name, "امید");
        type(form.getWindow().getDecorView(), R.id.et_family, "صادقی");
        type(form.getWindow().getDecorView(), R.id.et_email, "omid@example.com");
        type(form.getWindow().getDecorView(), R.id.et_mobile, mobile);
        type(form.getWindow().getDecorView(), R.id.et_password, "omid1234");
        type(form.getWindow().getDecorView(), R.id.et_password2, "omid1234");
    }

    @Test
    public void registeredUserCanLogIn() {
        RegisterActivity form = openRegisterForm();
        fill(form, "omid", "09121000007");
        form.findViewById(R.id.send).performClick();

        waitForToast("با موفقیت ثبت شد");
        // A successful registration finishes the form.
        assertTrue(form.isFinishing());

        // Logging in with the new account shows that the stub stored it; the user row joins the
        // first and last names.
        login("omid", "omid1234");
        waitForToast("ورود موفق");
        TextView name = menuRow(0).findViewById(R.id.lblUserName);
        assertEquals("امید صادقی", name.getText().toString());
    }

    @Test
    public void emptyFieldIsCaughtLocallyAndServerRefusalKeepsTheFormOpen() {
        RegisterActivity form = openRegisterForm();
        // An empty mobile number leaves one field blank.
        fill(form, "neda", "");
        form.findViewById(R.id.send).performClick();
        // The toast is read at once, without waiting, because the check runs on the device before
        // any request is sent.
        assertEquals("لطفا فرم را به طور کامل پر کنید", lastToast());

        // Username taken (code 13): the server's message is shown and the form stays open.
        type(form.getWindow().getDecorView(), R.id.et_mobile, "09121000007");
        form.findViewById(R.id.send).performClick();
        waitForToast("نام کاربری موجود است");
        assertFalse(form.isFinishing());
        // The first tap sent nothing, or the server's "no mobile" answer would be a third toast.
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
