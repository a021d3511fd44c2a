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
        if (activity.mode == 1) {
            int pairIndex = activity.selectedPairItem;
            activity.changePairSelection(14);
        }
        // This is a toggle. 0 selects 14, another item switches to 14, and 14 again clears.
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
