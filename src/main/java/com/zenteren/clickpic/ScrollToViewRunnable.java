/*
 * Posted task that smoothly scrolls the activity's scroller so views[index] ends up 100 pixels
 * below its top edge.
 */
package com.zenteren.clickpic;

import android.widget.TextView;

class ScrollToViewRunnable implements Runnable {
    final PairDialogListener helper;
    final TextView[] views;
    final int index;
    ScrollToViewRunnable(PairDialogListener listener, TextView[] textViews, int viewIndex) {
        helper = listener;
        views = textViews;
        index = viewIndex;
    }
    @Override
    public void run() {
        TextView textView = views[index];
        // getTop is read when the task runs, so it reflects the current layout. A top of 450
        // scrolls to y 350.
        final int newTop = textView.getTop();
        helper.activity.scroller.smoothScrollTo(0, newTop - 100);
    }
}
