package com.zenteren.clickpic;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Touch handler for the find dialog's radio button, the twin of RadioTouchListener. A touch on the
 * checked button is consumed, unchecks the group and returns the find field to finding by text.
 */
class RadioOptionTouchListener implements View.OnTouchListener {
    final Launch_Activity activity;
    final RadioGroup radioGroup;
    final AutoCompleteTextView findField;

    RadioOptionTouchListener(Launch_Activity activity, RadioGroup radioGroup, AutoCompleteTextView findField) {
        this.activity = activity;
        this.radioGroup = radioGroup;
        this.findField = findField;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets an unchecked button become checked as usual.
        if (((RadioButton) v).isChecked()) {
            radioGroup.clearCheck();
            findField.setInputType(InputType.TYPE_CLASS_TEXT);
            findField.setHint(String.format(activity.getString(R.string.enter_cable_pair_to_find), activity.separators[activity.separatorIndex]));
            return true;
        }
        return false;
    }
}
