package com.zenteren.clickpic;

import android.view.View;

class Button11ClickListener implements View.OnClickListener {
    final Launch_Activity activity;

    Button11ClickListener(Launch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Mode 1 toggles pair item 11. Clearing resets selectedPairItem to 0 after
        // clearPairSelection.
        if (activity.currentChoice == 1) {
            int pairIndex = activity.slotNum;
            if (pairIndex == 0) {
                Launch_Activity.showSubSlotsFrom(activity, 11);
            } else if (pairIndex != 11) {
                Launch_Activity.clickSubSlot(activity, 11);
            } else {
                Launch_Activity.collapseSubSlots(activity, pairIndex);
                activity.slotNum = 0;
            }
        }
        // Modes 0 and 2 toggle item 14 through the plain item selection.
        if (activity.currentChoice == 0 || activity.currentChoice == 2) {
            int pairIndex = activity.selectedSlot;
            if (pairIndex == 0) {
                Launch_Activity.openSlot(activity, 14);
            } else if (pairIndex != 14) {
                Launch_Activity.selectSlot(activity, 14);
            } else {
                activity.resetSlots();
            }
        }
    }
}
