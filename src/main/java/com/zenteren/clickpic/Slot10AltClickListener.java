/*
 * Click listener for one slot view whose action depends on activity.currentChoice. A choice value
 * other than 0, 1 or 2 makes the tap do nothing.
 */
package com.zenteren.clickpic;

import android.view.View;

/**
 * In choice 1 this always calls Launch_Activity.clickSubSlot(activity, 10) and has no deselect
 * path. In choices 0 and 2 slot 10 toggles.
 */
class Slot10AltClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    Slot10AltClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1) {
            Launch_Activity.clickSubSlot(activity, 10);
        }
        if ((activity.currentChoice == 0) || (activity.currentChoice == 2)) {
            // A selectedSlot of 0 means none is open, so openSlot runs. Another open slot switches
            // through selectSlot, and tapping 10 again closes it with resetSlots.
            if (activity.selectedSlot != 10) {
                if (activity.selectedSlot != 0) {
                    Launch_Activity.selectSlot(activity, 10);
                } else {
                    Launch_Activity.openSlot(activity, 10);
                }
            } else {
                activity.resetSlots();
            }
        }
    }
}
