package com.zenteren.clickpic;

import android.view.View;

/**
 * Hands sub slot 17 to Launch_Activity.clickSubSlot on every tap while currentChoice is 1. There
 * is no repeat-tap toggle-off here.
 */
class Button17ClickListener implements View.OnClickListener {
    final Launch_Activity launchActivity;
    Button17ClickListener(Launch_Activity launchActivity) {
        this.launchActivity=launchActivity;//Reference passed in here
        }
    @Override
    public void onClick(View v) {
        if (launchActivity.currentChoice == 1) {

            Launch_Activity.clickSubSlot(launchActivity, 17);
        }
    }
}
