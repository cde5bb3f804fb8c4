package com.tellalio.ixrotor.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrotor.AppTestBase;
import com.ixrotor.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ProductTest extends AppTestBase {

    private View product;

    /** Opens the newest work (p12, reza's) from the new works list. */
    private void openNewestWork() {
        tapMenu(3);
        ListView list = waitForTop(NewProductsFragment.class).listView;
        // Until the first page is laid out, the only row is the "more" button.
        waitUntil(() -> list.getChildAt(0).findViewById(R.id.ivPaint) != null);
        list.getChildAt(0).findViewById(R.id.ivPaint).performClick();
        product = waitForTop(ProductDetailFragment.class).getView();
    }

    private String text(int id) {
        return ((TextView) product.findViewById(id)).getText().toString();
    }

    /**
     * Taps like. The zoom_in animation (300 ms) runs in the attached button's draw frames, and its
     * end sends the like; Robolectric's frames move the clock on their own while the animation
     * keeps asking for them, idleFor only makes those 300 ms explicit.
     */
    private void like() {
        product.findViewById(R.id.btnLike).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void showsTheWorkAndALikeCountsOnceThenIsLikedBefore() {
        startApp();
        login("neda", "neda1234");
        openNewestWork();
        assertEquals("دریای خزر", text(R.id.txtName));
        // The price is shown with grouping commas and a trailing space, and it is compared
        // exactly.
        assertEquals("42,000,000 ریال ", text(R.id.txtPrice));
        assertEquals("رضا کریمی", text(R.id.txtUserName));
        assertEquals("8", text(R.id.txtlike_count));

        like();
        waitForToast("با موفقیت انجام شد");
        assertEquals("9", text(R.id.txtlike_count));

        // A second like leaves the count at 9: each user's like counts once.
        like();
        waitForToast("محصول قبلا لایک شده است");
        assertEquals("9", text(R.id.txtlike_count));
    }

    @Test
    public void anArtistCannotLikeHerOwnWork() {
        startApp();
        login("reza", "reza1234");
        openNewestWork();
        like();
        waitForToast("محصول خود شما است");
        // The owner's own like leaves the count at 8.
        assertEquals("8", text(R.id.txtlike_count));
    }

    @Test
    public void loggedOutLikeOnlyToastsAndSendsNothing() {
        startApp();
        openNewestWork();
        View likeButton = product.findViewById(R.id.btnLike);
        likeButton.performClick();
        // No zoom animation started, so no like request can follow at its end.
        assertNull(likeButton.getAnimation());
        waitForToast("وارد نشده اید");
        // The count stays at the 8 it showed when the work opened.
        assertEquals("8", text(R.id.txtlike_count));
    }

    @Test
    public void turningTheDeviceOnAWorkStartsAgainAtHome() {
        startApp();
        openNewestWork();
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        // The activity is read again from the controller so later calls use the one in place after
        // the change.
        activity = controller.get();
        // This needs a dialog to have been shown since start; with none, getLatestDialog gives
        // null and this throws.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof HomeFragment);
    }

    @Test
    public void buyAndShareOpenTheWorksPageAndItsBookmark() {
        startApp();
        openNewestWork();
        // Buy opens this page, and share opens it inside the bookmark link.
        String page = "http://app.example/p/12/دریای خزر";

        product.findViewById(R.id.btnBuy).performClick();
        // getNextStartedActivity takes started intents in order, so buy's intent is read before
        // share is tapped.
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, buy.getAction());
        assertEquals(page, buy.getDataString());

        product.findViewById(R.id.btnShare).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, share.getAction());
        assertEquals("http://google.com/bookmarks/mark?op=add&bkmk=" + page, share.getDataString());
    }
}
