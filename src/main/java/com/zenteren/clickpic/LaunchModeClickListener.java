package com.zenteren.clickpic;

import android.view.View;

/**
 * Switches slot 1 depending on the activity's currentChoice and selectedSlot.
 */
class LaunchModeClickListener implements View.OnClickListener {
    final Launch_Activity activity;

    LaunchModeClickListener(Launch_Activity activity) {
        this.activity = activity;
    }

    /**
     * selectedSlot 0 goes to 1, slot 1 is reset, and any other slot changes to 1. Choice 1 first
     * clears slotNum or slotOffset; choices 0 and 2 keep them. Other choices do nothing.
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
