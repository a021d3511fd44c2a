package com.zenteren.clickpic;

import android.widget.TextView;

/**
 * Posted by selectSlot in choice 1 once the visibilities have changed. It scrolls so the top
 * edge of the chosen slot's view (1-based slot, views[slot - 1]) sits at the top of the scroll
 * view.
 */
class Choice1SelectRunnable implements Runnable {
    final Launch_Activity activity;
    final TextView[] views;
    final int slot;
    Choice1SelectRunnable(Launch_Activity a, TextView[] v, int s) {
        activity = a;
        views = v;
        slot = s;
    }
    @Override
    public void run() {
        TextView textView = views[slot - 1];
        final int newTop = textView.getTop();
        activity.scroller.smoothScrollTo(0, newTop);
    }
}
