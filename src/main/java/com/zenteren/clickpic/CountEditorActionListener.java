/*
 * On the keyboard's done action, moves the speedCount entry into inputText, on a new line when
 * inputText already has text. It then clears speedCount and restores the speed-counts hint.
 * Formatting on the shared autoWatcher is turned off first.
 */
package com.zenteren.clickpic;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/** On the IME done action, adds the speed count entry to the input text. */
class CountEditorActionListener implements TextView.OnEditorActionListener {
    final Count_input countInput;

    CountEditorActionListener(Count_input countInput) {
        this.countInput = countInput;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            countInput.autoWatcher.setFormattingEnabled(false);

            // An empty speedCount leaves inputText unchanged, but speedCount is still cleared and
            // the hint is reset.
            if (countInput.inputText.getText().toString().equals("") && !countInput.speedCount.getText().toString().equals(""))
                countInput.inputText.setText(countInput.speedCount.getText().toString());
            else if (!countInput.inputText.getText().toString().equals("") && !countInput.speedCount.getText().toString().equals(""))
                countInput.inputText.setText(countInput.inputText.getText().toString() + "\n" + countInput.speedCount.getText().toString());

            countInput.nameLayout.setHint(countInput.getString(R.string.speed_counts));
            countInput.speedCount.setText("");
        }
        // Always false, so the action is not reported as consumed.
        return handled;
    }
}
