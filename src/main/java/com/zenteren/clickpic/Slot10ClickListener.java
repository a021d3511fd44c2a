package com.zenteren.clickpic;

import android.view.View;

/**
 * Mode 1 toggles picture slot 7, and modes 0 and 2 toggle text slot 10.
 */
class Slot10ClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    Slot10ClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1) {
            // Clicking the selected slot deselects it. Another selection moves here, and none
            // shows this slot's original.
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
