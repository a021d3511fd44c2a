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
        if (activity.state == 1)
            if (activity.latchedCode == 0)
                activity.sendCode(21);
            else {
                activity.sendCode(21);
            }
    }
}
