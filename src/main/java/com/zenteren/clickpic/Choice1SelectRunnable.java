package com.zenteren.clickpic;

import android.widget.TextView;

/**
 * Posted by selectSlot in choice 1 once the visibilities have changed. It scrolls the chosen slot's
 * view to the top as Choice0ExpandRunnable does.
 */
class Choice1SelectRunnable extends Choice0ExpandRunnable {
    Choice1SelectRunnable(Launch_Activity act, TextView[] slotViews, int chosenSlot) {
        super(act, slotViews, chosenSlot);
    }
}
