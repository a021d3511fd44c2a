package com.zenteren.clickpic;

import android.view.View;

/**
 * Sub slot and slot numbers differ here: choice 1 toggles sub slot 9, while choices 0 and 2
 * toggle slot 12.
 */
class Slot9To12ClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    Slot9To12ClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1) {
            // Tapping the open sub slot closes it, another open one switches here, and with
            // none open this sub slot opens.
            if (activity.slotNum != 9) {
                if (activity.slotNum != 0)
                    Launch_Activity.clickSubSlot(activity, 9);
                else
                    Launch_Activity.showSubSlotsFrom(activity, 9);
            } else {
                Launch_Activity.collapseSubSlots(activity, activity.slotNum);
                activity.slotNum = 0;
            }
        }
        if ((activity.currentChoice == 0) || (activity.currentChoice == 2)) {
            if (activity.selectedSlot != 12) {
                if (activity.selectedSlot != 0) {
                    Launch_Activity.selectSlot(activity, 12);
                } else {
                    Launch_Activity.openSlot(activity, 12);
                }
            } else {
                activity.resetSlots();
            }
        }
    }
}
