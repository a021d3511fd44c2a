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
        if (activity.mode == 1) {
            int pairIndex = activity.selectedPairItem;
            if (pairIndex == 0) {
                activity.selectPairItem(12);
            } else if (pairIndex != 12) {
                activity.changePairSelection(12);
            } else {
                activity.clearPairSelection(pairIndex);
                activity.selectedPairItem = 0;
            }
        }
    }
}
