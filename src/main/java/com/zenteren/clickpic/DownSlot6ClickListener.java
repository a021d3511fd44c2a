package com.zenteren.clickpic;

import android.view.View;

/**
 * On down6: the lower twin of sub slot 7 in choice 1, shown only while an earlier sub slot is
 * open, so it always switches to sub slot 7. Choices 0 and 2 toggle slot 7.
 */
class DownSlot6ClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    DownSlot6ClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1) {
            Launch_Activity.clickSubSlot(activity, 7);
        }

        if ((activity.currentChoice == 0) || (activity.currentChoice == 2)) {
            if (activity.selectedSlot != 7) {
                if (activity.selectedSlot != 0) {
                    Launch_Activity.selectSlot(activity, 7);
                } else {
                    Launch_Activity.openSlot(activity, 7);
                }
            } else {
                activity.resetSlots();
            }
        }
    }
}
