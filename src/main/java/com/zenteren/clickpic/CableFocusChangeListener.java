/*
 * Switches the cable-name field between entry mode and idle mode as it gains and loses focus. On
 * gaining focus it turns on the shared autoWatcher's formatting and sets the entry hint. If
 * inputText holds text, it also runs splitSeparatedValues on that text and attaches a fresh
 * cableNames adapter to speedCount. On losing focus it restores the speed-counts hint and turns
 * formatting off.
 */
package com.zenteren.clickpic;

import android.view.View;
import android.widget.ArrayAdapter;

/** Turns formatting on or off with the focus and rebuilds the suggestions when focus is gained. */
class CableFocusChangeListener implements View.OnFocusChangeListener {
    final Count_input countInput;

    CableFocusChangeListener(Count_input countInput) {
        this.countInput = countInput;
    }

    @Override
    public void onFocusChange(View speedCount, boolean hasFocus) {
        if (hasFocus) {
            countInput.autoWatcher.setFormattingEnabled(true);
            countInput.nameLayout.setHint(countInput.getString(R.string.Enter_cable_name));
            // An empty inputText skips the rebuild and leaves speedCount's current adapter in
            // place.
            if (!countInput.inputText.getText().toString().equals("")) {
                countInput.splitSeparatedValues(countInput.inputText.getText().toString());

                if (countInput.darkMode)
                    countInput.adapter = new ArrayAdapter<>(countInput.getApplication().getApplicationContext(), R.layout.auto_complete_dropdown_dark, countInput.cableNames);
                else
                    countInput.adapter = new ArrayAdapter<>(countInput.getApplication().getApplicationContext(), R.layout.auto_complete_dropdown, countInput.cableNames);

                countInput.speedCount.setAdapter(countInput.adapter);
                countInput.speedCount.setThreshold(1);
            }
        }

        if (!hasFocus) {
            countInput.nameLayout.setHint(countInput.getString(R.string.speed_counts));
            countInput.autoWatcher.setFormattingEnabled(false);
        }
    }
}
