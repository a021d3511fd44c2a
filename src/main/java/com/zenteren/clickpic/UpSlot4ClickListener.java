package com.zenteren.clickpic;

import android.view.View;

/**
 * On up4: choice 1 toggles sub slot 2, and choices 0 and 2 toggle slot 5. A value of 0
 * means nothing is open.
 */
class UpSlot4ClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    UpSlot4ClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1) {
            // Tapping the open sub slot closes it, another open one switches here, and with
            // none open this sub slot opens.
            if (activity.slotNum != 2) {
                if (activity.slotNum != 0) {
                    Launch_Activity.clickSubSlot(activity, 2);
                } else {
                    Launch_Activity.showSubSlotsFrom(activity, 2);
                }
            } else {
                Launch_Activity.collapseSubSlots(activity, activity.slotNum);
                activity.slotNum = 0;
            }
        }
        if ((activity.currentChoice == 0) || (activity.currentChoice == 2)) {
            if (activity.selectedSlot != 5) {
                if (activity.selectedSlot != 0) {
                    Launch_Activity.selectSlot(activity, 5);
                } else {
                    Launch_Activity.openSlot(activity, 5);
                }
            } else {
                activity.resetSlots();
            }
        }
    }
}
