package com.zenteren.clickpic;

import android.widget.TextView;

/**
 * Posted by openSlot in choice 2 once the visibilities have changed. It scrolls the chosen slot's
 * view to the top as Choice0ExpandRunnable does.
 */
class Choice2ExpandRunnable extends Choice0ExpandRunnable {
    Choice2ExpandRunnable(Launch_Activity act, TextView[] slotViews, int chosenSlot) {
        super(act, slotViews, chosenSlot);
    }
}
