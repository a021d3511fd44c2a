package com.zenteren.clickpic;

import android.view.View;

/**
 * Toggles sub slot 15 on the launch screen. It acts only while currentChoice is 1.
 */
class Button15ClickListener2 implements View.OnClickListener {
    final Launch_Activity launchActivity;
    Button15ClickListener2(Launch_Activity launchActivity) {
        this.launchActivity=launchActivity;//Reference passed in here
    }
    @Override
    public void onClick(View v) {
        if (launchActivity.currentChoice == 1) {

           switch (launchActivity.slotNum) {
                case 0: //No tap made yet, switch to 15
                    Launch_Activity.showSubSlotsFrom(launchActivity, 15);
                    break;
                case 15: //for a repeat tap, turn off
                    Launch_Activity.collapseSubSlots(launchActivity, 15);
                    launchActivity.slotNum = 0;
                    break;
                // Switch from a different open sub slot.
                default:
                    Launch_Activity.clickSubSlot(launchActivity, 15);
                    break;
            }

            return;
        }
    }
}
