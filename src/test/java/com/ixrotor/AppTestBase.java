package com.ixrotor;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.sun.net.httpserver.HttpServer;
import com.tellalio.ixrotor.utils.HttpRequestThread;
import com.tellalio.ixrotor.utils.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import shopstub.ShopServer;

/**
 * Runs the app against a fresh stub shop server per test, and works its screens as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ShopServer server;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    private volatile Throwable crash;
    private final List<HttpServer> fronts = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = ShopServer.start();
        // The app's requests go out through an HTTP proxy, and answer() later moves that proxy's
        // port to a front.
        server.useAsProxy();
        // As on a device, an exception that a request thread leaves uncaught is a crash.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash = e);
    }

    @After
    public void stopServer() {
        // The session singleton outlives each test, so it is reset here so that no login leaks
        // into the next one.
        SessionManager.getInstance().logout();
        server.stop();
        for (HttpServer front : fronts) front.stop(0);
        // Restored so the handler stops recording crashes once the test has finished.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /**
     * From now on the app's calls to that path get this body, or a server error when it is null;
     * its other calls still reach the stub.
     */
    protected void answer(String path, String body) throws IOException {
        // Port 0 lets the system pick a free port for each front.
        HttpServer front = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        front.createContext("/", ex -> {
            int code = body == null ? 500 : 200;
            byte[] bytes = body == null ? new byte[0] : body.getBytes(UTF_8);
            // Other paths go straight to the stub, not through an earlier front, so only the
            // latest answer() path stays overridden.
            if (!ex.getRequestURI().getPath().startsWith("/" + path)) {
                URL url = new URL("http://127.0.0.1:" + server.port() + ex.getRequestURI().getRawPath());
                // NO_PROXY keeps this call from coming back into the front through the proxy
                // properties.
                HttpURLConnection stub = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
                stub.setRequestMethod(ex.getRequestMethod());
                byte[] sent = ex.getRequestBody().readAllBytes();
                if (sent.length > 0) {
                    stub.setDoOutput(true);
                    stub.getOutputStream().write(sent);
                }
                code = stub.getResponseCode();
                // An error answer's body is on the error stream, and getInputStream would throw.
                InputStream in = code < 400 ? stub.getInputStream() : stub.getErrorStream();
                bytes = in == null ? new byte[0] : in.readAllBytes();
            }
            // A length of -1 tells HttpServer there is no body; 0 would mean chunked.
            ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        front.start();
        fronts.add(front);
        // Connections opened from now on use this front, in place of any earlier one.
        System.setProperty("http.proxyPort", String.valueOf(front.getAddress().getPort()));
    }

    /** Starts the launcher activity and waits until the home screen has loaded. */
    protected MainActivity startApp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Home counts as loaded once the latest dialog has closed.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    /** Waits until the app's requests have been answered and their results handed to the screen. */
    protected void waitForLoads() {
        // A request is finished once its thread has ended, and by then its callback has run on
        // that thread.
        waitUntil(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof HttpRequestThread));
        // Then the main looper runs whatever those callbacks posted.
        shadowOf(Looper.getMainLooper()).idle();
        // Checked after the wait, so a crash in any request thread fails the test.
        if (crash != null) throw new AssertionError("a request crashed", crash);
    }

    /** Lets the main thread run what the request threads hand it, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        // The limit is 15 seconds; the 20 ms sleep lets request threads progress between checks.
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
        // Expects the toast's view to be a group whose first child is the TextView.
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
        // Emptiness is checked first, because top() peeks the stack.
        waitUntil(() -> !activity.fragmentStack.isEmpty() && type.isInstance(top()) && top().getView() != null);
        return type.cast(top());
    }

    /** The view of a drawer row; row 0 is the user row once logged in. */
    protected View menuRow(int position) {
        // getChildAt counts only visible children, so this matches the position only while the
        // menu is unscrolled.
        return activity.menuList.getChildAt(position);
    }

    protected void tapMenu(int position) {
        ListView menu = activity.menuList;
        // The item id passed is the position itself.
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
        // setSelection scrolls, and idling lets the list lay out the new rows before one is read.
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        // Children are indexed from the first visible row, e.g. row 12 with row 10 first is child
        // 2.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Logs in through the menu's login dialog. */
    protected void login(String user, String password) {
        // While logged out, row 0 opens the login dialog.
        tapMenu(0);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog.getWindow().getDecorView(), R.id.username, user);
        type(dialog.getWindow().getDecorView(), R.id.password, password);
        dialog.findViewById(R.id.login).performClick();
        // Waits for both, so the dialog has also closed after a successful login.
        waitUntil(() -> SessionManager.getInstance().isLoggedIn() && !dialog.isShowing());
    }
}
