package com.zenteren.clickpic;

import android.widget.TextView;

/**
 * Posted task that simulates a click on views[index]. The listener argument is not stored.
 */
class ButtonClickRunnable implements Runnable {
    final TextView[] views;
    final int index;
    ButtonClickRunnable(PairDialogListener listener, TextView[] textViews, int viewIndex) {
        views = textViews;
        index = viewIndex;
    }
    @Override
    public void run() {
        views[index].performClick();
    }
}
