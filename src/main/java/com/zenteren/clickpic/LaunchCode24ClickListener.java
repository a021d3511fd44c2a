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
        if (activity.state == 1)
            if (activity.latchedCode == 0)
                activity.sendCode(24);
            else {
                activity.sendCode(24);
            }
    }
}
