package com.zenteren.clickpic;

import android.view.View;

class Button2ClickListener implements View.OnClickListener {
    final Launch_Activity activity;

    Button2ClickListener(Launch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Choice 1 toggles slot 2 through selectedSlot. It resets slotNum to 0 when
        // starting or clearing, and sets slotOffset to 1 before selecting.
        if (activity.currentChoice == 1) {
            int selectedSlot = activity.selectedSlot;
            if (selectedSlot == 0) {
                activity.slotNum = 0;
                activity.slotOffset = 1;
                Launch_Activity.openSlot(activity, 2);
            } else if (selectedSlot != 2) {
                activity.slotOffset = 1;
                Launch_Activity.selectSlot(activity, 2);
            } else {
                activity.slotNum = 0;
                activity.resetSlots();
            }
        }
        // Choices 0 and 2 toggle slot 2 without touching slotNum or slotOffset.
        if (activity.currentChoice == 0 || activity.currentChoice == 2) {
            int selectedSlot = activity.selectedSlot;
            if (selectedSlot == 0) {
                Launch_Activity.openSlot(activity, 2);
            } else if (selectedSlot != 2) {
                Launch_Activity.selectSlot(activity, 2);
            } else {
                activity.resetSlots();
            }
        }
    }
}
