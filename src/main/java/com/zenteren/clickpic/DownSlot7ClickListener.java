package com.zenteren.clickpic;

import android.view.View;

/**
 * On down7: the lower twin of sub slot 8 in choice 1, shown only while an earlier sub slot is
 * open, so it always switches to sub slot 8. Choices 0 and 2 toggle slot 8.
 */
class DownSlot7ClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    DownSlot7ClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1) {
            Launch_Activity.clickSubSlot(activity, 8);
        }

        if ((activity.currentChoice == 0) || (activity.currentChoice == 2)) {
            if (activity.selectedSlot != 8) {
                if (activity.selectedSlot != 0) {
                    Launch_Activity.selectSlot(activity, 8);
                } else {
                    Launch_Activity.openSlot(activity, 8);
                }
            } else {
                activity.resetSlots();
            }
        }
    }
}
