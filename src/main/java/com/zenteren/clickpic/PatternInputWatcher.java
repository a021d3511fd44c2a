/*
 * Watches a pair-entry field and turns typed text into pairs joined by the activity's current
 * separator, using trailing spaces and a dash as shortcuts. Each change rebuilds regexes around
 * that separator and shows or hides radioGroup. It then tests the whole text against suffix
 * patterns in order, either editing the field with the cursor moved to the end or pressing the
 * dialog's positive button. Each setText or append re-enters this watcher with the edited text.
 */
package com.zenteren.clickpic;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RadioGroup;

import java.util.regex.Pattern;

class PatternInputWatcher implements android.text.TextWatcher {
    final RadioGroup radioGroup;
    final AutoCompleteTextView inputView;
    final Launch_Activity activity;
    final AlertDialog dialog;

    PatternInputWatcher(Launch_Activity activity, AutoCompleteTextView inputView, RadioGroup radioGroup, AlertDialog dialog) {
        this.activity = activity;
        this.inputView = inputView;
        this.radioGroup = radioGroup;
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // A lone "0" is wiped under the start-pair option or a checked findByNumberButton. That setText
        // re-enters this watcher with "".
        if (s.toString().equals("0") && (activity.labels[0].equals(activity.getString(R.string.Pair_equal_singn) + activity.startNumber) || activity.findByNumberButton.isChecked())) {
            inputView.setText("");
        } else {
            // The patterns are rebuilt on every change, so a new separatorIndex takes effect on
            // the next keystroke.
            java.util.regex.Pattern pairXYPattern = java.util.regex.Pattern.compile("\\S+");
            java.util.regex.Pattern pairXYPattern2 = java.util.regex.Pattern.compile("\\S+" + activity.separators[activity.separatorIndex]);
            java.util.regex.Pattern pairXYPattern3 = java.util.regex.Pattern.compile("(\\S+" + activity.separators[activity.separatorIndex] + "\\d+)");
            java.util.regex.Pattern pairXYPattern4 = java.util.regex.Pattern.compile("^(\\S+" + activity.separators[activity.separatorIndex] + "\\S+\\n)+\\S+" + activity.separators[activity.separatorIndex] + "\\d+");
            java.util.regex.Pattern pairXYPattern5 = java.util.regex.Pattern.compile("^(\\S+" + activity.separators[activity.separatorIndex] + "\\S+\\n)+\\S+");
            // The radio group shows only for empty text and hides once text is typed. Under the
            // start-pair option it is left as it is.
            if (s.toString().equals("") || activity.labels[0].equals(activity.getString(R.string.Pair_equal_singn) + activity.startNumber)) {
                if (!activity.labels[0].equals(activity.getString(R.string.Pair_equal_singn) + activity.startNumber)) {
                    radioGroup.setVisibility(View.VISIBLE);
                }
            } else {
                radioGroup.setVisibility(View.INVISIBLE);
            }
            // Each Pattern's toString is its source regex, so adding a suffix builds a new regex,
            // and matches needs the whole text to fit it. The numbered-pair cases are tested
            // before the bare-token case, so with a non-whitespace separator S, "aS12  " submits
            // instead of gaining another separator.
            if (s.toString().matches(pairXYPattern3 + "-")) {
                // Group 1 keeps the pair and drops the dash, so "aS12-" becomes "aS12" before the
                // positive button is pressed.
                String trimmedInput = inputView.getText().toString().replaceAll(pairXYPattern3 + "-", "$1");
                inputView.setText(trimmedInput);
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            } else if (s.toString().matches(pairXYPattern3 + "  ")) {
                inputView.setText(inputView.getText().toString().trim());
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            } else if (s.toString().matches(pairXYPattern4 + "  ")) {
                inputView.setText(inputView.getText().toString().trim());
                inputView.append("-");
                inputView.setSelection(inputView.getText().length());
            } else if (s.toString().matches(pairXYPattern2 + " ")) {
                inputView.setText(inputView.getText().toString().trim());
                inputView.setSelection(inputView.getText().length());
            } else if (s.toString().matches(pairXYPattern + "  ")) {
                inputView.setText(inputView.getText().toString().trim());
                inputView.append(activity.separators[activity.separatorIndex]);
                inputView.setSelection(inputView.getText().length());
            } else if (s.toString().matches(pairXYPattern5 + "  ")) {
                inputView.setText(inputView.getText().toString().trim());
                inputView.append(activity.separators[activity.separatorIndex]);
                inputView.setSelection(inputView.getText().length());
            }
        }
    }
}
