/*
 * Drives the About screen under Robolectric: it opens the screen from the menu, reads its three
 * tab headers, switches tabs and checks each link row and the contact form. The contact form is
 * checked for a missing field, a successful send, a server refusal and a send that gets no reply.
 * openAbout yields the tab host and tabView makes a tab current and waits for its page. Each test
 * therefore starts the app and opens the About screen before reaching into a tab.
 */
package com.tellalio.ixrotor.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.ixrotor.AppTestBase;
import com.ixrotor.R;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

public class AboutTest extends AppTestBase {

    @Test
    public void threeTabsAndTheSiteAndLinkRowsOpenTheirPages() {
        startApp();
        FragmentTabHost tabs = openAbout();
        // Headers are found by tag, so index i here is the tab tagged child(i+1).
        String[] titles = {"درباره نرم افزار", "لینک ها", "تماس با ما"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], header(tabs, i).getText().toString());
        }

        // Each click is checked right away, since getNextStartedActivity hands out the started
        // intents one at a time in order.
        View about = tabView(tabs, 0, AboutFragment.class);
        about.findViewById(R.id.lblSite).performClick();
        assertOpened("http://www.devstudio.example");

        View links = tabView(tabs, 1, LinksFragment.class);
        links.findViewById(R.id.relLinkTxt).performClick();
        assertOpened("http://sampleapp.example");
        links.findViewById(R.id.relFacebookTxt).performClick();
        assertOpened("http://www.facebook.com/sampleapp");
        links.findViewById(R.id.relGplusTxt).performClick();
        assertOpened("http://plus.google.com/sampleapp");
    }

    @Test
    public void contactFormNeedsEveryFieldAndIsSent() {
        startApp();
        View form = tabView(openAbout(), 2, ContactFragment.class);
        // Every field is filled except the message, which is left empty, so the form is
        // incomplete.
        fill(form, "ali@example.com", "");
        form.findViewById(R.id.send).performClick();
        waitForToast("لطفا فرم را به طور کامل پر کنید");

        // Only the message is added; the other four fields keep what fill typed.
        type(form, R.id.et_message, "سلام");
        form.findViewById(R.id.send).performClick();
        waitForToast("با موفقیت ثبت شد");
        // the incomplete form was never sent: no answer of the server for it
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void contactFormShowsTheServersRefusal() {
        startApp();
        View form = tabView(openAbout(), 2, ContactFragment.class);
        fill(form, "not-an-email", "سلام");
        form.findViewById(R.id.send).performClick();
        waitForToast("ایمیل اشتباه وارد شده است ");
    }

    @Test
    public void contactFormWithNoAnswerShowsNothing() throws Exception {
        startApp();
        View form = tabView(openAbout(), 2, ContactFragment.class);
        fill(form, "ali@example.com", "سلام");
        // The submit path is answered with null before the click. waitForLoads lets that request
        // finish before the toast count is read.
        answer("api/contact/submit", null);
        form.findViewById(R.id.send).performClick();
        waitForLoads();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    private FragmentTabHost openAbout() {
        // These tests never log in, and in that state menu entry 5 leads to the About tabs.
        tapMenu(5);
        // the support library wraps the fragment's own view (the tab host) in a frame
        return (FragmentTabHost) ((ViewGroup) waitForTop(AboutTabsFragment.class).getView()).getChildAt(0);
    }

    private static TextView header(FragmentTabHost tabs, int index) {
        // The shadow keeps each TabSpec by its tag, and the spec's indicator view is the TextView
        // the tab shows as its header.
        TabHost.TabSpec spec = shadowOf(tabs).getSpecByTag("child" + (index + 1));
        return (TextView) ((ShadowTabHost.ShadowTabSpec) Shadow.extract(spec)).getIndicatorAsView();
    }

    /**
     * Taps the tab's header and waits for its page. Robolectric's TabHost shadow keeps the headers
     * out of the TabWidget, so the widget's click handling (setCurrentTab) is done here.
     */
    private View tabView(FragmentTabHost tabs, int index, Class<? extends Fragment> type) {
        View header = header(tabs, index);
        long now = SystemClock.uptimeMillis();
        // The touch pair runs the header's own touch handling, but the tab switch itself comes
        // from setCurrentTab below.
        header.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        header.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        tabs.setCurrentTab(index);
        String tag = "child" + (index + 1);
        // The page is looked up in the top fragment's child manager. It must be of the expected
        // type, have a view and be visible, because a just-switched tab can exist before its view
        // is ready.
        waitUntil(() -> {
            Fragment page = top().getChildFragmentManager().findFragmentByTag(tag);
            return type.isInstance(page) && page.getView() != null && page.isVisible();
        });
        // The page is looked up again here rather than kept from the lambda, which can only read
        // effectively final locals.
        return top().getChildFragmentManager().findFragmentByTag(tag).getView();
    }

    private static void fill(View form, String email, String message) {
        type(form, R.id.et_name, "علی");
        type(form, R.id.et_family, "محمدی");
        type(form, R.id.et_email, email);
        type(form, R.id.et_subject, "پرسش");
        type(form, R.id.et_message, message);
    }

    private void assertOpened(String url) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }
}
