package com.zenteren.clickpic;

import android.view.View;

/**
 * On up5: choice 1 toggles sub slot 3, and choices 0 and 2 toggle slot 6. A value of 0
 * means nothing is open.
 */
class UpSlot5ClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    UpSlot5ClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1) {
            // Tapping the open sub slot closes it, another open one switches here, and with
            // none open this sub slot opens.
            if (activity.slotNum != 3) {
                if (activity.slotNum != 0) {
                    Launch_Activity.clickSubSlot(activity, 3);
                } else {
                    Launch_Activity.showSubSlotsFrom(activity, 3);
                }
            } else {
                Launch_Activity.collapseSubSlots(activity, activity.slotNum);
                activity.slotNum = 0;
            }
        }
        if ((activity.currentChoice == 0) || (activity.currentChoice == 2)) {
            if (activity.selectedSlot != 6) {
                if (activity.selectedSlot != 0) {
                    Launch_Activity.selectSlot(activity, 6);
                } else {
                    Launch_Activity.openSlot(activity, 6);
                }
            } else {
                activity.resetSlots();
            }
        }
    }
}
