/*
 * Exercises Count_input under Robolectric by typing into its box and its speedCount field,
 * clicking and touching its views, and then reading back the box text, the counter, the ball
 * drawable, the hints and the "2click_user_conditions" preferences. Each test calls start() to
 * build a settled activity. Tests that need a stored separator or saved slot commit it before
 * start() so the activity sees it. The helpers keep every check on the real views: type appends at
 * the end like a keyboard, save returns the next started activity or null, and touch sends a bare
 * ACTION_DOWN.
 */
package com.zenteren.clickpic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Rules, branches and error paths of the cable input screen, through the real Count_input. */
@RunWith(RobolectricTestRunner.class)
public class CountInputRulesTest {
    /**
     * The activity under test, replaced by each start() call; tests that start twice assert
     * against the newest instance.
     */
    private Count_input ci;

    /**
     * The same preference file the activity writes; mode 0 is private mode.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("2click_user_conditions", 0);
    }

    private void start(Intent in) {
        // setup() drives the activity through create, start and resume and makes it visible.
        ci = Robolectric.buildActivity(Count_input.class, in).setup().get();
        // Idling runs any work posted to the main looper, so assertions see a settled screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void start() {
        start(null);
    }

    private void ballAndCounter(int ball, String counter) {
        // Robolectric's shadow records which resource the drawable was inflated from, so the ball
        // colour is checked by its resource id.
        assertEquals(ball, shadowOf(ci.checkBall.getDrawable()).getCreatedFromResId());
        assertEquals(counter, ci.fiberCounter.getText().toString());
    }

    private static void type(EditText e, String s) {
        // The cursor is moved to the end first, so the appended text lands where typing would; the
        // shortcut tests also check where the cursor ends.
        e.setSelection(e.length());
        e.append(s);
    }

    private String box() {
        return ci.inputText.getText().toString();
    }

    private String typeLabel() {
        return ((android.widget.Button) ci.findViewById(R.id.cableType)).getText().toString();
    }

    private Intent save() {
        ci.saveButton.performClick();
        // Null when the save was refused, because no activity was started.
        return shadowOf(ci).getNextStartedActivity();
    }

    private static void touch(View v) {
        // A lone ACTION_DOWN with no ACTION_UP reaches only touch listeners and performs no click.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    /**
     * The separator starts at 0 (comma). "AB,1\nC:" keeps it, because only the first line's ending
     * counts. "AB:" switches it to 1, after which colon lines count 5 + 1 = 6 and a double space
     * in speedCount gives "CD:". "AB," switches back to 0.
     */
    @Test
    public void onlyFirstLineEndingInOtherSeparatorSwitchesIt() {
        start();
        ci.inputText.setText("AB,1\nC:");
        assertEquals(0, prefs().getInt("separator", 0));
        ci.inputText.setText("AB:");
        assertEquals(1, prefs().getInt("separator", 0));
        ci.inputText.setText("AB:1-5\nC:7");
        ballAndCounter(R.drawable.circle_green, "6/6000");
        type(ci.speedCount, "CD  ");
        assertEquals("CD:", ci.speedCount.getText().toString());
        ci.inputText.setText("AB,");
        assertEquals(0, prefs().getInt("separator", 1));
    }

    /**
     * The range 1-6000 is exactly the 6000 maximum and stays green. One more line gives 6001,
     * which is still shown, with a red ball.
     */
    @Test
    public void totalBeyondMaxCountTurnsBallRedButShowsIt() {
        start();
        ci.inputText.setText("AB,1-6000");
        ballAndCounter(R.drawable.circle_green, "6000/6000");
        ci.inputText.setText("AB,1-6000\nC,7");
        ballAndCounter(R.drawable.circle_red, "6001/6000");
    }

    /**
     * In "A,B,2-4" only the text after the last comma is the range, so it counts 4 - 2 + 1 = 3
     * pairs.
     */
    @Test
    public void rangeIsReadAfterLastSeparatorOfName() {
        start();
        ci.inputText.setText("A,B,2-4");
        ballAndCounter(R.drawable.circle_green, "3/6000");
    }

    /**
     * A line with no range ("foo") or a descending range (9-3) makes the whole count unknown,
     * shown as dashes with red. A box of only a newline or only spaces is emptied and shows grey
     * with 0.
     */
    @Test
    public void badLineStopsCountAndEmptyBoxGoesGrey() {
        start();
        for (String bad : new String[]{"AB,1-5\nfoo\nC,7", "AB,1-5\nAB,9-3\nC,7"}) {
            ci.inputText.setText(bad);
            ballAndCounter(R.drawable.circle_red, "----/6000");
        }
        for (String empty : new String[]{"\n", "  "}) {
            ci.inputText.setText(empty);
            assertEquals("", box());
            ballAndCounter(R.drawable.circle_grey, "0/6000");
        }
    }

    @Test
    public void doubleSpaceShortcutsInBox() {
        start();
        // Each pair is {typed, expected}. A double space after a name adds the separator, after a
        // low value a dash, and after a full range a newline. A dangling dash followed by a double
        // space is dropped and the line ends. A lone space at the start of a new line is removed,
        // and a space inside a name is kept.
        String[][] cases = {{"AB  ", "AB,"}, {"AB,12  ", "AB,12-"}, {"AB,1-5  ", "AB,1-5\n"}, {"AB  5", "AB,5"},
                {"AB,1-  ", "AB,1\n"}, {"C,1\nAB  ", "C,1\nAB,"}, {"C,1\n ", "C,1\n"},
                {"A B,1\n ", "A B,1\n"}};
        for (String[] c : cases) {
            ci.inputText.setText("");
            type(ci.inputText, c[0]);
            // The typed text is the assertion message, so a failing case names itself.
            assertEquals(c[0], c[1], box());
            // The cursor must sit at the end of the rewritten text.
            assertEquals(c[0], c[1].length(), ci.inputText.getSelectionEnd());
        }
    }

    /**
     * The hint under speedCount follows the line being built: name, low value, dash, high value,
     * finish, and back to the name prompt once the field is empty. Only the first hint is
     * formatted with the current separator.
     */
    @Test
    public void speedCountHintsFollowEachStep() {
        start();
        assertHint("A", ci.getString(R.string.tap2x_4comma, ","));
        int[] hints = {R.string.sc_low_value, R.string.tap2x_4adash, R.string.sc_high_value, R.string.sc_finish,
                R.string.Enter_cable_name};
        String[] steps = {"AB,", "AB,1", "AB,1-", "AB,1-5", ""};
        for (int i = 0; i < steps.length; i++) assertHint(steps[i], ci.getString(hints[i]));
    }

    private void assertHint(String text, String hint) {
        ci.speedCount.setText(text);
        // The text doubles as the assertion message, so a failing step is named.
        assertEquals(text, hint, ci.nameLayout.getHint().toString());
    }

    /**
     * A double space after a full range moves the line into the box, clears the field and adds its
     * name to the suggestions. "D,7-  " drops the dangling dash and adds "D,7". "E  1-3" stays in
     * the field as "E,1-3", because no double space follows the completed range.
     */
    @Test
    public void speedCountShortcutsFinishLinesIntoBox() {
        start();
        ci.inputText.setText("AB,1-5");
        type(ci.speedCount, "C,1-25  ");
        assertEquals("AB,1-5\nC,1-25", box());
        assertEquals("", ci.speedCount.getText().toString());
        assertEquals("C", ci.speedCount.getAdapter().getItem(1));
        type(ci.speedCount, "D,7-  ");
        assertEquals("AB,1-5\nC,1-25\nD,7", box());
        type(ci.speedCount, "E  1-3");
        assertEquals("E,1-3", ci.speedCount.getText().toString());
    }

    /**
     * Done on an empty field adds nothing, and Done on "C,7" appends that line. After Done the
     * double-space shortcut is off ("D  " stays) until the field is clicked. After focus moves to
     * the box it is off again, and the speed_counts hint returns, until speedCount regains focus.
     */
    @Test
    public void doneJoinsLineAndFormattingWaitsForClickOrFocus() {
        start();
        ci.inputText.setText("AB,1-5");
        ci.speedCount.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("AB,1-5", box());
        ci.speedCount.setText("C,7");
        ci.speedCount.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("AB,1-5\nC,7", box());
        type(ci.speedCount, "D  ");
        assertEquals("D  ", ci.speedCount.getText().toString());
        ci.speedCount.setText("");
        ci.speedCount.performClick();
        type(ci.speedCount, "D  ");
        assertEquals("D,", ci.speedCount.getText().toString());
        ci.speedCount.requestFocus();
        ci.inputText.requestFocus();
        assertEquals(ci.getString(R.string.speed_counts), ci.nameLayout.getHint().toString());
        ci.speedCount.setText("E  ");
        assertEquals("E  ", ci.speedCount.getText().toString());
        ci.speedCount.requestFocus();
        ci.speedCount.setText("E  ");
        assertEquals("E,", ci.speedCount.getText().toString());
    }

    /**
     * With separator 1 stored, names are offered in first-seen order, AB then C. Picking AB fills
     * "AB:" and moves the hint to the low-value step.
     */
    @Test
    public void suggestionsAreDistinctNamesAndPickGetsCurrentSeparator() {
        prefs().edit().putInt("separator", 1).commit();
        start();
        ci.inputText.setText("AB:1-5\nAB:7\nC:1\n:");
        // Moving focus away and back makes speedCount take its suggestions from the current box.
        ci.inputText.requestFocus();
        ci.speedCount.requestFocus();
        assertEquals("AB", ci.speedCount.getAdapter().getItem(0));
        assertEquals("C", ci.speedCount.getAdapter().getItem(1));
        ci.speedCount.setText("AB");
        ci.speedCount.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("AB:", ci.speedCount.getText().toString());
        assertEquals(ci.getString(R.string.sc_low_value), ci.nameLayout.getHint().toString());
    }

    /**
     * Opens the separator dialog, checks the radio at index (0 is comma, 1 is colon, going by the
     * other tests) and confirms. It then idles so posted work runs.
     */
    private void pickSeparator(int index) {
        ci.findViewById(R.id.separatorButton).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((RadioGroup) shadowOf(dialog).getView()).getChildAt(index).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Only the box's current watcher runs: one left over with an old separator would rewrite "a,b  " to "a,b:". */
    @Test
    public void switchedSeparatorOrTypeLeavesNoWatcherWithOldSeparator() {
        start();
        pickSeparator(1);
        pickSeparator(0);
        type(ci.inputText, "a,b  ");
        assertEquals("a,b  ", box());
        assertEquals(0, ci.separatorIndex);
        ci.inputText.setText("");
        // Picking a cable type also replaces the box's watcher. The separator is then set to
        // colon, so the same check runs the other way round.
        ci.findViewById(R.id.cableType).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        pickSeparator(1);
        type(ci.inputText, "a:b  ");
        assertEquals("a:b  ", box());
        assertEquals(1, ci.separatorIndex);
    }

    /**
     * cable1 already holds "X,1". A descending range, a name with no range and a total of 6001 are
     * each refused without touching it. An empty box is refused too and shows input_error.
     */
    @Test
    public void saveRefusesBadCountsAndEmptyBoxKeepsCheckedSlot() {
        prefs().edit().putString("cable1", "X,1").commit();
        start();
        ci.firstChoice.performClick();
        for (String bad : new String[]{"X,9-3", "X", "X,1\nY,1-6000"}) {
            ci.inputText.setText(bad);
            assertNull(bad, save());
            assertEquals("X,1", prefs().getString("cable1", null));
        }
        ci.inputText.setText("");
        assertNull(save());
        assertEquals("X,1", prefs().getString("cable1", null));
        assertEquals(ci.getString(R.string.input_error), ci.messageView.getText().toString());
    }

    /**
     * Type item 2 sets the limit to 4200. A range of 4201 pairs is refused and nothing is stored.
     * 4200 pairs saves, opens Launch_Activity and records group 2 beside slot 1.
     */
    @Test
    public void pickedTypeSetsSaveLimitAndIsStoredWithSlot() {
        start();
        ci.findViewById(R.id.cableType).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        ci.firstChoice.performClick();
        ci.inputText.setText("X,1-4201");
        assertNull(save());
        assertNull(prefs().getString("cable1", null));
        ci.inputText.setText("X,1-4200");
        assertEquals(Launch_Activity.class.getName(), save().getComponent().getClassName());
        assertEquals("X,1-4200", prefs().getString("cable1", null));
        assertEquals(2, prefs().getInt("cable1_group", 0));
    }

    /**
     * With colon stored, 3-5 expands to one label per pair in the parsed extra, while count keeps
     * the raw text. With no slot checked, boxColorCode is 0 and no slot is written. Checking slot
     * 2 gives code 2 and stores cable2.
     */
    @Test
    public void saveExpandsLinesWithColonAndStoresOnlyCheckedSlot() {
        prefs().edit().putInt("separator", 1).commit();
        start();
        ci.inputText.setText("AB:3-5\nC:7");
        Intent next = save();
        assertArrayEquals(new String[]{"AB:3", "AB:4", "AB:5", "C:7"}, next.getStringArrayExtra("parsed"));
        assertEquals("AB:3-5\nC:7", next.getStringExtra("count"));
        assertEquals(0, next.getIntExtra("boxColorCode", 9));
        assertFalse(prefs().contains("cable1") || prefs().contains("cable2"));
        ci.secondChoice.performClick();
        assertEquals(2, save().getIntExtra("boxColorCode", 9));
        assertEquals("AB:3-5\nC:7", prefs().getString("cable2", null));
    }

    /**
     * Slot 1 stored with group 1 loads the Duct100pair type. A touch on the checked slot unchecks
     * it, empties the unchanged box and falls back to the common25 type. A box edited after
     * loading survives the same uncheck.
     */
    @Test
    public void touchOnCheckedSlotUnchecksItEmptyingOnlyAnUnchangedBox() {
        prefs().edit().putString("cable1", "X,1").putInt("cable1_group", 1).commit();
        start();
        ci.firstChoice.performClick();
        assertEquals(ci.getString(R.string.Duct100pair), typeLabel());
        touch(ci.firstChoice);
        assertEquals("", box());
        assertEquals(-1, ci.cableGroup.getCheckedRadioButtonId());
        assertEquals(ci.getString(R.string.common25), typeLabel());
        ci.firstChoice.performClick();
        ci.inputText.setText("X,2");
        touch(ci.firstChoice);
        assertEquals("X,2", box());
        assertEquals(-1, ci.cableGroup.getCheckedRadioButtonId());
    }

    /**
     * A long press on an edited box clears it and unchecks the slot but keeps the stored "X,1". A
     * second long press with no slot checked just clears the box. Checking slot 1 again loads
     * "X,1".
     */
    @Test
    public void longPressOnChangedBoxDetachesSlotKeepingIt() {
        prefs().edit().putString("cable1", "X,1").commit();
        start();
        ci.firstChoice.performClick();
        ci.inputText.setText("X,2");
        ci.inputText.performLongClick();
        assertEquals("", box());
        assertEquals(-1, ci.cableGroup.getCheckedRadioButtonId());
        ci.inputText.setText("Y,1");
        ci.inputText.performLongClick();
        assertEquals("", box());
        assertEquals("X,1", prefs().getString("cable1", null));
        ci.firstChoice.performClick();
        assertEquals("X,1", box());
    }

    /**
     * The count and boxColorCode 2 extras load the text with the orange field background. After
     * darkMode is set, a second start with the same intent uses the dark orange-border drawable.
     */
    @Test
    public void openedWithCountShowsItInItsSlotColour() {
        Intent in = new Intent().putExtra("count", "AB,1-5").putExtra("boxColorCode", 2);
        start(in);
        assertEquals("AB,1-5", box());
        ballAndCounter(R.drawable.circle_green, "5/6000");
        assertEquals(R.drawable.textfield_orange, shadowOf(ci.inputText.getBackground()).getCreatedFromResId());
        prefs().edit().putBoolean("darkMode", true).commit();
        start(in);
        assertEquals(R.drawable.black_orange_border, shadowOf(ci.inputText.getBackground()).getCreatedFromResId());
    }
}
