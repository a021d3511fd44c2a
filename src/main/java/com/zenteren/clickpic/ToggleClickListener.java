package com.zenteren.clickpic;

import android.view.View;

/**
 * Choice 1 toggles sub slot 6, and choices 0 and 2 toggle slot 9. A value of 0
 * means nothing is open.
 */
class ToggleClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    ToggleClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1) {
            // Tapping the open sub slot closes it, another open one switches here, and with
            // none open this sub slot opens.
            if (activity.slotNum != 6) {
                if (activity.slotNum != 0) {
                    Launch_Activity.clickSubSlot(activity, 6);
                } else {
                    Launch_Activity.showSubSlotsFrom(activity, 6);
                }
            } else {
                Launch_Activity.collapseSubSlots(activity, activity.slotNum);
                activity.slotNum = 0;
            }
        }
        if ((activity.currentChoice == 0) || (activity.currentChoice == 2)) {
            if (activity.selectedSlot != 9) {
                if (activity.selectedSlot != 0) {
                    Launch_Activity.selectSlot(activity, 9);
                } else {
                    Launch_Activity.openSlot(activity, 9);
                }
            } else {
                activity.resetSlots();
            }
        }
    }
}
