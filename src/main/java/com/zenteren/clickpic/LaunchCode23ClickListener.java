package com.zenteren.clickpic;

import android.view.View;

/**
 * Simple sub slot 23 click listener.
 */
class LaunchCode23ClickListener implements View.OnClickListener {
    final Launch_Activity activity;

    LaunchCode23ClickListener(Launch_Activity activity) {
        this.activity = activity;
    }

    /**
     * Acts only in choice 1 and clicks sub slot 23 whether or not a sub slot is open.
     */
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1)
            if (activity.slotNum == 0)
                Launch_Activity.clickSubSlot(activity, 23);
            else {
                Launch_Activity.clickSubSlot(activity, 23);
            }
    }
}
