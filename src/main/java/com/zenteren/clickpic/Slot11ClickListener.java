package com.zenteren.clickpic;

import android.view.View;

/**
 * Mode 1 toggles picture slot 8, and modes 0 and 2 toggle text slot 11.
 */
class Slot11ClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    Slot11ClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1) {
            // Clicking the selected slot deselects it. Another selection moves here, and none
            // shows this slot's original.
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
