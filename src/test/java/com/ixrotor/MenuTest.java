package com.ixrotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.tellalio.ixrotor.fragments.AboutTabsFragment;
import com.tellalio.ixrotor.fragments.ArtistListFragment;
import com.tellalio.ixrotor.fragments.ArtistsFragment;
import com.tellalio.ixrotor.fragments.NewProductsFragment;
import com.tellalio.ixrotor.fragments.SearchFragment;
import com.tellalio.ixrotor.utils.SessionManager;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Works the drawer menu as a user would. It covers the head button toggling the drawer, each row
 * opening its screen, the extra row for a logged-in user, view reuse while scrolling, the double
 * back press to exit, and logout.
 */
public class MenuTest extends AppTestBase {

    @Test
    public void headTapOpensAndClosesTheDrawer() {
        startApp();
        View head = activity.findViewById(R.id.ivHead);
        head.performClick();
        // The drawer slides over several frames, so its open state is checked only after settle
        // has drawn them.
        settle();
        assertTrue(activity.drawerLayout.isDrawerOpen(activity.menuList));
        head.performClick();
        settle();
        assertFalse(activity.drawerLayout.isDrawerOpen(activity.menuList));
    }

    @Test
    public void eachRowOpensItsScreenAndBackPopsIt() {
        startApp();
        Class<?>[] screens = {SearchFragment.class, NewProductsFragment.class, ArtistListFragment.class, AboutTabsFragment.class};
        // Rows 2 to 5 map to screens[row - 2]; row 0 is the login row and row 1 is home.
        for (int row = 2; row <= 5; row++) {
            tapMenu(row);
            Fragment screen = waitForTop(screens[row - 2].asSubclass(Fragment.class));
            // Letting the screen's requests finish means a crash on a request thread fails this
            // test before back is pressed.
            waitForLoads();
            activity.onBackPressed();
            // Back pops the screen off the stack; an empty stack means home is showing again.
            waitUntil(() -> !screen.isAdded());
            assertTrue(activity.fragmentStack.isEmpty());
        }
    }

    @Test
    public void loggedInTheMyGalleryRowComesBeforeAbout() {
        startApp();
        // Once logged in, the gallery row at 5 opens ArtistsFragment, which pushes About down to
        // row 6.
        login("sara", "sara1234");
        tapMenu(5);
        waitForTop(ArtistsFragment.class);
        tapMenu(6);
        waitForTop(AboutTabsFragment.class);
    }

    @Test
    @Config(qualifiers = "h240dp") // the menu shows only some rows: scrolling reuses their views
    public void scrollingTheLoggedInMenuKeepsEachRow() {
        startApp();
        login("neda", "neda1234");
        String[] titles = {"خانه", "نگارخانه", "تازه ها", "هنرمندان", "نگارخانه من", "ارتباط با ما"};
        // Going bottom-up and then top-down makes each row reuse a view that last showed another
        // position, so any text left from the old position fails an assertion.
        for (int i = titles.length; i > 0; i--) {
            assertEquals(titles[i - 1], text(row(activity.menuList, i), R.id.lblMessage));
        }
        assertEquals("ندا حسینی", text(row(activity.menuList, 0), R.id.lblUserName));
        for (int i = 1; i <= titles.length; i++) {
            assertEquals(titles[i - 1], text(row(activity.menuList, i), R.id.lblMessage));
        }
    }

    @Test
    public void backOnHomeTwiceExits() {
        startApp();
        activity.onBackPressed();
        waitForToast("برای خروج دوباره بازگشت را بزنید ");
        // Past the window, this press counts as a first press again, so the next assertion sees
        // two toasts and a running activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100)); // too late: warns again
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        // This third press comes within the window of the second, so the app finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logoutClearsTheSessionAndClosesTheApp() {
        startApp();
        login("neda", "neda1234");
        // Logging out both resets the session singleton and finishes the activity.
        menuRow(0).findViewById(R.id.btnExit).performClick();
        assertFalse(SessionManager.getInstance().isLoggedIn());
        assertTrue(activity.isFinishing());
    }

    /** Draws frames until the drawer's slide has run its course (the drawer moves in computeScroll). */
    private void settle() {
        View decor = activity.getWindow().getDecorView();
        // The canvas matches the decor's size, so each draw runs computeScroll on the whole
        // window.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // Sixty frames of 16 ms give about 960 ms of animation time for the slide to finish.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(canvas);
        }
    }
}
