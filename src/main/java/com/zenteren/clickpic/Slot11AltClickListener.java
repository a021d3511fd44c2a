package com.zenteren.clickpic;

import android.view.View;

/**
 * In mode 1 this always calls reset_valid_picture(11) and has no deselect path. In modes 0 and 2
 * text slot 11 toggles.
 */
class Slot11AltClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    Slot11AltClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1) {
            Launch_Activity.clickSubSlot(activity, 11);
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
