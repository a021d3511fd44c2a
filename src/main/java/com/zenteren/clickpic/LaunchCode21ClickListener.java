package com.zenteren.clickpic;

import android.view.View;

/**
 * Simple launch code buttonClickListener.
 */
class LaunchCode21ClickListener implements View.OnClickListener {
    final Launch_Activity activity;

    LaunchCode21ClickListener(Launch_Activity activity) {
        this.activity = activity;
    }

    /**
     * Acts only in state 1 and sends code 21 whether or not a code is latched.
     */
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1)
            if (activity.slotNum == 0)
                Launch_Activity.clickSubSlot(activity, 21);
            else {
                Launch_Activity.clickSubSlot(activity, 21);
            }
    }
}
