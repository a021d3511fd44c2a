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
        if (activity.mode == 1) {
            int pairIndex = activity.selectedPairItem;
            if (pairIndex == 0) {
                activity.selectPairItem(11);
            } else if (pairIndex != 11) {
                activity.changePairSelection(11);
            } else {
                activity.clearPairSelection(pairIndex);
                activity.selectedPairItem = 0;
            }
        }
        // Modes 0 and 2 toggle item 14 through the plain item selection.
        if (activity.mode == 0 || activity.mode == 2) {
            int pairIndex = activity.selectedItem;
            if (pairIndex == 0) {
                activity.selectItem(14);
            } else if (pairIndex != 14) {
                activity.changeSelection(14);
            } else {
                activity.clearSelection();
            }
        }
    }
}
