package com.zenteren.clickpic;

import android.view.View;

/**
 * Toggle latching launch code buttonClickListener.
 */
class LaunchToggle18ClickListener implements View.OnClickListener {
    final Launch_Activity activity;

    LaunchToggle18ClickListener(Launch_Activity activity) {
        this.activity = activity;
    }

    /**
     * In state 1 with nothing latched, 18 is latched. A second press releases 18 and resets
     * latchedCode to 0. With another code latched, 18 is only sent.
     */
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1)
            if (activity.slotNum == 0)
                Launch_Activity.showSubSlotsFrom(activity, 18);
            else {
                if (activity.slotNum == 18) {
                    Launch_Activity.collapseSubSlots(activity, activity.slotNum);
                    activity.slotNum = 0;
                } else
                    Launch_Activity.clickSubSlot(activity, 18);
            }
    }
}
