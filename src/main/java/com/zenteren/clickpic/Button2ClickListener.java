package com.zenteren.clickpic;

import android.view.View;

class Button2ClickListener implements View.OnClickListener {
    final Launch_Activity activity;

    Button2ClickListener(Launch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Mode 1 toggles item 2 through selectedItem. It resets selectedPairItem to 0 when
        // starting or clearing, and sets selectionStep to 1 before selecting.
        if (activity.currentChoice == 1) {
            int pairIndex = activity.selectedSlot;
            if (pairIndex == 0) {
                activity.slotNum = 0;
                activity.slotOffset = 1;
                Launch_Activity.openSlot(activity, 2);
            } else if (pairIndex != 2) {
                activity.slotOffset = 1;
                Launch_Activity.selectSlot(activity, 2);
            } else {
                activity.slotNum = 0;
                activity.resetSlots();
            }
        }
        // Modes 0 and 2 toggle item 2 without touching selectedPairItem or selectionStep.
        if (activity.currentChoice == 0 || activity.currentChoice == 2) {
            int pairIndex = activity.selectedSlot;
            if (pairIndex == 0) {
                Launch_Activity.openSlot(activity, 2);
            } else if (pairIndex != 2) {
                Launch_Activity.selectSlot(activity, 2);
            } else {
                activity.resetSlots();
            }
        }
    }
}
