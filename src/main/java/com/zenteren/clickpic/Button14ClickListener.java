/*
 * Click handler that in choice 1 always calls clickSubSlot with 14, with no open or collapse step.
 * In choices 0 and 2 it opens slot 14 when activity.selectedSlot is 0, switches to it from another
 * slot, or resets all slots when 14 is already selected.
 */
package com.zenteren.clickpic;

import android.view.View;

class Button14ClickListener implements View.OnClickListener {
    final Launch_Activity activity;

    Button14ClickListener(Launch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // In choice 1 the open sub slot always moves to 14, whatever is open.
        if (activity.currentChoice == 1) {
            Launch_Activity.clickSubSlot(activity, 14);
        }
        if (activity.currentChoice == 0 || activity.currentChoice == 2) {
            int selectedSlot = activity.selectedSlot;
            if (selectedSlot == 0) {
                Launch_Activity.openSlot(activity, 14);
            } else if (selectedSlot != 14) {
                Launch_Activity.selectSlot(activity, 14);
            } else {
                activity.resetSlots();
            }
        }
    }
}
