package com.zenteren.clickpic;

import android.view.View;

/**
 * Simple launch code buttonClickListener.
 */
class LaunchCode24ClickListener implements View.OnClickListener {
    final Launch_Activity activity;

    LaunchCode24ClickListener(Launch_Activity activity) {
        this.activity = activity;
    }

    /**
     * Acts only in state 1 and sends code 24 whether or not a code is latched.
     */
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1)
            if (activity.slotNum == 0)
                Launch_Activity.clickSubSlot(activity, 24);
            else {
                Launch_Activity.clickSubSlot(activity, 24);
            }
    }
}
