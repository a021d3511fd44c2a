package com.zenteren.clickpic;

import android.view.View;

/**
 * Switches the mode depending on the activity's current state and mode.
 */
class LaunchModeClickListener implements View.OnClickListener {
    final Launch_Activity activity;

    LaunchModeClickListener(Launch_Activity activity) {
        this.activity = activity;
    }

    /**
     * Mode 0 goes to 1, mode 1 is reset, and any other mode changes to 1. State 1 first clears the
     * latched or last code; states 0 and 2 keep them. Other states do nothing.
     */
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1) {
            if (activity.selectedSlot == 0) {
                activity.slotNum = 0;
                activity.slotOffset = 0;
                Launch_Activity.openSlot(activity, 1);
            } else if (activity.selectedSlot == 1) {
                activity.slotNum = 0;
                activity.resetSlots();
            } else {
                activity.slotOffset = 0;
                Launch_Activity.selectSlot(activity, 1);
            }
        }
        if (activity.currentChoice == 0 || activity.currentChoice == 2) {
            if (activity.selectedSlot == 0) {
                Launch_Activity.openSlot(activity, 1);
            } else if (activity.selectedSlot == 1) {
                activity.resetSlots();
            } else {
                Launch_Activity.selectSlot(activity, 1);
            }
        }
    }
}
