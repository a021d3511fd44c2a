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
        if (activity.mode == 1) {
            int pairIndex = activity.selectedPairItem;
            if (pairIndex == 0) {
                activity.selectPairItem(13);
            } else if (pairIndex != 13) {
                activity.changePairSelection(13);
            } else {
                activity.clearPairSelection(pairIndex);
                activity.selectedPairItem = 0;
            }
        }
    }
}
