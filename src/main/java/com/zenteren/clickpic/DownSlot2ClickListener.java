package com.zenteren.clickpic;

import android.view.View;

/**
 * On down2: the lower twin of sub slot 3 in choice 1, shown only while an earlier sub slot is
 * open, so it always switches to sub slot 3. Choices 0 and 2 toggle slot 3.
 */
class DownSlot2ClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    DownSlot2ClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1) {
            Launch_Activity.clickSubSlot(activity, 3);
        }

        if ((activity.currentChoice == 0) || (activity.currentChoice == 2)) {
            if (activity.selectedSlot != 3) {
                if (activity.selectedSlot != 0) {
                    Launch_Activity.selectSlot(activity, 3);
                } else {
                    Launch_Activity.openSlot(activity, 3);
                }
            } else {
                activity.resetSlots();
            }
        }
    }
}
