/*
 * Reacts to edits of the start-pair field by setting activity.startNumber, renumbering the labels
 * and restyling the title, field border, search icon tint and hintField's hint to match. Entries
 * other than empty, "1" or "0" apply a custom start while statusView is gone. Empty, "1" and "0"
 * restore start 1 and the original title, and "0" is also wiped, which re-enters this watcher with
 * empty text. While statusView is visible, no edit changes anything.
 */
package com.zenteren.clickpic;

import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

class StartPairTextWatcher implements TextWatcher {
    final AutoCompleteTextView hintField;
    /**
     * Added to startNumber - 1 to form the upper bound shown in hintField's hint.
     */
    final int rangeOffset;
    final Launch_Activity activity;
    final TextView statusView;
    final EditText inputField;
    /**
     * Light-mode border drawables, of which indexes 0 and 4 are read.
     */
    final int[] borderResIds;

    StartPairTextWatcher(Launch_Activity activity, TextView statusView, EditText inputField, int[] borderResIds, AutoCompleteTextView hintField, int rangeOffset) {
        this.activity = activity;
        this.statusView = statusView;
        this.inputField = inputField;
        this.borderResIds = borderResIds;
        this.hintField = hintField;
        this.rangeOffset = rangeOffset;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String enteredText = s.toString();
        // The outer test is true for a visible statusView even with empty, "1" or "0" text, and
        // such text then falls into neither branch. So the reset runs only while statusView is
        // GONE.
        if (!enteredText.equals("") && !enteredText.equals("1") && !enteredText.equals("0") || statusView.getVisibility() != View.GONE) {
            // More digits than an int holds change nothing either.
            if (statusView.getVisibility() == View.GONE && !enteredText.equals("") && enteredText.length() < 10) {
                // For example, "12" in inputField renumbers the labels from 12, stores startNumber
                // 12 and sets the title "Custom Start Pair = 12".
                Launch_Activity.renumberLabels(activity, Integer.valueOf(inputField.getText().toString()));
                activity.startNumber = Integer.valueOf(inputField.getText().toString());
                activity.baseTitle = "Custom Start Pair = " + activity.startNumber;
                activity.setTitle(activity.baseTitle);
                // Dark mode uses a fixed red-border drawable and white text instead of
                // borderResIds.
                if (activity.darkMode) {
                    inputField.setBackgroundResource(R.drawable.black_red_border);
                    inputField.setTextColor(activity.getResources().getColor(R.color.white));
                } else {
                    // Index 4 of borderResIds and boxColors gives the custom start-pair look. Index
                    // 0 in the reset branch gives the default look.
                    inputField.setBackgroundResource(borderResIds[4]);
                    inputField.setTextColor(activity.getResources().getColor(R.color.black));
                }
                activity.searchIcon.setColorFilter(activity.getResources().getColor(activity.boxColors[4]), android.graphics.PorterDuff.Mode.SRC_IN);
                // The hint bound is startNumber - 1 + rangeOffset. For example, start pair 5 with
                // rangeOffset 10 gives "≤ 14".
                hintField.setHint(activity.getString(R.string.enter_pair_lessthan_or_equal) + " ≤ " + (activity.startNumber - 1 + rangeOffset));
            }
        } else {
            // Entering "1" lands here too, so start 1 shows the original title rather than "Custom
            // Start Pair = 1".
            Launch_Activity.renumberLabels(activity, 1);
            activity.startNumber = 1;
            activity.baseTitle = activity.originalTitleHolder;
            activity.setTitle(activity.baseTitle);
            if (activity.darkMode) {
                inputField.setBackgroundResource(R.drawable.black_gray_border);
                inputField.setTextColor(activity.getResources().getColor(R.color.white));
            } else {
                inputField.setBackgroundResource(borderResIds[0]);
                inputField.setTextColor(activity.getResources().getColor(R.color.black));
            }
            activity.searchIcon.setColorFilter(activity.getResources().getColor(activity.boxColors[0]), android.graphics.PorterDuff.Mode.SRC_IN);
            // This matches the formula above for startNumber 1, since 1 - 1 + rangeOffset =
            // rangeOffset.
            hintField.setHint(activity.getString(R.string.enter_pair_lessthan_or_equal) + " ≤ " + rangeOffset);
            // Clearing the "0" re-enters this watcher with "", which takes this branch again and
            // leaves the same reset state.
            if (enteredText.equals("0")) {
                inputField.setText("");
            }
        }
    }
}
