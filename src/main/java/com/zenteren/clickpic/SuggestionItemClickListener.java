package com.zenteren.clickpic;

import android.view.View;
import android.widget.AdapterView;

/** Appends the separator to the input after a suggestion is picked and moves the caret to the end. */
class SuggestionItemClickListener implements AdapterView.OnItemClickListener {
    final Count_input countInput;

    SuggestionItemClickListener(Count_input countInput) {
        this.countInput = countInput;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The picked suggestion is already in the field, so appending the separator, e.g. "AB" to
        // "AB,", moves on to the count part.
        String pickedText = countInput.speedCount.getText().toString();
        countInput.speedCount.setText(pickedText + countInput.separators[countInput.separatorIndex]);
        countInput.speedCount.setSelection(countInput.speedCount.getText().length());
    }
}
