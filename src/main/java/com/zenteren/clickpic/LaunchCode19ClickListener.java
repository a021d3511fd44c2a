package com.zenteren.clickpic;

import android.view.View;

/**
 * Toggle latching launch code buttonClickListener.
 */
class LaunchCode19ClickListener implements View.OnClickListener {
    final Launch_Activity activity;

    LaunchCode19ClickListener(Launch_Activity activity) {
        this.activity = activity;
    }

    /**
     * In state 1 with nothing latched, 19 is latched. A second press releases 19 and resets
     * latchedCode to 0. With another code latched, 19 is only sent.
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
