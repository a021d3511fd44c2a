package com.zenteren.clickpic;

import android.view.View;

/**
 * On down3: the lower twin of sub slot 4 in choice 1, shown only while an earlier sub slot is
 * open, so it always switches to sub slot 4. Choices 0 and 2 toggle slot 4.
 */
class Slot4ClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    Slot4ClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1) {
            Launch_Activity.clickSubSlot(activity, 4);
        }

        if ((activity.currentChoice == 0) || (activity.currentChoice == 2)) {
            if (activity.selectedSlot != 4) {
                if (activity.selectedSlot != 0) {
                    Launch_Activity.selectSlot(activity, 4);
                } else {
                    Launch_Activity.openSlot(activity, 4);
                }
            } else {
                activity.resetSlots();
            }
        }
    }
}
