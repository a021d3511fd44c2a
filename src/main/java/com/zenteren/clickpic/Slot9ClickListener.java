package com.zenteren.clickpic;

import android.view.View;

/**
 * In choice 1 this always calls Launch_Activity.clickSubSlot(activity, 9), whatever is open. In
 * choices 0 and 2 slot 9 toggles like the other slot listeners.
 */
class Slot9ClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    Slot9ClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1)
            Launch_Activity.clickSubSlot(activity, 9);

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
