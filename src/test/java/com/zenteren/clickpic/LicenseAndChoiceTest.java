/*
 * Tests the licence dialogs, the terms of use, the cable type picker, the find dialog's by-number
 * radio button and the main screen's menu items. Each test builds Launch_Activity with an intent
 * and idles the main looper so the unlicensed dialog is already showing. latest() then always
 * yields the dialog opened by the step just taken, and click idles after pressing a button so the
 * listener has run. LicenseCallback is built directly to call allow as if the check had passed.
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
import android.os.Looper;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The licence check (the stand-in refuses), the terms of use, the cable type choice, the find
 * dialog's radio button and the menu items of the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LicenseAndChoiceTest {

    private static Launch_Activity start(Intent intent) {
        Launch_Activity activity = Robolectric.buildActivity(Launch_Activity.class, intent).setup().get();
        // The stand-in's refusal arrives after onCreate.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The dialog's button handler runs the listener from the main looper. */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog latest() {
        // The most recently shown AlertDialog, so after each action it is the dialog that action
        // opened.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void refusalShowsUnlicensedDialogWhoseButtonsBuyOrExit() {
        Launch_Activity activity = start(null);
        AlertDialog unlicensed = latest();
        assertTrue(unlicensed.isShowing());
        assertEquals(activity.getString(R.string.unlicensed_message), shadowOf(unlicensed).getMessage().toString());
        // Buy starts an intent for the app's store page and finishes the activity.
        click(unlicensed, DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.zenteren.clickpic", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());

        // A second activity in the same test gets its own unlicensed dialog; its negative button
        // only finishes.
        Launch_Activity other = start(null);
        click(latest(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(other.isFinishing());
    }

    @Test
    public void allowShowsTermsOnceAndAgreeStoresAccepted() {
        Launch_Activity activity = start(null);
        LicenseCallback callback = new LicenseCallback(activity, null);
        // allow(0) is called directly, with no check run, to show the terms dialog.
        callback.allow(0);
        AlertDialog terms = latest();
        assertEquals(activity.getString(R.string.tou), shadowOf(terms).getMessage().toString());
        // Agreeing stores accepted as true; a later allow(0) leaves the first terms dialog closed.
        click(terms, DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.getSharedPreferences("2click_user_conditions", Context.MODE_PRIVATE).getBoolean("accepted", false));
        callback.allow(0);
        assertFalse(terms.isShowing());
    }

    @Test
    public void pickingDuct300pairStoresChoice2AndRelaunchesWith14Bundles() {
        Launch_Activity activity = start(null);
        // fabClicked opens the cable type list; item 2 stores current_Choice 2 and finishes so the
        // screen can be started again.
        activity.fabClicked(activity.fab);
        shadowOf(latest()).clickOnItem(2);
        assertEquals(2, activity.getSharedPreferences("2click_user_conditions", Context.MODE_PRIVATE).getInt("current_Choice", 0));
        assertTrue(activity.isFinishing());

        // The started intent builds the next screen; choice 2 has 14 slots, so up13 (slot 14)
        // shows labelled " 14) " and up14 stays hidden.
        Launch_Activity next = start(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.VISIBLE, next.up13.getVisibility());
        assertTrue(next.up13.getText().toString().startsWith(" 14) "));
        assertEquals(View.GONE, next.up14.getVisibility());
    }

    @Test
    public void checkingTheRadioFindsALoadedLabelByNumber() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), Launch_Activity.class)
                .putExtra("count", "AB,1\nAB,2\nAB,3").putExtra("boxColorCode", 1)
                .putExtra("parsed", new String[]{"AB,1", "AB,2", "AB,3"});
        Launch_Activity activity = start(in);
        shadowOf(activity).clickMenuItem(R.id.item5);
        AlertDialog find = latest();
        AutoCompleteTextView field = find.findViewById(R.id.alert_editText1);
        // Checking the radio makes the field numeric and its hint gives the upper bound, here the
        // 3 parsed labels.
        activity.findByNumberButton.performClick();
        assertEquals(InputType.TYPE_CLASS_NUMBER, field.getInputType());
        assertTrue(field.getHint().toString().endsWith(" \u2264 3"));
        // Touching the checked button unchecks it and the field finds by text again.
        activity.findByNumberButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertFalse(activity.findByNumberButton.isChecked());
        assertEquals(InputType.TYPE_CLASS_TEXT, field.getInputType() & InputType.TYPE_MASK_CLASS);
        activity.findByNumberButton.performClick();
        field.setText("2");
        click(find, DialogInterface.BUTTON_POSITIVE);
        assertEquals("AB,2\u261A", activity.displayItems[1]);
        assertEquals("AB,1", activity.displayItems[0]);
    }

    @Test
    public void menuItemsStartTheirIntentsAndAboutGoesBackUp() {
        Launch_Activity activity = start(null);
        // item1 starts Count_input, item2 a chooser, item3 the store page and item4 the about
        // screen.
        shadowOf(activity).clickMenuItem(R.id.item1);
        assertEquals(Count_input.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.item2);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(activity).clickMenuItem(R.id.item3);
        assertEquals("market://details?id=com.zenteren.clickpic", shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.item4);
        Intent toAbout = shadowOf(activity).getNextStartedActivity();
        assertEquals(about.class.getName(), toAbout.getComponent().getClassName());

        about screen = Robolectric.buildActivity(about.class, toAbout).setup().get();
        assertTrue(((TextView) screen.findViewById(R.id.about_textView3)).getText().toString().endsWith("1.0"));
        // Home on the about screen starts Launch_Activity rather than only finishing.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertEquals(Launch_Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
