package com.zenteren.clickpic;

import android.view.View;

/**
 * Toggles sub slot 14 on the launch screen. It acts only while currentChoice is 1.
 */
class Button14ClickListener2 implements View.OnClickListener {
    final Launch_Activity launchActivity;
    Button14ClickListener2(Launch_Activity launchActivity) {
        this.launchActivity=launchActivity;//Reference passed in here
    }
    @Override
    public void onClick(View v) {
       if (launchActivity.currentChoice == 1) {

                switch (launchActivity.slotNum) {
                    case 0: //No tap made yet, switch to 14
                        Launch_Activity.showSubSlotsFrom(launchActivity, 14);
                        break;
                    case 14: //for a repeat tap, turn off
                        Launch_Activity.collapseSubSlots(launchActivity, 14);
                        // slotNum is cleared after Launch_Activity.collapseSubSlots, so the next
                        // tap takes the case 0 path again.
                        launchActivity.slotNum = 0;
                        break;
                    default: //switch from a different open sub slot
                        Launch_Activity.clickSubSlot(launchActivity, 14);
                        break;
              }

                return;


             }

            }
}
