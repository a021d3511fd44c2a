package com.zenteren.clickpic;

import android.widget.TextView;

/**
 * Posted by selectSlot in choice 1 once the visibilities have changed. It scrolls the chosen slot's
 * view to the top as Choice0ExpandRunnable does.
 */
class Choice1SelectRunnable extends Choice0ExpandRunnable {
    Choice1SelectRunnable(Launch_Activity a, TextView[] v, int s) {
        super(a, v, s);
    }
}
