/*
 * Posted task that smoothly scrolls the activity's scroller so that views[index] lands 100 pixels
 * below the visible top.
 */
package com.zenteren.clickpic;

import android.widget.TextView;

class ScrollToViewTopRunnable implements Runnable {
    final PairDialogListener helper;
    final TextView[] views;
    final int index;
    ScrollToViewTopRunnable(PairDialogListener listener, TextView[] textViews, int viewIndex) {
        helper = listener;
        views = textViews;
        index = viewIndex;
    }
    @Override
    public void run() {
        TextView textView = views[index];
        // The offset is taken at run time from the parent-relative top. For example, a top of 300
        // gives a target y of 200.
        final int newTop = textView.getTop();
        helper.activity.scroller.smoothScrollTo(0, newTop - 100);
    }
}
