package com.zenteren.clickpic;

import android.view.View;

/**
 * Switches the mode depending on the activity's current state and mode.
 */
class LaunchModeClickListener implements View.OnClickListener {
    final Launch_Activity activity;

    LaunchModeClickListener(Launch_Activity activity) {
        this.activity = activity;
    }

    /**
     * Mode 0 goes to 1, mode 1 is reset, and any other mode changes to 1. State 1 first clears the
     * latched or last code; states 0 and 2 keep them. Other states do nothing.
     */
    @Override
    public void onClick(View v) {
        if (activity.state == 1) {
            if (activity.currentMode == 0) {
                activity.latchedCode = 0;
                activity.lastCode = 0;
                activity.sendMode(1);
            } else if (activity.currentMode == 1) {
                activity.latchedCode = 0;
                activity.resetMode();
            } else {
                activity.lastCode = 0;
                activity.changeMode(1);
            }
        }
        if (activity.state == 0 || activity.state == 2) {
            if (activity.currentMode == 0) {
                activity.sendMode(1);
            } else if (activity.currentMode == 1) {
                activity.resetMode();
            } else {
                activity.changeMode(1);
            }
        }
    }
}
