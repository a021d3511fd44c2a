package com.zenteren.clickpic;

import android.view.View;

/**
 * Toggles sub slot 10 in choice 1, or slot 13 in choices 0 and 2. Other choices do nothing.
 */
class NavButtonListener implements View.OnClickListener {
    final Launch_Activity activity;

    NavButtonListener(Launch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        if (activity.currentChoice == 1) {
            // A different open sub slot is switched to 10 rather than closed. slotNum is reset to 0
            // here after closing.
            if (activity.slotNum == 0) {
                Launch_Activity.showSubSlotsFrom(activity, 10);
            } else if (activity.slotNum == 10) {
                Launch_Activity.collapseSubSlots(activity, activity.slotNum);
                activity.slotNum = 0;
            } else {
                Launch_Activity.clickSubSlot(activity, 10);
            }

        }

        if (activity.currentChoice == 0 || activity.currentChoice == 2) {
            if (activity.selectedSlot == 0) {
                Launch_Activity.openSlot(activity, 13);
            } else if (activity.selectedSlot == 13) {
                activity.resetSlots();
            } else {
                Launch_Activity.selectSlot(activity, 13);
            }
        }

    }

}
