package com.ixrotor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tellalio.ixrotor.utils.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import shopstub.ShopServer;

/**
 * Runs the app against a fresh stub shop server per test, and works its screens as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ShopServer server;
    protected MainActivity activity;

    @Before
    public void startServer() throws Exception {
        server = ShopServer.start();
        server.useAsProxy();
    }

    @After
    public void stopServer() {
        SessionManager.getInstance().logout();
        server.stop();
    }

    /** Starts the launcher activity and waits until the home screen has loaded. */
    protected MainActivity startApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    /** Lets the main thread run what the request threads hand it, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text of the latest toast, or null. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) ((ViewGroup) toast.getView()).getChildAt(0)).getText().toString();
    }

    public static void waitForToast(String text) {
        waitUntil(() -> text.equals(lastToast()));
    }

    protected Fragment top() {
        return (Fragment) activity.fragmentStack.peek();
    }

    /** Waits until a fragment of that class is on top and its view is up. */
    protected <T extends Fragment> T waitForTop(Class<T> type) {
        waitUntil(() -> !activity.fragmentStack.isEmpty() && type.isInstance(top()) && top().getView() != null);
        return type.cast(top());
    }

    /** The view of a drawer row; row 0 is the user row once logged in. */
    protected View menuRow(int position) {
        return activity.menuList.getChildAt(position);
    }

    protected void tapMenu(int position) {
        ListView menu = activity.menuList;
        menu.performItemClick(menu.getChildAt(position), position, position);
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Scrolls the list to the row and returns its view. */
    public static View row(ListView list, int position) {
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Logs in through the menu's login dialog. */
    protected void login(String user, String password) {
        tapMenu(0);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog.getWindow().getDecorView(), R.id.username, user);
        type(dialog.getWindow().getDecorView(), R.id.password, password);
        dialog.findViewById(R.id.login).performClick();
        waitUntil(() -> SessionManager.getInstance().isLoggedIn() && !dialog.isShowing());
    }
}
