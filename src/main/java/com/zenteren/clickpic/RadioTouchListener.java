/*
 * Lets a touch on an already checked radio button in Count_input uncheck the whole group instead
 * of leaving it selected. For radio0, radio1 and radio2 it first compares the matching saved cable
 * text with the input field. Equal text clears the field, different text redraws the cable type,
 * and empty saved text changes neither. It then moves the cursor to the end of the field and
 * clears speedCount while autoWatcher formatting and ready are off. Finally it clears the group's
 * check, redraws the cable type for selectedGroup and sets clearedCheck.
 */
package com.zenteren.clickpic;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;

class RadioTouchListener implements View.OnTouchListener {

    /**
     * All state touched here lives on this Count_input activity; the listener holds only this
     * reference.
     */
    final Count_input countInput;

    RadioTouchListener(Count_input countInput){
        this.countInput = countInput;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The cast requires that this listener is attached only to RadioButtons. An unchecked
        // button falls through to return false, so the normal touch handling checks it.
        if (((RadioButton) v).isChecked()) {
            switch (v.getId()) {
                case R.id.radio0:
                    // Runs only when savedCable1 is non-empty and exactly equals the field's text;
                    // the field is then emptied and the first choice's text turned black.
                    if (countInput.savedCable1.equals(countInput.inputText.getText().toString())&&(!countInput.savedCable1.equals(""))) {
                        countInput.inputText.setText("");
                        countInput.clearMessages();
                        countInput.firstChoice.setTextColor(ContextCompat.getColor(countInput, R.color.black));
                        countInput.ignoreErrors=true;
                    }

                    else if ((!countInput.savedCable1.equals(countInput.inputText.getText().toString())) && (!countInput.savedCable1.equals(""))) {
                        // The saved text differs from the field, so the field keeps its text and
                        // the cable type is redrawn for currentChoice.
                        countInput.firstChoice.setTextColor(ContextCompat.getColor(countInput, R.color.black));
                        countInput.clearMessages();
                        countInput.showCableType(countInput.currentChoice, countInput.activityContext);
                        countInput.ignoreErrors=true;
                    }
                    // Formatting and ready are switched off around the focus, cursor and
                    // speedCount changes, then turned back on in reverse order, so these
                    // programmatic edits happen with both off.
                    countInput.autoWatcher.setFormattingEnabled(false);
                    countInput.ready=(false);
                    countInput.inputText.requestFocus();
                    // Places the cursor after the last character of the field.
                    countInput.inputText.setSelection(countInput.inputText.getText().toString().length());
                    countInput.speedCount.setText("");
                    countInput.ready=(true);
                    countInput.autoWatcher.setFormattingEnabled(true);
                    break;


                case R.id.radio1:
                    if (countInput.savedCable2.equals(countInput.inputText.getText().toString())&&(!countInput.savedCable2.equals(""))) {
                        countInput.inputText.setText("");
                        countInput.clearMessages();
                        countInput.secondChoice.setTextColor(ContextCompat.getColor(countInput, R.color.black));
                        countInput.ignoreErrors=true;
                    }

                    else if ((!countInput.savedCable2.equals(countInput.inputText.getText().toString())) && (!countInput.savedCable2.equals(""))) {
                        countInput.secondChoice.setTextColor(ContextCompat.getColor(countInput, R.color.black));
                        countInput.clearMessages();
                        countInput.showCableType(countInput.currentChoice, countInput.activityContext);
                        countInput.ignoreErrors=true;
                    }
                    countInput.autoWatcher.setFormattingEnabled(false);
                    countInput.ready=(false);
                    countInput.inputText.requestFocus();
                    countInput.inputText.setSelection(countInput.inputText.getText().toString().length());
                    countInput.speedCount.setText("");
                    countInput.ready=(true);
                    countInput.autoWatcher.setFormattingEnabled(true);
                    break;
                case R.id.radio2:
                    if (countInput.savedCable3.equals(countInput.inputText.getText().toString())&&(!countInput.savedCable3.equals(""))) {
                        countInput.inputText.setText("");
                        countInput.clearMessages();
                        countInput.thirdChoice.setTextColor(ContextCompat.getColor(countInput, R.color.black));
                        countInput.ignoreErrors=true;
                    }

                    else if ((!countInput.savedCable3.equals(countInput.inputText.getText().toString())) && (!countInput.savedCable3.equals(""))) {
                        countInput.thirdChoice.setTextColor(ContextCompat.getColor(countInput, R.color.black));
                        countInput.clearMessages();
                        countInput.showCableType(countInput.currentChoice, countInput.activityContext);
                        countInput.ignoreErrors=true;
                    }
                    countInput.autoWatcher.setFormattingEnabled(false);
                    countInput.ready=(false);
                    countInput.inputText.requestFocus();
                    countInput.inputText.setSelection(countInput.inputText.getText().toString().length());
                    countInput.speedCount.setText("");
                    countInput.ready=(true);
                    countInput.autoWatcher.setFormattingEnabled(true);
                    break;
            }
            // This runs for every id, including one that matches no case: all buttons are
            // unchecked. In the differing-text branch showCableType runs a second time, now with
            // selectedGroup.
            countInput.cableGroup.clearCheck();
            countInput.showCableType(countInput.selectedGroup,countInput.activityContext);
            countInput.clearedCheck=(true);
            // Returning true consumes the touch, so the button's own handling does not run and
            // cannot re-check it after clearCheck.
            return true;
        }
        else
            return false;
    }
}
