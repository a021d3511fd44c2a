package com.zenteren.clickpic;

import android.view.View;

/**
 * Hands mode 17 to launchActivityContinue on every tap while inputState is 1. There is no
 * repeat-tap toggle-off here.
 */
class Button17ClickListener implements View.OnClickListener {
    final Launch_Activity launchActivity;
    Button17ClickListener(Launch_Activity launchActivity) {
        this.launchActivity=launchActivity;//Reference passed in here
        }
    @Override
    public void onClick(View v) {
        if (launchActivity.currentChoice == 1) {

            int val1 = launchActivity.slotNum;
            Launch_Activity.clickSubSlot(launchActivity, 17);
        }
    }
}
