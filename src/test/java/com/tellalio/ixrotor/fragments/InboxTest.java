/*
 * Tests the inbox: listing a user's messages, opening one and replying, then finding the reply
 * first in the sender's inbox after switching users. It also checks a list reply that arrives
 * after the inbox is left, and a refused send that keeps the compose screen. openInbox opens the
 * inbox from the menu's user row and waits for the number of rows the caller expects.
 */
package com.tellalio.ixrotor.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrotor.AppTestBase;
import com.ixrotor.R;
import com.tellalio.ixrotor.utils.SessionManager;

import org.junit.Test;

public class InboxTest extends AppTestBase {

    /** Opens the inbox from the menu's user row and waits for its rows to be shown. */
    private ListView openInbox(int rows) {
        menuRow(0).findViewById(R.id.btnMessages).performClick();
        ListView list = waitForTop(MessagesFragment.class).getMessageList();
        // Requiring the adapter keeps the count check from matching the list before it is filled.
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() == rows);
        return list;
    }

    @Test
    public void replyReachesTheSendersInbox() {
        startApp();
        login("neda", "neda1234");
        ListView inbox = openInbox(2);
        assertEquals("نمایشگاه جدید", ((TextView) inbox.getChildAt(0)).getText().toString());
        assertEquals("سفارش تابلو", ((TextView) inbox.getChildAt(1)).getText().toString());

        // The adapter's own item id is passed, so the click handler gets the message's id rather
        // than just its position.
        inbox.performItemClick(inbox.getChildAt(0), 0, inbox.getAdapter().getItemId(0));
        View message = waitForTop(MessageFragment.class).getView();
        assertEquals("نمایشگاه جدید", text(message, R.id.lblSubject));
        assertEquals("آثار تازه\u200cام از هفته آینده در گالری نمایش داده می\u200cشود.", text(message, R.id.lblContent));
        assertEquals("سارا رضایی", text(message, R.id.lblsender));

        message.findViewById(R.id.btnReply).performClick();
        View compose = waitForTop(MessageSendFragment.class).getView();
        type(compose, R.id.tbxSubject, "پاسخ نمایشگاه");
        type(compose, R.id.tbxContent, "حتما می آیم");
        compose.findViewById(R.id.btnSend).performClick();
        waitForToast("ارسال موفق");
        // A successful send returns to the message screen.
        waitForTop(MessageFragment.class);

        // Exiting and restarting the app lets the same test log in as the sender.
        menuRow(0).findViewById(R.id.btnExit).performClick();
        startApp();
        login("sara", "sara1234");
        inbox = openInbox(2);
        // The reply now comes first, ahead of the sender's older message.
        assertEquals("پاسخ نمایشگاه", ((TextView) inbox.getChildAt(0)).getText().toString());
        assertEquals("سوال درباره قیمت", ((TextView) inbox.getChildAt(1)).getText().toString());
    }

    @Test
    public void theListsReplyAfterLeavingTheInboxIsDropped() {
        startApp();
        login("neda", "neda1234");
        openInbox(2);
        // The fragment is kept before going back so it can still be called once it is detached.
        MessagesFragment inbox = (MessagesFragment) top();
        activity.onBackPressed();
        waitUntil(() -> !inbox.isAdded());
        // The test has no assertion: it passes only if handing a reply to the detached fragment
        // does not throw.
        inbox.onResponse("{\"m\":[]}", "200"); // the reply of a request still under way
    }

    @Test
    public void refusedSendKeepsTheComposeScreenOpen() {
        startApp();
        login("neda", "neda1234");
        ListView inbox = openInbox(2);
        inbox.performItemClick(inbox.getChildAt(1), 1, inbox.getAdapter().getItemId(1));
        waitForTop(MessageFragment.class).getView().findViewById(R.id.btnReply).performClick();
        View compose = waitForTop(MessageSendFragment.class).getView();
        type(compose, R.id.tbxSubject, "پاسخ");
        SessionManager.getInstance().logout(); // the session is gone: the server refuses the send
        compose.findViewById(R.id.btnSend).performClick();
        waitForToast("ارسال ناموفق دوباره سعی کنید");
        // A refused send leaves the compose screen on top so the text can be sent again.
        assertTrue(top() instanceof MessageSendFragment);
    }
}
