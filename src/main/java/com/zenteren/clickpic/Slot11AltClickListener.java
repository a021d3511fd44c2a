/*
 * Click listener for one slot view that branches on activity.currentChoice. Choice values outside
 * 0 to 2 leave the tap without effect.
 */
package com.zenteren.clickpic;

import android.view.View;

/**
 * In choice 1 this always calls Launch_Activity.clickSubSlot(activity, 11) and has no deselect
 * path. In choices 0 and 2 slot 11 toggles.
 */
class Slot11AltClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    Slot11AltClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1) {
            Launch_Activity.clickSubSlot(activity, 11);
        }
        if ((activity.currentChoice == 0) || (activity.currentChoice == 2)) {
            // If nothing is open (0), openSlot opens slot 11. If a different slot is open,
            // selectSlot moves to 11. If 11 is already open, resetSlots clears it.
            if (activity.selectedSlot != 11) {
                if (activity.selectedSlot != 0) {
                    Launch_Activity.selectSlot(activity, 11);
                } else {
                    Launch_Activity.openSlot(activity, 11);
                }
            } else {
                activity.resetSlots();
            }
        }
    }
}
