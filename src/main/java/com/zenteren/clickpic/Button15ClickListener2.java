package com.zenteren.clickpic;

import android.view.View;

/**
 * Toggles mode 15 on the launch screen. It acts only while inputState is 1.
 */
class Button15ClickListener2 implements View.OnClickListener {
    final Launch_Activity launchActivity;
    Button15ClickListener2(Launch_Activity launchActivity) {
        this.launchActivity=launchActivity;//Reference passed in here
    }
    @Override
    public void onClick(View v) {
        if (launchActivity.inputState == 1) {

            int val1 = launchActivity.activeMode;
           switch (val1) {
                case 0: //No tap made yet, switch to 15
                    launchActivity.switchLaunchToMode(15);
                    break;
                case 15: //for a repeat tap, turn off
                    launchActivity.closeMode(val1);
                    launchActivity.activeMode = 0;
                    break;
                // Switch from a different current mode.
                default:
                    launchActivity.launchActivityContinue(15);
                    break;
            }

            return;
        }
    }
}
