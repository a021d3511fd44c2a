package com.zenteren.clickpic;

import android.view.View;

/**
 * On down4: the lower twin of sub slot 5 in choice 1, shown only while an earlier sub slot is
 * open, so it always switches to sub slot 5. Choices 0 and 2 toggle slot 5.
 */
class DownSlot4ClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    DownSlot4ClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1) {
            Launch_Activity.clickSubSlot(activity, 5);
        }

        if ((activity.currentChoice == 0) || (activity.currentChoice == 2)) {
            if (activity.selectedSlot != 5) {
                if (activity.selectedSlot != 0) {
                    Launch_Activity.selectSlot(activity, 5);
                } else {
                    Launch_Activity.openSlot(activity, 5);
                }
            } else {
                activity.resetSlots();
            }
        }
    }
}
