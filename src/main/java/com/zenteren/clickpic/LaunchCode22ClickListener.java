package com.zenteren.clickpic;

import android.view.View;

/**
 * Simple sub slot 22 click listener.
 */
class LaunchCode22ClickListener implements View.OnClickListener {
    final Launch_Activity activity;

    LaunchCode22ClickListener(Launch_Activity activity) {
        this.activity = activity;
    }

    /**
     * Acts only in choice 1 and clicks sub slot 22 whether or not a sub slot is open.
     */
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1) {
            if (activity.slotNum == 0) {
                Launch_Activity.clickSubSlot(activity, 22);
            } else {
                Launch_Activity.clickSubSlot(activity, 22);
            }
        }
    }
}
