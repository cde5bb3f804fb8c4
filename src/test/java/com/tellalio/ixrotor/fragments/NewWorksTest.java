package com.tellalio.ixrotor.fragments;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.ixrotor.AppTestBase;
import com.ixrotor.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class NewWorksTest extends AppTestBase {

    /** The work names of all rows but the last, which is the "more" button. */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        // Stops one short of getCount(), which counts the "more" row too.
        for (int i = 0; i < list.getCount() - 1; i++) {
            names.add(((TextView) row(list, i).findViewById(R.id.lblArtName)).getText().toString());
        }
        return names;
    }

    @Test
    public void showsTheThreeNewestWorksAndMoreAppendsTheNextThree() {
        startApp();
        tapMenu(3);
        ListView list = waitForTop(NewProductsFragment.class).listView;

        // ListView.getCount() follows the adapter only once the list has been told of the change.
        waitUntil(() -> list.getCount() == 4);
        assertEquals(List.of("دریای خزر", "هندسه سکوت", "سیمرغ"), names(list));

        row(list, 3).findViewById(R.id.btnMore).performClick();
        // Three more works and the "more" row: 6 + 1 = 7.
        waitUntil(() -> list.getCount() == 7);
        assertEquals(List.of("دریای خزر", "هندسه سکوت", "سیمرغ", "باران پاییزی", "مه صبحگاهی", "آبی بی\u200cپایان"),
                names(list));
    }
}
