package com.zenteren.clickpic;

import android.text.InputType;
import android.widget.AutoCompleteTextView;
import android.widget.RadioGroup;

/**
 * Checking the find dialog's radio button (findByNumberButton, find by number) turns the find field into a
 * number field whose hint gives the highest pair, maxLen. RadioOptionTouchListener undoes it.
 */
class RadioCheckChangeListener implements RadioGroup.OnCheckedChangeListener {
    final Launch_Activity activity;
    final AutoCompleteTextView findField;
    final int maxLen;

    RadioCheckChangeListener(Launch_Activity activity, AutoCompleteTextView findField, int maxLen) {
        this.activity = activity;
        this.findField = findField;
        this.maxLen = maxLen;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radioButton) {
            findField.setInputType(InputType.TYPE_CLASS_NUMBER);
            findField.setHint(activity.getString(R.string.enter_pair_lessthan_or_equal) + " \u2264 " + maxLen);
        }
    }
}
