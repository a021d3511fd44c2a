package com.zenteren.clickpic;

import android.view.View;

/**
 * Toggles panel 10 of BN in mode 1, or panel 13 of SB in modes 0 and 2. Other modes do nothing.
 */
class NavButtonListener implements View.OnClickListener {
    final Launch_Activity activity;

    NavButtonListener(Launch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        if (activity.currentChoice == 1) {
            // A different open panel is switched to 10 rather than closed. The state is reset to 0
            // here after closing.
            if (activity.slotNum == 0) {
                Launch_Activity.showSubSlotsFrom(activity, 10);
            } else if (activity.slotNum == 10) {
                Launch_Activity.collapseSubSlots(activity, activity.slotNum);
                activity.slotNum = 0;
            } else {
                Launch_Activity.clickSubSlot(activity, 10);
            }

        }

        if (activity.currentChoice == 0 || activity.currentChoice == 2) {
            if (activity.selectedSlot == 0) {
                Launch_Activity.openSlot(activity, 13);
            } else if (activity.selectedSlot == 13) {
                activity.resetSlots();
            } else {
                Launch_Activity.selectSlot(activity, 13);
            }
        }

    }

}
