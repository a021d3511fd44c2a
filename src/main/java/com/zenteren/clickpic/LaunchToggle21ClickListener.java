package com.zenteren.clickpic;

import android.view.View;

/**
 * Toggles sub slot 21 on the launch screen.
 */
class LaunchToggle21ClickListener implements View.OnClickListener {
    final Launch_Activity activity;

    LaunchToggle21ClickListener(Launch_Activity activity) {
        this.activity = activity;
    }

    /**
     * In choice 1 with no sub slot open, sub slot 21 opens. A second press collapses 21 and resets
     * slotNum to 0. With another sub slot open, Launch_Activity.clickSubSlot switches to 21.
     */
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1)
            if (activity.slotNum == 0)
                Launch_Activity.showSubSlotsFrom(activity, 21);
            else {
                if (activity.slotNum == 21) {
                    Launch_Activity.collapseSubSlots(activity, activity.slotNum);
                    activity.slotNum = 0;
                } else
                    Launch_Activity.clickSubSlot(activity, 21);
            }
    }
}
