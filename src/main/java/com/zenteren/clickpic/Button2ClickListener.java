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
        if (activity.mode == 1) {
            int pairIndex = activity.selectedItem;
            if (pairIndex == 0) {
                activity.selectedPairItem = 0;
                activity.selectionStep = 1;
                activity.selectItem(2);
            } else if (pairIndex != 2) {
                activity.selectionStep = 1;
                activity.changeSelection(2);
            } else {
                activity.selectedPairItem = 0;
                activity.clearSelection();
            }
        }
        // Modes 0 and 2 toggle item 2 without touching selectedPairItem or selectionStep.
        if (activity.mode == 0 || activity.mode == 2) {
            int pairIndex = activity.selectedItem;
            if (pairIndex == 0) {
                activity.selectItem(2);
            } else if (pairIndex != 2) {
                activity.changeSelection(2);
            } else {
                activity.clearSelection();
            }
        }
    }
}
