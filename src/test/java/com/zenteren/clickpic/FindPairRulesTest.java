/*
 * Drives the find dialog of Launch_Activity under Robolectric. start() stores the choice, can pass
 * labels as count and parsed extras, builds the activity and idles. dialog() opens the find dialog
 * through menu item5, and find and byNumber type into its field and press OK. Assertions read the
 * header rows, the result table's texts and icons, the group and child rows drawn by the list
 * adapter, and the title messages shown for input out of range.
 */
package com.zenteren.clickpic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Rules, branches and error paths of finding a pair on the main screen, beyond LaunchActivityTest. */
@RunWith(RobolectricTestRunner.class)
public class FindPairRulesTest {
    /**
     * Kept so a test can pause and resume the same activity.
     */
    private ActivityController<Launch_Activity> ctl;

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("2click_user_conditions", Context.MODE_PRIVATE);
    }

    /** Starts the main screen in a choice, with loaded labels (and a count of one per line) if given. */
    private Launch_Activity start(int choice, String... parsed) {
        // Committed before the activity is built, so it starts in that choice.
        prefs().edit().putInt("current_Choice", choice).commit();
        Intent in = new Intent();
        // The labels go in twice: joined as the raw count text, and ready-parsed with one pair per
        // label, along with slot colour 2.
        if (parsed.length > 0) in.putExtra("count", String.join("\n", parsed)).putExtra("boxColorCode", 2).putExtra("parsed", parsed);
        ctl = Robolectric.buildActivity(Launch_Activity.class, in).setup();
        idle();
        return ctl.get();
    }

    private static void idle() {
        // Runs tasks posted up to one second ahead, not only those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    private static AlertDialog dialog(Launch_Activity a) {
        // Calls onOptionsItemSelected directly with a fake menu item instead of opening the menu.
        a.onOptionsItemSelected(new RoboMenuItem(R.id.item5));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static AutoCompleteTextView field(AlertDialog d) {
        return d.findViewById(R.id.alert_editText1);
    }

    private static void ok(AlertDialog d) {
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void find(Launch_Activity a, String text) {
        AlertDialog d = dialog(a);
        field(d).setText(text);
        ok(d);
    }

    /** Finds through the find dialog with its radio button (find by number) checked. */
    private static void byNumber(Launch_Activity a, String n) {
        AlertDialog d = dialog(a);
        a.findByNumberButton.performClick();
        field(d).setText(n);
        ok(d);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static int res(Drawable d) {
        return shadowOf(d).getCreatedFromResId();
    }

    private static int icon(View v) {
        // A result shows its icon either in an ImageView or as a TextView's left compound
        // drawable; the resource id tells which image it is.
        return v instanceof ImageView ? res(((ImageView) v).getDrawable()) : res(((TextView) v).getCompoundDrawables()[0]);
    }

    /** The group header and a child row as the list draws them. */
    private static View row(Launch_Activity a, int group, int child) {
        ExpandableListAdapter ad = a.elv.getExpandableListAdapter();
        // A null convertView makes the adapter inflate a fresh row. A negative child asks for the
        // group header.
        return child < 0 ? ad.getGroupView(group, true, null, a.elv) : ad.getChildView(group, child, false, null, a.elv);
    }

    /**
     * In choice 1, pair 2650 is pair 25 of group 106, since 2650 / 25 = 106 and the group covers
     * 2626-2650. The expected result is large slot 2 (2401-4800), sub slot 3, binder 3 and group 2
     * in the list row, each with its icon, and the alternate group row shown.
     */
    @Test
    public void choice1FindOpensLargeAndSubSlotAndShowsBnAndGp() {
        Launch_Activity a = start(1);
        find(a, "2650");
        assertEquals(2, a.selectedSlot);
        assertEquals(3, a.slotNum);
        assertTrue(a.elv.isGroupExpanded(1));
        assertEquals(" 2) Super binder=2 (2401-4800)\u261C", text(a.up1));
        assertEquals("BN 3) ", text(a.resultGroupText));
        assertEquals(R.drawable.aa3, icon(a.resultGroupIcon));
        assertEquals(" GP 2) ", text(a.resultAltGroupText));
        assertEquals(R.drawable.cc2, icon(a.resultAltGroupIcon));
        assertEquals(View.VISIBLE, a.resultAltGroupText.getVisibility());
        assertEquals(" PR 25) ", text(a.resultPairText));
        assertEquals(R.drawable.bb25, icon(a.resultPairIcon));
        assertEquals(" 2)  Group=106 (2626-2650)\u261A", text(row(a, 1, -1)));
        assertEquals(R.drawable.cc2, icon(row(a, 1, -1)));
        assertEquals(" 25)  Pair=2650\u261A", text(row(a, 1, 24)));
        assertEquals(R.drawable.bb25, icon(row(a, 1, 24)));
    }

    /**
     * In choice 0, pair 1990 is pair 15 of group 80 (1976-2000). Super binder 4 covers 1801-2400,
     * which is 24 groups of 25 starting at group 73, so group 80 is its 8th. A second find for 700
     * moves the marker to binder 2 and leaves binder 4 unmarked.
     */
    @Test
    public void choice0FindMarksSlotsWithFixedHandsAndCountsGroupsBy24() {
        Launch_Activity a = start(0);
        find(a, "1990");
        assertEquals(4, a.selectedSlot);
        assertTrue(a.elv.isGroupExpanded(7));
        assertEquals(" 4) Super binder=4 (1801-2400)\u261A", text(a.up3));
        assertEquals(R.drawable.ee4, icon(a.resultSlotIcon));
        assertEquals(" GP 8) ", text(a.resultGroupText));
        assertEquals(R.drawable.aa8, icon(a.resultGroupIcon));
        assertEquals(" PR 15) ", text(a.resultPairText));
        assertEquals(View.GONE, a.resultAltGroupText.getVisibility());
        assertEquals(" 8)  Group=80 (1976-2000)\u261A", text(row(a, 7, -1)));
        assertEquals(R.drawable.aa8, icon(row(a, 7, -1)));
        assertEquals(" 15)  Pair=1990\u261A", text(row(a, 7, 14)));
        assertEquals(R.drawable.bb15, icon(row(a, 7, 14)));

        find(a, "700");
        assertEquals(" 2) Super binder=2 (601-1200)\u261C", text(a.up1));
        assertEquals(" 4) Super binder=4 (1801-2400)", text(a.up3));
    }

    /**
     * Choice 2 holds 4200 pairs, so start 101 allows pairs 101-4300. A 0 typed into the field is
     * cleared at once. Input out of range hides the result table and puts the bound in the title.
     * Closing restores the custom start title, and an empty find changes nothing.
     */
    @Test
    public void customStartShiftsTheLimitAndEmptyInputDoesNothing() {
        Launch_Activity a = start(2);
        AlertDialog d = dialog(a);
        ((TextView) d.findViewById(R.id.CustomStartFiber)).setText("101");
        field(d).setText("0");
        assertEquals("", text(field(d)));
        field(d).setText("4301");
        ok(d);
        assertEquals("Enter a pair number \u2264 4300", a.getTitle().toString());
        assertEquals(View.GONE, a.resultTable.getVisibility());
        a.findViewById(R.id.close_it).performClick();
        assertEquals("Custom Start Pair = 101", a.getTitle().toString());

        find(a, "100");
        assertEquals("Enter a pair number \u2265 101", a.getTitle().toString());
        find(a, "99999999999");
        assertEquals("Enter a pair number \u2264 4300", a.getTitle().toString());
        find(a, "");
        assertEquals("Custom Start Pair = 101", a.getTitle().toString());
        assertEquals(View.GONE, a.resultTable.getVisibility());
        find(a, "4300");
        // The text scan shows the position, not the label: pair 4300 from start 101 is the 4200th.
        assertEquals("Pair 4300 = 4200", text(a.resultEquationText));
        assertEquals("SB 14) ", text(a.resultSlotText));
    }

    /**
     * In choice 0, start 3001 allows pairs 3001-9000. Find by number treats the input as a
     * position, so 9000 is refused and 6000 finds pair 9000.
     */
    @Test
    public void customStartKeepsFindByNumberWithinThePairCount() {
        Launch_Activity a = start(0);
        AlertDialog d = dialog(a);
        ((TextView) d.findViewById(R.id.CustomStartFiber)).setText("3001");
        a.findByNumberButton.performClick();
        field(d).setText("9000");
        ok(d);
        assertEquals("Enter a pair number \u2264 6000", a.getTitle().toString());
        assertEquals(View.GONE, a.resultTable.getVisibility());
        byNumber(a, "6000");
        assertEquals("Pair 9000 = 6000", text(a.resultEquationText));
    }

    /**
     * Start 5 raises the bound to 6004, marks the field red and relabels the first pair as Pair=5.
     * An 11-digit start is ignored and leaves 5.
     */
    @Test
    public void startFieldShowsCustomLookAndZeroClearsBackToPair1() {
        Launch_Activity a = start(0);
        String title = a.getTitle().toString();
        AlertDialog d = dialog(a);
        TextView startField = d.findViewById(R.id.CustomStartFiber);
        startField.setText("5");
        assertEquals("Enter a pair number \u2264 6004", field(d).getHint().toString());
        assertEquals(R.drawable.textfield_red, res(startField.getBackground()));
        assertEquals("Pair=5", a.labels[0]);
        startField.setText("12345678901");
        assertEquals(5, a.startNumber);

        // 0 clears the field and restores start 1, the original title, the hint and the black
        // background.
        startField.setText("0");
        assertEquals("", text(startField));
        assertEquals(1, a.startNumber);
        assertEquals("Pair=1", a.labels[0]);
        assertEquals(title, a.getTitle().toString());
        assertEquals("Enter a pair number \u2264 6000", field(d).getHint().toString());
        assertEquals(R.drawable.textfield_black, res(startField.getBackground()));
    }

    /**
     * A text find trims surrounding spaces and matches exactly, case included. It marks only the
     * first match, AB,1 at index 0 and not the duplicate at 3.
     */
    @Test
    public void loadedInputFindsExactTextFirstMatchAndCapsNumbers() {
        Launch_Activity a = start(1, "AB,1", "AB,2", "C,1", "AB,1");
        find(a, " AB, 2 ");
        assertEquals("AB,2\u261A", a.displayItems[1]);
        assertEquals("AB,2 = 2", text(a.resultEquationText));
        assertEquals("SB 1) ", text(a.resultSlotText));

        find(a, "AB,1");
        assertEquals("AB,1\u261A", a.displayItems[0]);
        assertEquals("AB,1", a.displayItems[3]);
        find(a, "ab,1");
        assertEquals("ab,1 not found", a.getTitle().toString());

        // Find by number 4 reaches the fourth label, in slot 1 and binder 1. 5 exceeds the 4
        // labels, and 00 counts as no pair entered.
        byNumber(a, "4");
        assertEquals("AB,1\u261A", a.displayItems[3]);
        assertEquals(1, a.slotNum);
        assertEquals("BN 1) ", text(a.resultGroupText));
        byNumber(a, "5");
        assertEquals("Enter a pair number \u2264 4", a.getTitle().toString());
        byNumber(a, "00");
        assertEquals("No pair entered", a.getTitle().toString());
        // Text typed before the radio was checked, or too many digits for an int, is out of range.
        AlertDialog d = dialog(a);
        field(d).setText("AB,1");
        a.findByNumberButton.performClick();
        ok(d);
        assertEquals("Enter a pair number \u2264 4", a.getTitle().toString());
        byNumber(a, "99999999999");
        assertEquals("Enter a pair number \u2264 4", a.getTitle().toString());
    }

    /**
     * Three labels give input size 3 and two distinct names in first-seen order, and the dialog
     * shows the raw count. Picking B appends the separator and puts the cursor after it, at index
     * 2.
     */
    @Test
    public void loadedInputSuggestsDistinctNamesAndPickAddsSeparator() {
        Launch_Activity a = start(0, "AB,1", "B,2", "AB,3");
        assertEquals("Cable input size=3", a.getTitle().toString());
        AlertDialog d = dialog(a);
        AutoCompleteTextView f = field(d);
        assertEquals("Enter a cable pair, e.g. A,12", f.getHint().toString());
        assertEquals("AB,1\nB,2\nAB,3", text(d.findViewById(R.id.cable_count)));
        assertEquals(2, f.getAdapter().getCount());
        assertEquals("AB", f.getAdapter().getItem(0));
        assertEquals("B", f.getAdapter().getItem(1));
        f.setText("B");
        f.getOnItemClickListener().onItemClick(null, null, 1, 1);
        assertEquals("B,", text(f));
        assertEquals(2, f.getSelectionStart());
    }

    /**
     * A double space after a name, or a space after the separator, becomes "AB,". Inside
     * multi-line text a double space after a full label becomes a dash. The find-by-number radio
     * hides while the field has text. A single label followed by a dash, a double space or Done
     * submits the search.
     */
    @Test
    public void typedEndingsAddSeparatorOrSubmit() {
        Launch_Activity a = start(0, "AB,1", "AB,2", "AB,3");
        AlertDialog d = dialog(a);
        AutoCompleteTextView f = field(d);
        View radio = d.findViewById(R.id.alert_radio);
        f.setText("AB  ");
        assertEquals("AB,", text(f));
        assertEquals(View.INVISIBLE, radio.getVisibility());
        f.setText("AB, ");
        assertEquals("AB,", text(f));
        f.setText("AB,1\nAB,2  ");
        assertEquals("AB,1\nAB,2-", text(f));
        f.setText("");
        assertEquals(View.VISIBLE, radio.getVisibility());
        f.setText("AB,2-");
        idle();
        assertEquals("AB,2\u261A", a.displayItems[1]);

        f = field(dialog(a));
        f.setText("AB,3  ");
        idle();
        assertEquals("AB,3\u261A", a.displayItems[2]);
        f = field(dialog(a));
        f.setText("AB,1");
        f.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals("AB,1\u261A", a.displayItems[0]);
    }

    /**
     * The separator is changed to colon while the activity is paused. On resume the labels, list
     * items, hint, count text and suggestions all use colon, and finding a colon label works.
     */
    @Test
    public void changedSeparatorConvertsLoadedLabelsOnResume() {
        Launch_Activity a = start(0, "AB,1", "AB,2");
        prefs().edit().putInt("separator", 1).commit();
        ctl.pause().resume();
        assertEquals("AB:1", a.labels[0]);
        assertEquals("AB:2", a.displayItems[1]);
        assertEquals("Cable input size=2", a.getTitle().toString());
        AlertDialog d = dialog(a);
        assertEquals("Enter a cable pair, e.g. A:12", field(d).getHint().toString());
        assertEquals("AB:1\nAB:2", text(d.findViewById(R.id.cable_count)));
        assertEquals("AB", field(d).getAdapter().getItem(0));
        field(d).setText("AB:2");
        ok(d);
        assertEquals("AB:2\u261A", a.displayItems[1]);
    }

    /**
     * With labels loaded, menu item1 forwards the count and colour 2 to the input screen. Without
     * labels it opens Count_input with neither extra, even after a custom start was set.
     */
    @Test
    public void inputItemForwardsCountOnlyWhenLabelsWereLoaded() {
        Launch_Activity a = start(0, "AB,1", "AB,2");
        a.onOptionsItemSelected(new RoboMenuItem(R.id.item1));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("AB,1\nAB,2", next.getStringExtra("count"));
        assertEquals(2, next.getIntExtra("boxColorCode", 0));

        a = start(0);
        ((TextView) dialog(a).findViewById(R.id.CustomStartFiber)).setText("101");
        a.onOptionsItemSelected(new RoboMenuItem(R.id.item1));
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(Count_input.class.getName(), next.getComponent().getClassName());
        assertFalse(next.hasExtra("count"));
        assertFalse(next.hasExtra("boxColorCode"));
    }
}
