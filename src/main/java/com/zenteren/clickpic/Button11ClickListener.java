/*
 * Click handler whose effect depends on activity.currentChoice. In choice 1 it opens, switches to
 * or closes sub slot 11 using activity.slotNum. In choices 0 and 2 it does the same for slot 14
 * using activity.selectedSlot. A value of 0 in either field takes the opening branch.
 */
package com.zenteren.clickpic;

import android.view.View;

class Button11ClickListener implements View.OnClickListener {
    final Launch_Activity activity;

    Button11ClickListener(Launch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Choice 1 toggles sub slot 11. Clearing resets slotNum to 0 after
        // Launch_Activity.collapseSubSlots.
        if (activity.currentChoice == 1) {
            int openSubSlot = activity.slotNum;
            if (openSubSlot == 0) {
                Launch_Activity.showSubSlotsFrom(activity, 11);
            } else if (openSubSlot != 11) {
                Launch_Activity.clickSubSlot(activity, 11);
            } else {
                Launch_Activity.collapseSubSlots(activity, openSubSlot);
                // With slotNum back at 0, the next click takes the showSubSlotsFrom branch again.
                activity.slotNum = 0;
            }
        }
        // Choices 0 and 2 toggle slot 14 through the plain slot selection.
        if (activity.currentChoice == 0 || activity.currentChoice == 2) {
            int selectedSlot = activity.selectedSlot;
            if (selectedSlot == 0) {
                Launch_Activity.openSlot(activity, 14);
            } else if (selectedSlot != 14) {
                Launch_Activity.selectSlot(activity, 14);
            } else {
                activity.resetSlots();
            }
        }
    }
}
