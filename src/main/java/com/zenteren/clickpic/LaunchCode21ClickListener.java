package com.zenteren.clickpic;

import android.view.View;

/**
 * Simple sub slot 21 click listener.
 */
class LaunchCode21ClickListener implements View.OnClickListener {
    final Launch_Activity activity;

    LaunchCode21ClickListener(Launch_Activity activity) {
        this.activity = activity;
    }

    /**
     * Acts only in choice 1 and clicks sub slot 21 whether or not a sub slot is open.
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
