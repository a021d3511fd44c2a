package com.zenteren.clickpic;

import android.view.View;

/**
 * Picture and text slot numbers differ here: mode 1 toggles picture slot 9, while modes 0 and 2
 * toggle text slot 12.
 */
class Slot9To12ClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    Slot9To12ClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1) {
            // Clicking the selected slot deselects it. Another selection moves here, and none
            // shows this slot's original.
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
