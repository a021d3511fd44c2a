package com.zenteren.clickpic;

import android.view.View;

class Button13ClickListener implements View.OnClickListener {
    final Launch_Activity activity;

    Button13ClickListener(Launch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // In mode 1 the pair selection always moves to 13, whatever is selected.
        if (activity.currentChoice == 1) {
            int pairIndex = activity.slotNum;
            Launch_Activity.clickSubSlot(activity, 13);
        }
        // This is a toggle. 0 selects 13, another item switches to 13, and 13 again clears.
        if (activity.currentChoice == 0 || activity.currentChoice == 2) {
            int pairIndex = activity.selectedSlot;
            if (pairIndex == 0) {
                Launch_Activity.openSlot(activity, 13);
            } else if (pairIndex != 13) {
                Launch_Activity.selectSlot(activity, 13);
            } else {
                activity.resetSlots();
            }
        }
    }
}
