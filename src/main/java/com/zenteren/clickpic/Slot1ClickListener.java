package com.zenteren.clickpic;

import android.view.View;

/**
 * On up3: choice 1 toggles sub slot 1, and choices 0 and 2 toggle slot 4. A value of 0
 * means nothing is open.
 */
class Slot1ClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    Slot1ClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1) {
            // Tapping the open sub slot closes it, another open one switches here, and with
            // none open this sub slot opens.
            if (activity.slotNum != 1) {
                if (activity.slotNum != 0) {
                    Launch_Activity.clickSubSlot(activity, 1);
                } else {
                    Launch_Activity.showSubSlotsFrom(activity, 1);
                }
            } else {
                Launch_Activity.collapseSubSlots(activity, activity.slotNum);
                activity.slotNum = 0;
            }
        }
        if ((activity.currentChoice == 0) || (activity.currentChoice == 2)) {
            if (activity.selectedSlot != 4) {
                if (activity.selectedSlot != 0) {
                    Launch_Activity.selectSlot(activity, 4);
                } else {
                    Launch_Activity.openSlot(activity, 4);
                }
            } else {
                activity.resetSlots();
            }
        }
    }
}
