package com.zenteren.clickpic;

import android.view.View;

/**
 * On down5: the lower twin of sub slot 6 in choice 1, shown only while an earlier sub slot is
 * open, so it always switches to sub slot 6. Choices 0 and 2 toggle slot 6.
 */
class DownSlot5ClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    DownSlot5ClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1) {
            Launch_Activity.clickSubSlot(activity, 6);
        }

        if ((activity.currentChoice == 0) || (activity.currentChoice == 2)) {
            if (activity.selectedSlot != 6) {
                if (activity.selectedSlot != 0) {
                    Launch_Activity.selectSlot(activity, 6);
                } else {
                    Launch_Activity.openSlot(activity, 6);
                }
            } else {
                activity.resetSlots();
            }
        }
    }
}
