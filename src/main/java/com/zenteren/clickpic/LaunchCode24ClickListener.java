package com.zenteren.clickpic;

import android.view.View;

/**
 * Simple sub slot 24 click listener.
 */
class LaunchCode24ClickListener implements View.OnClickListener {
    final Launch_Activity activity;

    LaunchCode24ClickListener(Launch_Activity activity) {
        this.activity = activity;
    }

    /**
     * Acts only in choice 1 and clicks sub slot 24 whether or not a sub slot is open.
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
