package com.zenteren.clickpic;

import android.view.View;

/**
 * Toggle latching launch code buttonClickListener.
 */
class LaunchToggle21ClickListener implements View.OnClickListener {
    final Launch_Activity activity;

    LaunchToggle21ClickListener(Launch_Activity activity) {
        this.activity = activity;
    }

    /**
     * In state 1 with nothing latched, 21 is latched. A second press releases 21 and resets
     * latchedCode to 0. With another code latched, 21 is only sent.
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
