package com.zenteren.clickpic;

import android.widget.TextView;

/**
 * Posted by openSlot in choice 0 once the visibilities have changed. It scrolls so the top
 * edge of the chosen slot's view (1-based slot, views[slot - 1]) sits at the top of the scroll
 * view.
 */
class Choice0ExpandRunnable implements Runnable {
    final Launch_Activity activity;
    final TextView[] views;
    final int slot;
    Choice0ExpandRunnable(Launch_Activity act, TextView[] slotViews, int chosenSlot) {
        activity = act;
        views = slotViews;
        slot = chosenSlot;
    }
    @Override
    public void run() {
        TextView textView = views[slot - 1];
        final int newTop = textView.getTop();
        activity.scroller.smoothScrollTo(0, newTop);
    }
}
