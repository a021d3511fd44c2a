/*
 * Click listener for one slot view, branching on activity.currentChoice. Any value other than 0, 1
 * or 2 makes the tap a no-op.
 */
package com.zenteren.clickpic;

import android.view.View;

/**
 * In choice 1 this always calls Launch_Activity.clickSubSlot(activity, 12), with no deselect
 * path. In choices 0 and 2 slot 12 toggles.
 */
class Slot12ClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    Slot12ClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1)
            Launch_Activity.clickSubSlot(activity, 12);

        if ((activity.currentChoice == 0) || (activity.currentChoice == 2)) {
            // When selectedSlot is 0, openSlot opens slot 12. When another slot is selected,
            // selectSlot switches to 12. When 12 is already selected, resetSlots deselects it.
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
