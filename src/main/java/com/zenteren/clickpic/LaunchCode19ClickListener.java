package com.zenteren.clickpic;

import android.view.View;

/**
 * Toggles sub slot 19 on the launch screen.
 */
class LaunchCode19ClickListener implements View.OnClickListener {
    final Launch_Activity activity;

    LaunchCode19ClickListener(Launch_Activity activity) {
        this.activity = activity;
    }

    /**
     * In choice 1 with no sub slot open, sub slot 19 opens. A second press collapses 19 and resets
     * slotNum to 0. With another sub slot open, Launch_Activity.clickSubSlot switches to 19.
     */
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1)
            if (activity.slotNum == 0)
                Launch_Activity.showSubSlotsFrom(activity, 19);
            else {
                if (activity.slotNum == 19) {
                    Launch_Activity.collapseSubSlots(activity, activity.slotNum);
                    activity.slotNum = 0;
                } else
                    Launch_Activity.clickSubSlot(activity, 19);
            }
    }
}
