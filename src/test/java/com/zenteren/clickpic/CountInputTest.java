/*
 * Covers the main paths of Count_input under Robolectric: counting against the total, speed entry,
 * saving and reloading slots, erasing a slot, separator conversion, the cable type limit, handing
 * off to Launch_Activity, and text-to-speech. setUp gives each test a fresh activity. start() can
 * build a second one over the same preferences to check what was stored. Helpers read the ball's
 * resource id through its shadow and return the latest AlertDialog after clicking a view.
 */
package com.zenteren.clickpic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

/** What the cable input screen does, through the real Count_input and its listeners. */
@RunWith(RobolectricTestRunner.class)
public class CountInputTest {
    private Count_input ci;

    @Before
    public void setUp() {
        ci = start();
    }

    /**
     * Static, so a test can build a second instance that reads the preferences the first one
     * wrote.
     */
    private static Count_input start() {
        Count_input a = Robolectric.buildActivity(Count_input.class).setup().get();
        // Idling lets posted work finish before the test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private SharedPreferences prefs() {
        return ci.getSharedPreferences("2click_user_conditions", 0);
    }

    private int ball() {
        return shadowOf(ci.checkBall.getDrawable()).getCreatedFromResId();
    }

    private AlertDialog click(int id) {
        ci.findViewById(id).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * 5 pairs from 1-5 plus 1 from C,7 gives 6 out of the default 6000. A descending range turns
     * the ball red.
     */
    @Test
    public void countsShowAgainstTotalWithBall() {
        ci.inputText.setText("AB,1-5\nC,7");
        assertEquals("6/6000", ci.fiberCounter.getText().toString());
        assertEquals(R.drawable.circle_green, ball());
        ci.inputText.setText("AB,9-3");
        assertEquals(R.drawable.circle_red, ball());
    }

    /**
     * A double space after a name adds the comma, and after a low value a dash. Done moves the
     * line into the empty box. Moving focus away and back refreshes the suggestions so that they
     * include AB.
     */
    @Test
    public void speedCountFormatsAddsLineAndSuggestsName() {
        ci.speedCount.setText("AB");
        ci.speedCount.append("  ");
        assertEquals("AB,", ci.speedCount.getText().toString());
        ci.speedCount.append("12");
        ci.speedCount.append("  5");
        assertEquals("AB,12-5", ci.speedCount.getText().toString());
        ci.speedCount.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("AB,12-5", ci.inputText.getText().toString());
        ci.inputText.requestFocus();
        ci.speedCount.requestFocus();
        assertEquals("AB", ci.speedCount.getAdapter().getItem(0));
    }

    /**
     * Saving with slot 2 checked writes cable2. A new activity loads the same text when slot 2 is
     * checked.
     */
    @Test
    public void saveStoresCheckedSlotAndCheckingItLoadsIt() {
        ci.inputText.setText("AB,1-5");
        ci.secondChoice.performClick();
        ci.saveButton.performClick();
        assertEquals("AB,1-5", prefs().getString("cable2", null));
        Count_input again = start();
        again.secondChoice.performClick();
        assertEquals("AB,1-5", again.inputText.getText().toString());
    }

    /**
     * Slot 3 holds sample counts when nothing was stored for it. A long press on the unchanged box
     * empties both the box and the stored slot.
     */
    @Test
    public void longPressOnUnchangedBoxErasesSlot() {
        ci.thirdChoice.performClick();
        assertEquals("1234N,1-200\nC,1-25\n1234N,226-300", ci.inputText.getText().toString());
        ci.inputText.performLongClick();
        assertEquals("", prefs().getString("cable3", null));
        assertEquals("", ci.inputText.getText().toString());
    }

    @Test
    public void separatorDialogConvertsBox() {
        ci.inputText.setText("AB,1-5");
        // Choosing radio 1 and confirming converts the box's comma to a colon and stores separator
        // 1.
        AlertDialog dialog = click(R.id.separatorButton);
        ((RadioGroup) shadowOf(dialog).getView()).getChildAt(1).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("AB:1-5", ci.inputText.getText().toString());
        assertEquals(1, prefs().getInt("separator", 0));
        // The sample counts in slot 3 were written with the old separator: they are blanked.
        assertEquals("", prefs().getString("cable3", null));
    }

    /**
     * Type item 2 lowers the total to 4200 and is stored as current_Choice 2.
     */
    @Test
    public void duct300pairGivesTotal4200() {
        ci.inputText.setText("AB,1-5");
        shadowOf(click(R.id.cableType)).clickOnItem(2);
        assertEquals("5/4200", ci.fiberCounter.getText().toString());
        assertEquals(2, prefs().getInt("current_Choice", 0));
    }

    /**
     * The save intent starts Launch_Activity, whose title shows the input size 5. Finding "AB,3"
     * through menu item5 marks the third label with one of the two marker characters, so the regex
     * accepts either.
     */
    @Test
    public void saveOpensMainScreenThatFindsALabel() {
        ci.inputText.setText("AB,1-5");
        ci.saveButton.performClick();
        Intent next = shadowOf(ci).getNextStartedActivity();
        Launch_Activity main = Robolectric.buildActivity(Launch_Activity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.Cable_input_size_equalsign) + 5, main.getTitle().toString());
        shadowOf(main).clickMenuItem(R.id.item5);
        AlertDialog find = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) find.findViewById(R.id.alert_editText1)).setText("AB,3");
        find.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.displayItems[2], main.displayItems[2].matches("AB,3[\u261A\u261C]"));
    }

    /**
     * With nothing typed, save shows input_error and starts no activity.
     */
    @Test
    public void emptyBoxOnSaveShowsError() {
        ci.saveButton.performClick();
        assertEquals(ci.getString(R.string.input_error), ci.messageView.getText().toString());
        assertNull(shadowOf(ci).getNextStartedActivity());
    }

    /**
     * The shadow records the last spoken text. After idling, the button label returns to
     * sayit_btn.
     */
    @Test
    public void sayItSpeaksBoxAndRestoresLabel() {
        ci.inputText.setText("AB,1-5");
        ci.sayItButton.performClick();
        assertEquals("AB,1-5", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ci.getString(R.string.sayit_btn), ci.sayItButton.getText().toString());
    }
}
