package com.zenteren.clickpic;

import android.widget.TextView;

/**
 * Posted task that simulates a click on views[index]. The helper argument is not stored.
 */
class ButtonClickRunnable implements Runnable {
    final TextView[] views;
    final int index;
    ButtonClickRunnable(PairDialogListener h, TextView[] v, int i) {
        views = v;
        index = i;
    }
    @Override
    public void run() {
        views[index].performClick();
    }
}
