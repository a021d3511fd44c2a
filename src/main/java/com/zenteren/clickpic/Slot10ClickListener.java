package com.zenteren.clickpic;

import android.view.View;

/**
 * Choice 1 toggles sub slot 7, and choices 0 and 2 toggle slot 10.
 */
class Slot10ClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    Slot10ClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1) {
            // Tapping the open sub slot closes it, another open one switches here, and with
            // none open this sub slot opens.
            if (activity.slotNum != 7) {
                if (activity.slotNum != 0) {
                    Launch_Activity.clickSubSlot(activity, 7);
                } else {
                    Launch_Activity.showSubSlotsFrom(activity, 7);
                }
            } else {
                Launch_Activity.collapseSubSlots(activity, activity.slotNum);
                activity.slotNum = 0;
            }
        }
        if ((activity.currentChoice == 0) || (activity.currentChoice == 2)) {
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
