package com.tellalio.ixrotor.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrotor.AppTestBase;
import com.ixrotor.R;
import com.tellalio.ixrotor.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

public class SearchTest extends AppTestBase {

    private SearchFragment search;

    /** Opens the gallery search from the menu and, once the pickers are loaded, its search dialog. */
    private SearchDialog openSearchDialog() {
        tapMenu(2);
        search = waitForTop(SearchFragment.class);
        // The pickers are filled only once the wait dialog is gone; tapping earlier would open
        // empty pickers.
        waitUntil(() -> search.loadingDialog.isDismissed());
        search.getView().findViewById(R.id.tbxTextSearch).performClick();
        // The cast holds only if the latest dialog is the one the tap just opened.
        return (SearchDialog) ShadowDialog.getLatestDialog();
    }

    /** The text of each row: the row itself or its first child (a picker row's label). */
    private static List<String> rowTexts(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            View row = row(list, i);
            // Plain result rows are TextViews. A picker row is a group with its label at child 0
            // and its check box at child 1.
            TextView label = (TextView) (row instanceof TextView ? row : ((ViewGroup) row).getChildAt(0));
            texts.add(label.getText().toString());
        }
        return texts;
    }

    /** Opens a picker from its label, checks its rows, taps the given rows and confirms. */
    private static void pick(TextView label, List<String> rows, int... picks) {
        label.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView list = (ListView) picker.findViewById(R.id.lvItems);
        assertEquals(rows, rowTexts(list));
        // The rows are tapped in the order given. Tapping the same row twice unchecks it again.
        for (int p : picks) row(list, p).performClick();
        picker.findViewById(R.id.btnOk).performClick();
    }

    /** The choices a picker's label shows, "/" between them in the order their check boxes were made. */
    private static Set<String> shown(TextView label) {
        // A set is used because the label follows the order the check boxes were made, not the
        // order they were tapped.
        return Set.of(label.getText().toString().split("/"));
    }

    /** Drags a thumb of the price slider from one fraction of its track to another. */
    private static void drag(View bar, double from, double to) {
        // The thumbs travel between insets of r at each end. For example, with r = 12 px and a
        // width of 300 px, the track is 276 px and the fraction 0.4 sits at 12 + 110.4 = 122.4 px.
        float r = UiUtils.dpToPx(12), track = bar.getWidth() - 2 * r, y = bar.getHeight() / 2f;
        float x0 = (float) (r + from * track), x1 = (float) (r + to * track);
        long t = SystemClock.uptimeMillis();
        // Down, a move halfway, then up, 10 ms apart, so the slider sees a drag and not a tap.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y, 0));
    }

    @Test
    public void pickedChoicesAndPriceRangeFindTheMatchingWorks() {
        startApp();
        SearchDialog dialog = openSearchDialog();

        pick(dialog.styleLabel, List.of("رئالیسم", "امپرسیونیسم", "انتزاعی", "مینیاتور"), 0, 1);
        assertEquals(Set.of("رئالیسم", "امپرسیونیسم"), shown(dialog.styleLabel));
        pick(dialog.typeLabel, List.of("نقاشی رنگ روغن", "آبرنگ", "خوشنویسی", "عکاسی"), 0, 3);
        assertEquals(Set.of("نقاشی رنگ روغن", "عکاسی"), shown(dialog.typeLabel));
        pick(dialog.sizeLabel, List.of("کوچک (۳۰×۴۰)", "متوسط (۵۰×۷۰)", "بزرگ (۱۰۰×۱۲۰)"), 1, 2);
        assertEquals(Set.of("متوسط (۵۰×۷۰)", "بزرگ (۱۰۰×۱۲۰)"), shown(dialog.sizeLabel));

        assertEquals("از 0", dialog.fromLabel.getText().toString());
        assertEquals("تا 100,000,000", dialog.toLabel.getText().toString());
        View bar = ((ViewGroup) dialog.findViewById(R.id.llPrice)).getChildAt(0);
        // The low thumb moves first from 0 and the high thumb from 1: 0.03 × 100,000,000 =
        // 3,000,000 and 0.4 × 100,000,000 = 40,000,000.
        drag(bar, 0, 0.03);
        drag(bar, 1, 0.4);
        assertEquals("از 3,000,000", dialog.fromLabel.getText().toString());
        assertEquals("تا 40,000,000", dialog.toLabel.getText().toString());

        // Each choice rules out a work the others let through: p3 (style), p9 (category), p5 (size),
        // p4 (lowest price) and p12 (highest price); the ids of the three pickers differ, so none
        // can stand in for another.
        dialog.findViewById(R.id.btnOk).performClick();
        // The result list gets an adapter only once the reply has arrived.
        waitUntil(() -> search.resultList.getAdapter() != null);
        assertEquals(List.of("مه صبحگاهی", "غروب در کویر"), rowTexts(search.resultList));

        // Taps position 1 with id 1: the second result.
        search.resultList.performItemClick(row(search.resultList, 1), 1, 1);
        ProductDetailFragment product = waitForTop(ProductDetailFragment.class);
        assertEquals("غروب در کویر", ((TextView) product.getView().findViewById(R.id.txtName)).getText().toString());
    }

    @Test
    public void aBadPickerListClosesTheWaitDialogWithANotice() throws Exception {
        startApp();
        for (String path : new String[] {"api/setting/style", "api/setting/cat"}) {
            // Each picker list is answered with HTML instead of JSON, and the wait dialog must
            // still close with the parse-error toast.
            answer(path, "<html>خطا</html>");
            tapMenu(2);
            SearchFragment screen = waitForTop(SearchFragment.class);
            waitUntil(() -> screen.loadingDialog.isDismissed());
            assertEquals("بروز خطا در پردازش", lastToast());
            // Going back first lets the next pass open the search screen anew.
            activity.onBackPressed();
        }
    }

    @Test
    @Config(qualifiers = "h240dp") // the picker shows only some rows: scrolling redraws them
    public void aChoiceUncheckedOnReopeningStaysUncheckedWhenItsRowIsRedrawn() {
        startApp();
        SearchDialog dialog = openSearchDialog();
        List<String> styles = List.of("رئالیسم", "امپرسیونیسم", "انتزاعی", "مینیاتور");
        pick(dialog.styleLabel, styles, 0);
        assertEquals("رئالیسم", dialog.styleLabel.getText().toString());

        dialog.styleLabel.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView list = (ListView) picker.findViewById(R.id.lvItems);
        row(list, 0).performClick();
        row(list, styles.size() - 1); // scrolls row 0 away: coming back, it is drawn anew
        // Child 1 of a picker row is its check box.
        assertFalse(((CheckBox) ((ViewGroup) row(list, 0)).getChildAt(1)).isChecked());
        picker.findViewById(R.id.btnOk).performClick();
        // Unchecking the only choice brings back the placeholder label.
        assertEquals("انتخاب کنید", dialog.styleLabel.getText().toString());
    }

    @Test
    public void searchWithNoMatchShowsNothingFound() {
        startApp();
        SearchDialog dialog = openSearchDialog();
        type(dialog.getWindow().getDecorView(), R.id.tbxArtist, "پیکاسو");
        dialog.findViewById(R.id.btnOk).performClick();

        waitForToast("موردی یافت نشد");
        // No match leaves the result list with no rows.
        assertEquals(0, search.resultList.getCount());
    }
}
