package com.zenteren.clickpic;

import android.view.View;

class Button12ClickListener implements View.OnClickListener {
    final Launch_Activity activity;

    Button12ClickListener(Launch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only mode 1 reacts. It toggles pair item 12, and clearing resets selectedPairItem to 0.
        if (activity.currentChoice == 1) {
            int pairIndex = activity.slotNum;
            if (pairIndex == 0) {
                Launch_Activity.showSubSlotsFrom(activity, 12);
            } else if (pairIndex != 12) {
                Launch_Activity.clickSubSlot(activity, 12);
            } else {
                Launch_Activity.collapseSubSlots(activity, pairIndex);
                activity.slotNum = 0;
            }
        }
    }
}
