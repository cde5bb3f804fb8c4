/*
 * Covers the my gallery screen for two kinds of user. For a follower it lists followed artists and
 * their works five at a time, with a load-more button, and a work opens on tap. For an artist it
 * lists her own works. It also shows that callbacks answered after the screen has closed do not
 * throw. works reads each row's work from the tag on its image, so names come from the data bound
 * to the row.
 */
package com.tellalio.ixrotor.fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrotor.AppTestBase;
import com.ixrotor.R;
import com.tellalio.ixrotor.model.Art;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MyGalleryTest extends AppTestBase {

    private ArtistsFragment openMyGallery() {
        // Both tests log in first, and then menu row 5 is labelled as my gallery; the check makes
        // sure the right entry is tapped.
        assertEquals("نگارخانه من", text(menuRow(5), R.id.lblMessage));
        tapMenu(5);
        return waitForTop(ArtistsFragment.class);
    }

    private static ViewGroup list(ArtistsFragment gallery, int id) {
        return (ViewGroup) gallery.getView().findViewById(id);
    }

    /** The names of the works a list shows: each row's image carries its work. */
    private static List<String> works(ViewGroup list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row's ivPaint tag is the Art bound to it, and its name field names the work.
            names.add(((Art) list.getChildAt(i).findViewById(R.id.ivPaint).getTag()).name);
        }
        return names;
    }

    @Test
    public void showsFollowedArtistsAndTheirWorksWithMoreAndOpensAWork() {
        startApp();
        login("neda", "neda1234");
        ArtistsFragment gallery = openMyGallery();
        ViewGroup artists = list(gallery, R.id.lstArtists);
        ViewGroup arts = list(gallery, R.id.lstArts);

        // Only the works count is waited on; the artist rows are checked right after.
        waitUntil(() -> arts.getChildCount() == 5);
        assertEquals(2, artists.getChildCount());
        assertEquals("سارا رضایی", ((TextView) artists.getChildAt(0).findViewById(R.id.lblArtName)).getText().toString());
        assertEquals("علی محمدی", ((TextView) artists.getChildAt(1).findViewById(R.id.lblArtName)).getText().toString());
        assertEquals(List.of("سیمرغ", "باران پاییزی", "شکوه نستعلیق", "پرتره مادربزرگ", "باغ ایرانی"), works(arts));

        gallery.getView().findViewById(R.id.btnLoadArts).performClick();
        // Load-more adds one more work, and the artist list stays at two.
        waitUntil(() -> arts.getChildCount() == 6);
        assertEquals("غروب در کویر", works(arts).get(5));
        assertEquals(2, artists.getChildCount());

        // Tapping the image opens the work bound to that row.
        arts.getChildAt(5).findViewById(R.id.ivPaint).performClick();
        ProductDetailFragment product = waitForTop(ProductDetailFragment.class);
        assertEquals("غروب در کویر", ((TextView) product.getView().findViewById(R.id.txtName)).getText().toString());
    }

    @Test
    public void repliesAfterLeavingMyGalleryAreDropped() {
        startApp();
        login("sara", "sara1234");
        ArtistsFragment gallery = openMyGallery();
        ViewGroup myArts = list(gallery, R.id.lstMyArts);
        // All three of her works being shown means her request has been answered before going
        // back.
        waitUntil(() -> myArts.getChildCount() == 3);
        activity.onBackPressed();
        waitUntil(() -> !gallery.isAdded());
        // the replies of requests still under way: followed arts, their next page, my arts
        String page = "{\"p\":[]}";
        // Each callback is built on the detached gallery and given an empty page; the test passes
        // if none of them throws.
        new ArtsCallback(gallery).onResponse(page, "200");
        new ArtsRefreshCallback(gallery).onResponse(page, "200");
        new MyArtsCallback(gallery).onResponse(page, "200");
    }

    @Test
    public void anArtistSeesHerOwnWorksAndMoreAddsNoRepeats() {
        startApp();
        login("sara", "sara1234");
        ArtistsFragment gallery = openMyGallery();
        ViewGroup myArts = list(gallery, R.id.lstMyArts);

        waitUntil(() -> myArts.getChildCount() == 3);
        assertEquals(View.VISIBLE, myArts.getVisibility());
        assertEquals(List.of("باران پاییزی", "پرتره مادربزرگ", "غروب در کویر"), works(myArts));

        // Her 3 works fit the first page of 5, so the next page (from index 5) is empty.
        gallery.getView().findViewById(R.id.btnMyArtsLoad).performClick();
        // The wait ends once the fragment's myArts is empty after the empty next page. The list
        // keeps its three rows, so nothing was added twice.
        waitUntil(() -> gallery.myArts.isEmpty());
        assertEquals(3, myArts.getChildCount());
    }
}
