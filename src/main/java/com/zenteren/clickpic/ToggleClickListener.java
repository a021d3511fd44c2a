package com.zenteren.clickpic;

import android.view.View;

/**
 * Mode 1 toggles picture slot 6, and modes 0 and 2 toggle text slot 9. A selection value of 0
 * means nothing is selected.
 */
class ToggleClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    ToggleClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1) {
            // Clicking the selected slot deselects it. With another slot selected, the selection
            // moves here. With none selected, this slot's original is shown.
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
