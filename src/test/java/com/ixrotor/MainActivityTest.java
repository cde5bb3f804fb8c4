/*
 * Checks the first screen right after launch: the home wait dialog is showing, and the drawer
 * lists the six logged-out rows in order.
 */
package com.ixrotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.tellalio.ixrotor.utils.WaitDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startsWithTheDrawerMenuAndTheHomeWaitDialog() {
        // The activity is built here rather than through startApp, which would wait for the wait
        // dialog to close before the check.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(ShadowDialog.getLatestDialog() instanceof WaitDialog);
        ListView menu = activity.menuList;
        String[] rows = {"ورود", "خانه", "نگارخانه", "تازه ها", "هنرمندان", "ارتباط با ما"};
        assertEquals(rows.length, menu.getChildCount());
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i], ((TextView) menu.getChildAt(i).findViewById(R.id.lblMessage)).getText().toString());
        }
    }
}
