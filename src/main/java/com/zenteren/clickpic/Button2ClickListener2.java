package com.zenteren.clickpic;

import android.view.View;

/**
 * In choice 1 this clicks sub slot 2. In choices 0 or 2 it toggles slot 2.
 */
class Button2ClickListener2 implements View.OnClickListener {
    final Launch_Activity launchActivity;
    Button2ClickListener2(Launch_Activity launchActivity) {
        this.launchActivity=launchActivity;//Reference passed in here
    }
    @Override
    public void onClick(View v) {
        if (launchActivity.currentChoice == 1) {

            Launch_Activity.clickSubSlot(launchActivity, 2);

        }

        // This reads currentChoice again after the first block. If Launch_Activity.clickSubSlot
        // left it at 0 or 2, the selectedSlot toggle also runs on the same tap.
        if (launchActivity.currentChoice == 0 || launchActivity.currentChoice == 2) {
            switch (launchActivity.selectedSlot) {
                case 0: //No tap made yet, switch to 2
                    Launch_Activity.openSlot(launchActivity, 2);
                    break;
                case 2: //for a repeat tap, turn off
                    launchActivity.resetSlots();
                    break;
                default:
                    Launch_Activity.selectSlot(launchActivity, 2);
                    break;
            }

        }

    }
}
