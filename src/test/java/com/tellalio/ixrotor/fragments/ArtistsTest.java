/*
 * Exercises the artist list and an artist's profile. The list shows four artists, and a profile
 * pages its works three at a time behind a more row. Follow and message are tried by a logged-in
 * user, a logged-out one and an artist on her own profile. openArtistList and openProfile wait
 * until rows are laid out, so the tests read list children directly. A message sent from a profile
 * is then looked for in the receiver's inbox after switching users.
 */
package com.tellalio.ixrotor.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrotor.AppTestBase;
import com.ixrotor.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@Config(qualifiers = "h2000dp") // tall enough to lay out every row of a profile
public class ArtistsTest extends AppTestBase {

    private ListView openArtistList() {
        tapMenu(4);
        ListView artists = waitForTop(ArtistListFragment.class).getListView();
        // Four child rows means every artist has been laid out, not just that the adapter is set.
        waitUntil(() -> artists.getAdapter() != null && artists.getChildCount() == 4);
        return artists;
    }

    /** Taps the artist at that row and waits for the profile's first page (header, 3 works, "more"). */
    private ArtistProfileFragment openProfile(ListView artists, int row) {
        // The row index is passed as both position and id.
        artists.performItemClick(artists.getChildAt(row), row, row);
        ArtistProfileFragment profile = waitForTop(ArtistProfileFragment.class);
        // Five children are the header at 0, three works at 1 to 3 and the more row at 4.
        waitUntil(() -> profile.listView.getChildCount() == 5);
        return profile;
    }

    private static View header(ArtistProfileFragment profile) {
        return profile.listView.getChildAt(0);
    }

    @Test
    public void profileShowsPagedWorksAndFollowsOnce() {
        startApp();
        login("neda", "neda1234");
        ListView artists = openArtistList();
        String[] names = {"سارا رضایی", "علی محمدی", "مریم احمدی", "رضا کریمی"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) artists.getChildAt(i)).getText().toString());
        }

        ArtistProfileFragment profile = openProfile(artists, 2);
        assertEquals("مریم احمدی", text(header(profile), R.id.lblname));
        String[] works = {"هندسه سکوت", "مه صبحگاهی", "آبی بی‌پایان", "ترکیب رنگ‌ها"};
        // Only the first three works are listed before more is tapped.
        for (int i = 0; i < 3; i++) {
            assertEquals(works[i], text(profile.listView.getChildAt(i + 1), R.id.lblArtName));
        }
        // "more" asks for the next page of 3, which holds her fourth work.
        profile.listView.getChildAt(4).findViewById(R.id.btnMore).performClick();
        // The fourth work takes child 4, and the child count rises to six.
        waitUntil(() -> profile.listView.getChildCount() == 6);
        assertEquals(works[3], text(profile.listView.getChildAt(4), R.id.lblArtName));

        // The first follow succeeds and the second is refused as already done; each toast is
        // waited for before the next click.
        header(profile).findViewById(R.id.btnFollow).performClick();
        waitForToast("با موفقیت انجام شد");
        header(profile).findViewById(R.id.btnFollow).performClick();
        waitForToast("قبلا دنبال کرده اید");
    }

    @Test
    public void followAndMessageAreRefusedLoggedOutAndFollowingYourself() {
        startApp();
        ArtistProfileFragment profile = openProfile(openArtistList(), 0);
        header(profile).findViewById(R.id.btnFollow).performClick();
        // No wait is needed here because the logged-out refusal is shown at once.
        assertEquals("وارد نشده اید", lastToast());
        header(profile).findViewById(R.id.btnMessage).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("وارد نشده اید", lastToast());
        // The message tap opened no compose screen, so the profile is still on top.
        assertSame(profile, top());

        // Logging in as the artist whose profile this is turns the next follow into a self-follow
        // refusal.
        login("sara", "sara1234");
        header(profile).findViewById(R.id.btnFollow).performClick();
        waitForToast("خودتان را نمی توانید دنبال نمایید");
    }

    @Test
    public void aReplyWithoutTheArtistsShowsTheConnectionNotice() throws Exception {
        startApp();
        // An HTML body and a JSON reply with a fail status must both end in the same connection
        // toast, with no adapter set.
        String[] replies = {"<html>خطا</html>", "{\"status\":\"fail\"}"};
        for (int i = 0; i < replies.length; i++) {
            answer("api/user/search", replies[i]);
            tapMenu(4);
            ArtistListFragment list = waitForTop(ArtistListFragment.class);
            // Toasts add up across iterations, so reply i expects i+1 shown; the count is copied
            // into a final local for the lambda.
            int toasts = i + 1;
            waitUntil(() -> ShadowToast.shownToastCount() == toasts);
            assertEquals("اتصال به اینترنت را بررسی کنید", lastToast());
            assertNull(list.getListView().getAdapter());
            // Back leaves the list before the next reply is tried.
            activity.onBackPressed();
        }
    }

    @Test
    public void messageReachesTheArtistsInbox() {
        startApp();
        login("neda", "neda1234");
        ArtistProfileFragment profile = openProfile(openArtistList(), 2);
        header(profile).findViewById(R.id.btnMessage).performClick();
        View compose = waitForTop(MessageSendFragment.class).getView();
        type(compose, R.id.tbxSubject, "خرید تابلو");
        type(compose, R.id.tbxContent, "قیمت هندسه سکوت چند است؟");
        compose.findViewById(R.id.btnSend).performClick();
        waitForToast("ارسال موفق");
        // A successful send closes the compose screen and returns to the profile.
        waitForTop(ArtistProfileFragment.class);

        // Menu row 0 holds the user's exit and inbox buttons. The app is started again before
        // logging in as the receiver.
        menuRow(0).findViewById(R.id.btnExit).performClick();
        startApp();
        login("maryam", "maryam1234");
        menuRow(0).findViewById(R.id.btnMessages).performClick();
        ListView inbox = waitForTop(MessagesFragment.class).getMessageList();
        // The new message is the only row in her inbox.
        waitUntil(() -> inbox.getChildCount() == 1);
        assertEquals("خرید تابلو", ((TextView) inbox.getChildAt(0)).getText().toString());
    }
}
