package com.zenteren.clickpic;

import android.view.View;

class Button13AltClickListener implements View.OnClickListener {
    final Launch_Activity activity;

    Button13AltClickListener(Launch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only mode 1 reacts. It toggles pair item 13, and clearing also resets selectedPairItem
        // to 0.
        if (activity.currentChoice == 1) {
            int pairIndex = activity.slotNum;
            if (pairIndex == 0) {
                Launch_Activity.showSubSlotsFrom(activity, 13);
            } else if (pairIndex != 13) {
                Launch_Activity.clickSubSlot(activity, 13);
            } else {
                Launch_Activity.collapseSubSlots(activity, pairIndex);
                activity.slotNum = 0;
            }
        }
    }
}
