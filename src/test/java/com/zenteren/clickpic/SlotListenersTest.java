package com.zenteren.clickpic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The slot listeners, the slot runnables and GroupCollapseListener on the real main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SlotListenersTest {

    private static Launch_Activity start(int choice) {
        RuntimeEnvironment.getApplication().getSharedPreferences("2click_user_conditions", Context.MODE_PRIVATE)
                .edit().putInt("current_Choice", choice).commit();
        // The licence stand-in's unlicensed dialog shows over the screen; the slots stay reachable.
        return Robolectric.buildActivity(Launch_Activity.class).setup().get();
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static String group(Launch_Activity a, int i) {
        return ((TextView) a.elv.getExpandableListAdapter().getGroupView(i, false, null, a.elv)).getText().toString();
    }

    @Test
    public void choice0LowerCopyOfSlot5SwitchesToIt() {
        Launch_Activity a = start(0);
        tap(a.up1);
        assertEquals(View.VISIBLE, a.down4.getVisibility());
        tap(a.down4);
        assertEquals(5, a.selectedSlot);
        assertEquals(View.VISIBLE, a.up4.getVisibility());
        assertEquals(View.GONE, a.down4.getVisibility());
        assertEquals(View.VISIBLE, a.down5.getVisibility());
        assertTrue(group(a, 0), group(a, 0).contains("(2401-2425)"));
    }

    @Test
    public void choice1LargeSlot3OpensTwelveSubSlotsAndTheirGroups() {
        Launch_Activity a = start(1);
        tap(a.up2);
        assertEquals(3, a.selectedSlot);
        assertTrue(a.up3.getText().toString().contains("(4801-4900)"));
        assertEquals(View.VISIBLE, a.up14.getVisibility());
        assertEquals(View.GONE, a.up15.getVisibility());
        tap(a.up3);
        assertEquals(1, a.slotNum);
        assertEquals(View.VISIBLE, a.elv.getVisibility());
        assertTrue(group(a, 0), group(a, 0).contains("(4801-4825)"));
        // down4 is the lower twin of sub slot 5, shown below the list while sub slot 1 is open.
        tap(a.down4);
        assertEquals(5, a.slotNum);
        assertEquals(View.VISIBLE, a.up7.getVisibility());
        assertEquals(View.GONE, a.up8.getVisibility());
        assertTrue(group(a, 0), group(a, 0).contains("(5201-5225)"));
    }

    @Test
    public void openingOrSwitchingScrollsTheSlotToTheTop() {
        Launch_Activity a = start(0);
        tap(a.up1);
        // The smooth scroll runs as the scroll view is drawn.
        a.scroller.computeScroll();
        assertTrue(a.up1.getTop() > 0);
        assertEquals(a.up1.getTop(), a.scroller.getScrollY());
        tap(a.down4);
        a.scroller.computeScroll();
        assertEquals(a.up4.getTop(), a.scroller.getScrollY());
    }

    @Test
    public void oneGroupStaysOpenAndCollapsingItResetsOpenGroup() {
        Launch_Activity a = start(0);
        tap(a.up0);
        // Taps on group headers 1 and then 3 (flat position 28 while group 1's 25 pairs show).
        a.elv.performItemClick(null, 1, 1);
        a.elv.performItemClick(null, 28, 3);
        assertFalse(a.elv.isGroupExpanded(1));
        assertTrue(a.elv.isGroupExpanded(3));
        assertEquals(3, a.openGroup);
        a.elv.performItemClick(null, 3, 3);
        assertFalse(a.elv.isGroupExpanded(3));
        assertEquals(99, a.openGroup);
    }

    private static View v(Launch_Activity a, String name, int i) {
        return a.findViewById(a.getResources().getIdentifier(name + i, "id", a.getPackageName()));
    }

    private static void assertFirstPair(Launch_Activity a, int first) {
        assertTrue(group(a, 0), group(a, 0).endsWith("(" + first + "-" + (first + 24) + ")"));
    }

    /** Choice 1: the first sub slot (up3) is labelled with the large slot's first 100-pair bundle. */
    private static void assertFirstSubSlot(Launch_Activity a, int slot) {
        String label = a.up3.getText().toString();
        assertTrue(label, label.endsWith("(" + ((slot - 1) * 2400 + 1) + "-" + ((slot - 1) * 2400 + 100) + ")"));
    }

    /** Choices 0 and 2: up(n-1) and down(n-1) are slot n; the views after them do nothing. */
    private static void assertSlotRoles(int choice, int slots, int size) {
        Launch_Activity a = start(choice);
        for (int n = 1; n <= slots; n++) {
            tap(v(a, "up", n - 1));
            assertEquals(n, a.selectedSlot);
            assertFirstPair(a, (n - 1) * size + 1);
            tap(v(a, "up", n - 1));
            assertEquals(0, a.selectedSlot);
            // The lower copy of the next slot shows below the list; down0 (slot 1) never shows.
            int m = n % slots + 1;
            tap(v(a, "up", n - 1));
            tap(v(a, "down", m - 1));
            assertEquals(m, a.selectedSlot);
            assertFirstPair(a, (m - 1) * size + 1);
            a.resetSlots();
        }
        // The views after the last slot stay hidden; those with no branch for choices 0 and 2 do nothing.
        tap(a.up0);
        for (int i = slots; i <= 26; i++) {
            assertEquals(View.GONE, v(a, "up", i).getVisibility());
            if (i < 14) continue;
            tap(v(a, "up", i));
            tap(v(a, "down", i));
            assertEquals(1, a.selectedSlot);
            assertEquals(0, a.slotNum);
        }
    }

    @Test
    public void choice0EachSlotViewOpensAndSwitchesToItsSlot() {
        assertSlotRoles(0, 10, 600);
    }

    @Test
    public void choice2EachSlotViewOpensAndSwitchesToItsSlot() {
        assertSlotRoles(2, 14, 300);
    }

    @Test
    public void choice1EachSlotViewOpensAndSwitchesToItsSubSlot() {
        Launch_Activity a = start(1);
        for (int s = 1; s <= 3; s++) {
            int base = (s - 1) * 2400, subs = s < 3 ? 24 : 12;
            tap(v(a, "up", s - 1));
            assertEquals(s, a.selectedSlot);
            assertFirstSubSlot(a, s);
            for (int n = 1; n <= subs; n++) {
                tap(v(a, "up", n + 2));
                assertEquals(n, a.slotNum);
                assertFirstPair(a, base + (n - 1) * 100 + 1);
                // down(m-1), the lower twin of the next sub slot m, shows while n is open (down0 never shows).
                int m = n % subs + 1;
                tap(v(a, "down", m - 1));
                assertEquals(m, a.slotNum);
                assertFirstPair(a, base + (m - 1) * 100 + 1);
                tap(v(a, "up", m + 2));
                assertEquals(0, a.slotNum);
            }
            // down24..down26, the lower copies of the large slots, switch to theirs (down24 never shows).
            int t = s % 3 + 1;
            tap(v(a, "down", 23 + t));
            assertEquals(t, a.selectedSlot);
            assertEquals(t - 1, a.slotOffset);
            assertFirstSubSlot(a, t);
            tap(v(a, "up", t - 1));
            assertEquals(0, a.selectedSlot);
        }
    }
}
