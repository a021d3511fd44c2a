package com.zenteren.clickpic;

import android.view.View;

/**
 * Toggle latching launch code buttonClickListener.
 */
class LaunchToggle20ClickListener implements View.OnClickListener {
    final Launch_Activity activity;

    LaunchToggle20ClickListener(Launch_Activity activity) {
        this.activity = activity;
    }

    /**
     * In state 1 with nothing latched, 20 is latched. A second press releases 20 and resets
     * latchedCode to 0. With another code latched, 20 is only sent.
     */
    @Override
    public void onClick(View v) {
        if (activity.state == 1)
            if (activity.latchedCode == 0)
                activity.latchCode(20);
            else {
                if (activity.latchedCode == 20) {
                    activity.releaseCode(activity.latchedCode);
                    activity.latchedCode = 0;
                } else
                    activity.sendCode(20);
            }
    }
}
