package com.zenteren.clickpic;

import android.view.View;

/**
 * On up7: choice 1 toggles sub slot 5, and choices 0 and 2 toggle slot 8. A value of 0
 * means nothing is open.
 */
class UpSlot7ClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    UpSlot7ClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1) {
            // Tapping the open sub slot closes it, another open one switches here, and with
            // none open this sub slot opens.
            if (activity.slotNum != 5) {
                if (activity.slotNum != 0) {
                    Launch_Activity.clickSubSlot(activity, 5);
                } else {
                    Launch_Activity.showSubSlotsFrom(activity, 5);
                }
            } else {
                Launch_Activity.collapseSubSlots(activity, activity.slotNum);
                activity.slotNum = 0;
            }
        }
        if ((activity.currentChoice == 0) || (activity.currentChoice == 2)) {
            if (activity.selectedSlot != 8) {
                if (activity.selectedSlot != 0) {
                    Launch_Activity.selectSlot(activity, 8);
                } else {
                    Launch_Activity.openSlot(activity, 8);
                }
            } else {
                activity.resetSlots();
            }
        }
    }
}
