/*
 * Checks the home screen's vertical pagers. Only the pager with content is shown, and its three
 * section pages carry their titles in order. A tap on a section image opens that section's works,
 * but a sideways drag does not. A second test stops the server and expects the wait dialog to give
 * way to the connection toast.
 */
package com.tellalio.ixrotor.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixrotor.AppTestBase;
import com.ixrotor.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;

public class HomeTest extends AppTestBase {

    @Test
    public void showsTheNonEmptySectionsAndATapOpensASectionsWorks() {
        startApp();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        View root = home.getView();
        VerticalViewPager pager = (VerticalViewPager) root.findViewById(R.id.verticalviewpager3);
        assertEquals(View.VISIBLE, pager.getVisibility());
        // The fourth pager stays gone while the third shows the sections.
        assertEquals(View.GONE, root.findViewById(R.id.verticalviewpager4).getVisibility());
        assertEquals(3, pager.getAdapter().getCount());
        // With item 1 current, it and its neighbours on both sides end up attached, so all three
        // pages become children.
        pager.setCurrentItem(1, false);
        waitUntil(() -> pager.getChildCount() == 3);
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < 3; i++) pages.add(pager.getChildAt(i));
        // Child order need not follow page order, so pages are sorted by their top edge before
        // their titles are read.
        pages.sort(Comparator.comparingInt(View::getTop));
        List<String> titles = new ArrayList<>();
        for (View page : pages) titles.add(((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals(List.of("ویژه", "حراج ها", "تازه ها"), titles);

        // After sorting, index 1 is the middle page, the sale section, as the filter check below
        // confirms.
        View saleImage = pages.get(1).findViewById(R.id.img0);
        touch(saleImage, MotionEvent.ACTION_DOWN, 10); // a sideways drag is no tap
        // The finger moves from x 10 to 40. The idle then runs anything posted before checking
        // that no section list was opened.
        touch(saleImage, MotionEvent.ACTION_MOVE, 40);
        touch(saleImage, MotionEvent.ACTION_UP, 40);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof SectionListFragment));
        // Down and up at the same point count as a tap.
        touch(saleImage, MotionEvent.ACTION_DOWN, 10);
        touch(saleImage, MotionEvent.ACTION_UP, 10);
        SectionListFragment list = waitForTop(SectionListFragment.class);
        assertEquals("sale", list.filter);
        waitUntil(() -> list.items.size() == 3);
        List<String> works = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Rows are built straight from the adapter, so the names don't depend on the list
            // being laid out.
            View row = list.listView.getAdapter().getView(i, null, list.listView);
            works.add(((TextView) row.findViewById(R.id.lblArtName)).getText().toString());
        }
        assertEquals(List.of("دریای خزر", "باران پاییزی", "آبی بی‌پایان"), works);
    }

    @Test
    public void withoutAnAnswerTheWaitDialogClosesWithTheConnectionToast() {
        // With the server stopped, the home screen's request gets no answer.
        server.stop();
        startApp(); // returns once the wait dialog has closed
        waitForToast("اتصال به اینترنت را بررسی کنید");
    }

    private static void touch(View view, int action, int x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 10, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
