package com.zenteren.clickpic;

import android.view.View;

class Button14ClickListener implements View.OnClickListener {
    final Launch_Activity activity;

    Button14ClickListener(Launch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // In mode 1 the pair selection always moves to 14, whatever is selected.
        if (activity.currentChoice == 1) {
            int pairIndex = activity.slotNum;
            Launch_Activity.clickSubSlot(activity, 14);
        }
        // This is a toggle. 0 selects 14, another item switches to 14, and 14 again clears.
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
