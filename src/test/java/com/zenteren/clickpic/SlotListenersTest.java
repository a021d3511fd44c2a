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

/** Issue 4: the slot listeners, the slot runnables and GroupCollapseListener on the real main screen. */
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
}
