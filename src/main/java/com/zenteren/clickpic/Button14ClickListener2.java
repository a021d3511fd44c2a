package com.zenteren.clickpic;

import android.view.View;

/**
 * Toggles mode 14 on the launch screen. It acts only while inputState is 1.
 */
class Button14ClickListener2 implements View.OnClickListener {
    final Launch_Activity launchActivity;
    Button14ClickListener2(Launch_Activity launchActivity) {
        this.launchActivity=launchActivity;//Reference passed in here
    }
    @Override
    public void onClick(View v) {
       if (launchActivity.currentChoice == 1) {

            int val1 = launchActivity.slotNum;
                switch (val1) {
                    case 0: //No tap made yet, switch to 14
                        Launch_Activity.showSubSlotsFrom(launchActivity, 14);
                        break;
                    case 14: //for a repeat tap, turn off
                        Launch_Activity.collapseSubSlots(launchActivity, val1);
                        // activeMode is cleared after closeMode, so the next tap takes the case 0
                        // path again.
                        launchActivity.slotNum = 0;
                        break;
                    default: //switch from a different current mode
                        Launch_Activity.clickSubSlot(launchActivity, 14);
                        break;
              }

                return;


             }

            }
}
