/*
 * Drives the login dialog against the stub server: a good login fills the drawer's user row, a
 * refused password keeps the dialog open, and a failure at each request step shows its own toast.
 */
package com.ixrotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.tellalio.ixrotor.fragments.LoginDialog;
import com.tellalio.ixrotor.utils.SessionManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends AppTestBase {

    @Test
    public void loginShowsTheUserRowWithLogoutAndMessages() {
        startApp();
        login("neda", "neda1234");

        waitForToast("ورود موفق");
        View userRow = menuRow(0);
        assertEquals("ندا حسینی", text(userRow, R.id.lblUserName));
        assertEquals(View.VISIBLE, userRow.findViewById(R.id.btnExit).getVisibility());
        assertEquals(View.VISIBLE, userRow.findViewById(R.id.btnMessages).getVisibility());
        // Once logged in, the user row sits at position 0, and the fifth row carries the extra
        // gallery title.
        assertEquals("نگارخانه من", text(menuRow(5), R.id.lblMessage));
    }

    @Test
    public void aFailedLoginStepClosesTheWaitDialogWithANotice() throws Exception {
        startApp();
        tapMenu(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog.getWindow().getDecorView(), R.id.username, "neda");
        type(dialog.getWindow().getDecorView(), R.id.password, "neda1234");
        // Each row holds the path to override, the body to send (null gives a 500), and the
        // expected toast. A 500 makes HttpRequestThread's input stream throw, so the app gets a
        // null body and shows the connection notice.
        String[][] steps = {
            {"oauth/authorize", null, "اتصال به اینترنت را بررسی کنید"},
            {"oauth/access_token", "<html>خطا</html>", "بروز خطا در پردازش داده ها"},
            {"oauth/access_token", "{\"status\":\"fail\",\"msg\":\"توکن نامعتبر است\"}", "توکن نامعتبر است"},
        };
        for (String[] step : steps) {
            // Each call moves the proxy port to a new front, which replaces the previous override,
            // so from the second step on, authorize reaches the stub and the failure lands on
            // access_token.
            answer(step[0], step[1]);
            dialog.findViewById(R.id.login).performClick();
            // After the click, the latest dialog is the wait dialog for this attempt; the step
            // passes once it closes and the expected toast shows.
            Dialog wait = ShadowDialog.getLatestDialog();
            waitUntil(() -> !wait.isShowing() && step[2].equals(lastToast()));
        }
        assertFalse(SessionManager.getInstance().isLoggedIn());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        startApp();
        tapMenu(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoginDialog);
        type(dialog.getWindow().getDecorView(), R.id.username, "neda@example.com");
        type(dialog.getWindow().getDecorView(), R.id.password, "wrong");
        dialog.findViewById(R.id.login).performClick();

        // The toast carries the server's refusal message, not a local one.
        waitForToast("نام کاربری یا کلمه عبور اشتباه است");
        assertFalse(SessionManager.getInstance().isLoggedIn());
        assertTrue(dialog.isShowing());
    }
}
