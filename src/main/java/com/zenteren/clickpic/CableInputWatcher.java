/*
 * Reformats the cable entry field as the user types, with two spaces as a shortcut key, and steps
 * the field's hint through name, separator, low value, dash and high value. afterTextChanged
 * rebuilds its patterns from the current separator on every change, so setSeparator and
 * setSeparatorIndex take effect at the next keystroke, and setFormattingEnabled gates all of it. A
 * finished entry is appended as a line of notesField, the owning Count_input's suggestions are
 * rebuilt from the notes, and the field is cleared. The activity must be a Count_input, because
 * finished entries are cast to it.
 */
package com.zenteren.clickpic;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Pattern;

/**
 * Formats what's entered in the cableInput AutoCompleteTextView and shows a hint for the next step.
 */
class CableInputWatcher implements TextWatcher {

    private Activity activity;
    /**
     * Boxed, and unboxed in afterTextChanged, so it must not be set to null.
     */
    private Boolean formattingEnabled;
    private AutoCompleteTextView cableInput;
    private TextInputLayout inputLayout;
    private String separator;
    private EditText notesField;
    private TextView statusView, hintView;
    private int separatorIndex;

    private String[] separators;

    CableInputWatcher(Activity activity, boolean formattingEnabled, AutoCompleteTextView cableInput, TextInputLayout inputLayout, String separator, EditText notesField, TextView statusView, TextView hintView, int separatorIndex) {
        this.activity = activity;
        this.formattingEnabled = formattingEnabled;
        this.cableInput = cableInput;
        this.inputLayout = inputLayout;
        this.separator = separator;
        this.notesField = notesField;
        this.statusView = statusView;
        this.hintView = hintView;
        this.separatorIndex = separatorIndex;
    }

    /**
     * Only 0 (comma) and 1 (colon) are valid here; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    void setSeparatorIndex(int separatorIdx) {
        separatorIndex = separatorIdx;
        String[] arrSeparators = new String[]{",", ":"};
        separator = arrSeparators[separatorIdx];
    }

    void setFormattingEnabled(Boolean formattingEnabled) {
        this.formattingEnabled = formattingEnabled;
    }

    /**
     * Changes only the separator; the hint index stays as it was until setSeparatorIndex is
     * called.
     */
    void setSeparator(String separator) {
        this.separator = separator;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {

        // The separator is put into each regex unquoted, and a comma or colon matches literally
        // there.
        Pattern pBreak             = Pattern.compile("(\\S+)");
        Pattern pComma             = Pattern.compile("(\\S+" + separator + ")");
        Pattern pDash              = Pattern.compile("(\\S+" + separator + "\\S+-)");
        // Anchored name, separator and digits, such as "C,40"; group 1 captures that whole prefix.
        Pattern pBoth              = Pattern.compile("^(\\S+" + separator + "\\d+)");
        Pattern pDigits            = Pattern.compile("(\\d+)");
        Pattern pPermissibleSuffix = Pattern.compile("(\\d+(-\\d+)*)");

        separators = activity.getResources().getStringArray(R.array.separator);

        if (formattingEnabled) {
            statusView.setText("");
            hintView.setText("");

            // A lone space is removed. setText re-enters this watcher with "", which takes the
            // name-hint branch below.
            if (s.toString().matches("^ $")) {
                cableInput.setText(cableInput.getText().toString().trim());
                cableInput.setSelection(cableInput.getText().length());
                return;
            }

            // Matches a single character that is not the separator, that is, the first letter
            // typed.
            if (s.toString().matches("[^" + separator + "]"))
                inputLayout.setHint(String.format(activity.getString(R.string.tap2x_4comma), separators[separatorIndex]));

            if (s.toString().matches("^\\S+" + separator + "$"))
                inputLayout.setHint(activity.getString(R.string.sc_low_value));

            if (s.toString().matches("^\\S+" + separator + "\\d+$"))
                inputLayout.setHint(activity.getString(R.string.tap2x_4adash));

            if (s.toString().matches("^\\S+" + separator + "\\d+-$"))
                inputLayout.setHint(activity.getString(R.string.sc_high_value));

            if (s.toString().matches("^\\S+" + separator + "\\d+-\\d+$")) {
                inputLayout.setHint(activity.getString(R.string.sc_finish));
            }

            // "C,1  25" becomes "C,1-25". Two spaces become one dash, so the caret moves back one,
            // from 7 to 6.
            if (s.toString().matches(pBoth + " {2}" + pDigits)) {
                int selectionStart = cableInput.getSelectionEnd();
                String newInput = cableInput.getText().toString().replaceAll(pBoth + " {2}" + pDigits, "$1-$2");
                cableInput.setText(newInput);
                cableInput.setSelection(selectionStart - 1);
            } else if (s.toString().matches(pBreak + " {2}" + pPermissibleSuffix)) {
                int selectionStart = cableInput.getSelectionEnd();
                String newInput = cableInput.getText().toString().replaceAll(pBreak + " {2}" + pPermissibleSuffix, "$1" + separator + "$2");
                cableInput.setText(newInput);
                cableInput.setSelection(selectionStart - 1);
            } else if (s.toString().matches("")) {
                inputLayout.setHint(activity.getString(R.string.Enter_cable_name));
            } else if (s.toString().matches(pBoth + "[-]\\d+ {2}")) {

                cableInput.setText(cableInput.getText().toString().trim().replaceAll(" ", ""));

                // An empty notesField takes the entry as it is. Otherwise one leading newline and
                // one trailing newline are dropped and newline pairs are collapsed before the
                // entry goes on a new line.
                if (notesField.getText().toString().equals(""))
                    notesField.setText(cableInput.getText().toString());
                else
                    notesField.setText(String.format("%s\n%s", notesField.getText().toString().replaceAll("^\n", "").replaceAll("\n{2}", "\n").replaceAll("\n$", ""), cableInput.getText().toString()));

                ((Count_input) activity).splitSeparatedValues(notesField.getText().toString());
                ((Count_input) activity).splitSeparatedValues(notesField.getText().toString());
                ((Count_input) activity).adapter = new ArrayAdapter<>(activity.getApplication().getApplicationContext(), R.layout.auto_complete_dropdown, ((Count_input) activity).cableNames);
                // The new adapter is built over cableNames after splitSeparatedValues has run on
                // the notes; a threshold of 1 shows suggestions after one typed character.
                cableInput.setAdapter(((Count_input) activity).adapter);
                cableInput.setThreshold(1);
                inputLayout.setHint(activity.getString(R.string.speed_counts));
                // Clearing re-runs this watcher with "", and the empty-string branch then sets the
                // name hint.
                cableInput.setText("");

            } else if (s.toString().matches(pBoth + " {2}")) {
                cableInput.setText(cableInput.getText().toString().trim());
                cableInput.append("-");
                cableInput.setSelection(cableInput.getText().length());
            } else if (s.toString().matches(pComma + " ")) {
                cableInput.setText(cableInput.getText().toString().trim());
                cableInput.setSelection(cableInput.getText().length());
            } else if (s.toString().matches(pDash + " \\d")) {
                cableInput.setText(cableInput.getText().toString().replaceAll(" ", ""));
                cableInput.setSelection(cableInput.getText().length());
            } else if (s.toString().matches(pDash + " {2}")) {
                cableInput.setText(cableInput.getText().toString().trim().replaceAll("-$", "").replaceAll(" ", ""));

                if (notesField.getText().toString().equals(""))
                    notesField.setText(cableInput.getText().toString());
                else
                    notesField.setText(String.format("%s\n%s", notesField.getText().toString().replaceAll("^\n", "").replaceAll("\n$", "").replaceAll("\n{2}", "\n"), cableInput.getText().toString()));

                ((Count_input) activity).splitSeparatedValues(notesField.getText().toString());
                ((Count_input) activity).splitSeparatedValues(notesField.getText().toString());
                ((Count_input) activity).adapter = new ArrayAdapter<>(activity, R.layout.auto_complete_dropdown, ((Count_input) activity).cableNames);
                cableInput.setAdapter(((Count_input) activity).adapter);
                cableInput.setThreshold(1);
                inputLayout.setHint(activity.getString(R.string.speed_counts));
                cableInput.setText("");
            } else if (s.toString().matches(pBreak + " {2}")) {
                cableInput.setText(cableInput.getText().toString().trim());
                cableInput.append(separator);
                cableInput.setSelection(cableInput.getText().length());
            }
        }
    }
}
