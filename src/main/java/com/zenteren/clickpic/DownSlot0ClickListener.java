package com.zenteren.clickpic;

import android.view.View;

/**
 * On down0: the lower twin of sub slot 1 in choice 1, shown only while an earlier sub slot is
 * open, so it always switches to sub slot 1. Choices 0 and 2 toggle slot 1.
 */
class DownSlot0ClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    DownSlot0ClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1) {
            Launch_Activity.clickSubSlot(activity, 1);
        }

        if ((activity.currentChoice == 0) || (activity.currentChoice == 2)) {
            if (activity.selectedSlot != 1) {
                if (activity.selectedSlot != 0) {
                    Launch_Activity.selectSlot(activity, 1);
                } else {
                    Launch_Activity.openSlot(activity, 1);
                }
            } else {
                activity.resetSlots();
            }
        }
    }
}
