package com.zenteren.clickpic;

import android.view.View;

/**
 * Choice 1 toggles sub slot 8, and choices 0 and 2 toggle slot 11.
 */
class Slot11ClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    Slot11ClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1) {
            // Tapping the open sub slot closes it, another open one switches here, and with
            // none open this sub slot opens.
            if (activity.slotNum != 8) {
                if (activity.slotNum != 0) {
                    Launch_Activity.clickSubSlot(activity, 8);
                } else {
                    Launch_Activity.showSubSlotsFrom(activity, 8);
                }
            } else {
                Launch_Activity.collapseSubSlots(activity, activity.slotNum);
                activity.slotNum = 0;
            }
        }
        if ((activity.currentChoice == 0) || (activity.currentChoice == 2)) {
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
