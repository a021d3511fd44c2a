/*
 * Drives the real Launch_Activity under Robolectric through taps, menu items and dialog buttons,
 * then checks view visibility, the slot fields, list group titles, label arrays, the title and
 * stored preferences. Each test first writes the cable choice into the shared preferences file
 * that onCreate reads, then builds the activity and runs the main looper so posted work is done.
 * tap and find advance the paused looper a full second after each click, so delayed runnables
 * finish before anything is asserted.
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
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * What the main screen does, through the real Launch_Activity, its listeners, adapter and dialogs.
 * The licence stand-in refuses after onCreate and shows dialog 1, as it does for every start.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    /**
     * Returns the same preferences file the activity uses, so a test can both seed current_Choice
     * and read what menu items and switches stored.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("2click_user_conditions", Context.MODE_PRIVATE);
    }

    private static Launch_Activity start(int choice, Intent intent) {
        // commit writes synchronously, so the choice is in place before setup() runs onCreate.
        prefs().edit().putInt("current_Choice", choice).commit();
        // A null intent builds with the default intent; otherwise its extras, such as count and
        // parsed labels, reach onCreate.
        Launch_Activity a = (intent == null ? Robolectric.buildActivity(Launch_Activity.class)
                : Robolectric.buildActivity(Launch_Activity.class, intent)).setup().get();
        idle(0);
        return a;
    }

    private static void idle(int ms) {
        // idleFor moves the paused main looper's clock forward by ms and runs every task due in
        // that window; with 0 it runs only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void tap(View v) {
        v.performClick();
        idle(1000);
    }

    private static String groupText(Launch_Activity a, int group) {
        // The header view is built straight from the adapter with no convertView, so group titles
        // can be read even when the group is not laid out on screen.
        View v = a.elv.getExpandableListAdapter().getGroupView(group, false, null, a.elv);
        return ((TextView) v).getText().toString();
    }

    /** Opens the find dialog from the menu. */
    private static AlertDialog findDialog(Launch_Activity a) {
        // A RoboMenuItem carrying only the find item's id takes the same branch as a real menu
        // tap, and the dialog it shows is then the latest one.
        a.onOptionsItemSelected(new RoboMenuItem(R.id.item5));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Finds text through the find dialog's Ok button. */
    private static void find(Launch_Activity a, String text) {
        AlertDialog d = findDialog(a);
        ((TextView) d.findViewById(R.id.alert_editText1)).setText(text);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1000);
    }

    private static void assertShown(boolean shown, View... views) {
        // Not shown means GONE here, so an INVISIBLE view fails both ways.
        for (View v : views) assertEquals(shown ? View.VISIBLE : View.GONE, v.getVisibility());
    }

    @Test
    public void choice0SlotsOpenSwitchAndClose() {
        Launch_Activity a = start(0, null);
        // In choice 0 each slot holds 24 groups of 25 pairs, 600 pairs; up2 is slot 3, so its
        // first group starts at 2 × 600 + 1 = 1201.
        tap(a.up2);
        assertEquals(3, a.selectedSlot);
        assertShown(true, a.elv, a.up2, a.down3, a.down9);
        assertShown(false, a.up3, a.up9, a.down2);
        assertEquals(24, a.elv.getExpandableListAdapter().getGroupCount());
        assertTrue(groupText(a, 0), groupText(a, 0).endsWith("(1201-1225)"));

        // down4, the lower copy of slot 5 shown below the list, switches directly: the first group
        // now starts at 4 × 600 + 1 = 2401.
        tap(a.down4);
        assertEquals(5, a.selectedSlot);
        assertShown(true, a.up3, a.up4, a.down5);
        assertShown(false, a.up5, a.down3);
        assertTrue(groupText(a, 0).endsWith("(2401-2425)"));

        // Tapping the open slot's upper view closes it: selectedSlot returns to 0 and the list
        // hides.
        tap(a.up4);
        assertEquals(0, a.selectedSlot);
        assertShown(true, a.up5, a.up9);
        assertShown(false, a.elv, a.down5);
    }

    @Test
    public void choice1SubSlotsOpenSwitchAndClose() {
        Launch_Activity a = start(1, null);
        // In choice 1 up1 opens large slot 2 and up3..up26 list its 24 sub slots of 100 pairs,
        // from 2401 to 4800.
        tap(a.up1);
        assertShown(false, a.up2, a.elv);
        assertShown(true, a.up3, a.up26, a.down26);
        assertTrue(a.up3.getText().toString().endsWith("(2401-2500)"));
        assertTrue(a.up26.getText().toString().endsWith("(4701-4800)"));

        // up19 is sub slot 17; its four groups start at 2400 + 16 × 100 + 1 = 4001.
        tap(a.up19);
        assertEquals(17, a.slotNum);
        assertShown(true, a.elv, a.up19, a.down17, a.down23);
        assertShown(false, a.up20, a.down16);
        assertEquals(4, a.elv.getExpandableListAdapter().getGroupCount());
        assertTrue(groupText(a, 0).endsWith("(4001-4025)"));

        // Switching straight from sub slot 17 to up12, sub slot 10, gives 2400 + 9 × 100 + 1 =
        // 3301.
        tap(a.up12);
        assertEquals(10, a.slotNum);
        assertShown(true, a.up12, a.down10, a.down23);
        assertShown(false, a.up13, a.up19, a.down9);
        assertTrue(groupText(a, 0).endsWith("(3301-3325)"));

        tap(a.up12);
        assertEquals(0, a.slotNum);
        assertShown(true, a.up13, a.up26);
        assertShown(false, a.elv, a.down10);
    }

    @Test
    public void choice2FindsPairByNumberAndCloseRestores() {
        Launch_Activity a = start(2, null);
        assertEquals(a.getResources().getDimensionPixelSize(R.dimen.x20dp), a.up13.getMaxHeight());
        find(a, "650");
        assertShown(true, a.resultTable, a.elv);
        assertEquals("Pair 650 = 650", a.resultEquationText.getText().toString());
        assertEquals("SB 3) ", a.resultSlotText.getText().toString());
        assertEquals(" GP 2) ", a.resultGroupText.getText().toString());
        assertEquals(" PR 25) ", a.resultPairText.getText().toString());
        // displayItems is zero-based, so index 649 is pair 650.
        assertEquals("Pair=650\u261A", a.displayItems[649]);
        assertTrue(a.up2.getText().toString().endsWith("(601-900)\u261A"));
        assertTrue(groupText(a, 1).endsWith("(626-650)\u261A"));
        assertTrue(a.elv.isGroupExpanded(1));

        // Clicked without idling, so the marks and the result table are cleared synchronously.
        a.findViewById(R.id.close_it).performClick();
        assertShown(false, a.resultTable, a.elv);
        assertEquals("Pair=650", a.displayItems[649]);
        assertTrue(a.up2.getText().toString().endsWith("(601-900)"));
        // groupsCached holds one title per 25-pair group over the whole range: 650 / 25 = 26, so
        // index 25 is group 626-650.
        assertTrue(a.groupsCached[25].endsWith("(626-650)"));
    }

    @Test
    public void customStartPairRenumbersAndCancelResets() {
        Launch_Activity a = start(0, null);
        String title = a.getTitle().toString();
        AlertDialog d = findDialog(a);
        ((TextView) d.findViewById(R.id.CustomStartFiber)).setText("101");
        assertEquals(101, a.startNumber);
        assertEquals("Pair=101", a.labels[0]);
        assertEquals("Pair=6100", a.displayItems[5999]);
        assertEquals("Custom Start Pair = 101", a.getTitle().toString());

        // Cancel puts the numbering back to start at 1 and restores the previous title.
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertEquals(1, a.startNumber);
        assertEquals("Pair=1", a.labels[0]);
        assertEquals(title, a.getTitle().toString());
    }

    @Test
    public void notFoundAndEmptyInputShowTitleForAWhile() {
        // With parsed labels the list shows those texts instead of pair numbers, so find searches
        // by text.
        Intent in = new Intent().putExtra("count", "AB,1-3").putExtra("boxColorCode", 1)
                .putExtra("parsed", new String[]{"AB,1", "AB,2", "AB,3"});
        Launch_Activity a = start(0, in);
        String title = a.getTitle().toString();
        // A text not among the labels puts "<text> not found" in the title; advancing ten seconds
        // shows the old title comes back.
        find(a, "ZZ,9");
        assertEquals("ZZ,9 not found", a.getTitle().toString());
        idle(10000);
        assertEquals(title, a.getTitle().toString());

        find(a, "");
        assertEquals("No pair entered", a.getTitle().toString());
        idle(10000);
        assertEquals(title, a.getTitle().toString());
    }

    /**
     * Runs in night mode, which is what lets the auto dark mode switch turn dark mode on below.
     */
    @Test
    @Config(qualifiers = "night")
    public void darkModeItemAndAutoSwitchRestyleSlots() {
        Launch_Activity a = start(2, null);
        int dark = ContextCompat.getColor(a, R.color.dark_mode_black);
        int light = ContextCompat.getColor(a, R.color.silver);
        RoboMenuItem item = new RoboMenuItem(R.id.darkmode);
        // Each selection toggles the item's check, the darkMode preference and the slot
        // backgrounds between dark_mode_black and silver.
        a.onOptionsItemSelected(item);
        assertTrue(item.isChecked());
        assertTrue(prefs().getBoolean("darkMode", false));
        assertEquals(dark, ((ColorDrawable) a.up0.getBackground()).getColor());

        a.onOptionsItemSelected(item);
        assertFalse(prefs().getBoolean("darkMode", true));
        assertEquals(light, ((ColorDrawable) a.down13.getBackground()).getColor());

        a.onOptionsItemSelected(new RoboMenuItem(R.id.appSettings));
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((Switch) d.findViewById(R.id.autoDarkModeSwitch)).setChecked(true);
        idle(0);
        assertFalse(d.isShowing());
        assertTrue(prefs().getBoolean("autoDarkMode", false));
        assertTrue(prefs().getBoolean("darkMode", false));
        assertEquals(dark, ((ColorDrawable) a.up0.getBackground()).getColor());
    }
}
