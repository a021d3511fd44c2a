/*
 * When a suggestion is picked from the AutoCompleteTextView, this appends the activity's currently
 * chosen separator to the field's text and moves the cursor to the end.
 */
package com.zenteren.clickpic;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

class AutoCompleteItemClickListener implements AdapterView.OnItemClickListener {
    final Launch_Activity activity;
    final AutoCompleteTextView autoCompleteView;

    AutoCompleteItemClickListener(Launch_Activity activity, AutoCompleteTextView autoCompleteView) {
        this.activity = activity;
        this.autoCompleteView = autoCompleteView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String currentText = autoCompleteView.getText().toString();
        // For example, with text "abc" and separator S, the field becomes "abcS".
        autoCompleteView.setText(String.format("%s" + activity.separators[activity.separatorIndex], currentText));
        autoCompleteView.setSelection(autoCompleteView.getText().length());
    }
}
