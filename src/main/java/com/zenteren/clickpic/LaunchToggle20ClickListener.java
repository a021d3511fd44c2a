package com.zenteren.clickpic;

import android.view.View;

/**
 * Toggles sub slot 20 on the launch screen.
 */
class LaunchToggle20ClickListener implements View.OnClickListener {
    final Launch_Activity activity;

    LaunchToggle20ClickListener(Launch_Activity activity) {
        this.activity = activity;
    }

    /**
     * In choice 1 with no sub slot open, sub slot 20 opens. A second press collapses 20 and resets
     * slotNum to 0. With another sub slot open, Launch_Activity.clickSubSlot switches to 20.
     */
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1)
            if (activity.slotNum == 0)
                Launch_Activity.showSubSlotsFrom(activity, 20);
            else {
                if (activity.slotNum == 20) {
                    Launch_Activity.collapseSubSlots(activity, activity.slotNum);
                    activity.slotNum = 0;
                } else
                    Launch_Activity.clickSubSlot(activity, 20);
            }
    }
}
