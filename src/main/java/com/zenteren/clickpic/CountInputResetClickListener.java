package com.zenteren.clickpic;

import android.view.View;

/** Turns input formatting back on and clears the activity's messages when clicked. */
class CountInputResetClickListener implements View.OnClickListener {
    final Count_input countInput;

    CountInputResetClickListener(Count_input countInput) {
        this.countInput = countInput;
    }

    /**
     * Formatting is switched off by the done action and on focus loss; this click turns it back
     * on.
     */
    @Override
    public void onClick(View v) {
        countInput.autoWatcher.setFormattingEnabled(true);
        countInput.clearMessages();
    }
}
