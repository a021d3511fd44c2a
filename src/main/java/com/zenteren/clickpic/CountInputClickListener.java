/*
 * Sends each click on its view to Count_input.clearMessages and keeps no state of its own.
 */
package com.zenteren.clickpic;

import android.view.View;

/** Clears the activity's messages when clicked. */
class CountInputClickListener implements View.OnClickListener {
    final Count_input countInput;

    CountInputClickListener(Count_input countInput) {
        this.countInput = countInput;
    }

    @Override
    public void onClick(View v) {
        countInput.clearMessages();
    }
}
