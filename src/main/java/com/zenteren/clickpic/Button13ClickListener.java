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
        if (activity.mode == 1) {
            int pairIndex = activity.selectedPairItem;
            activity.changePairSelection(13);
        }
        // This is a toggle. 0 selects 13, another item switches to 13, and 13 again clears.
        if (activity.mode == 0 || activity.mode == 2) {
            int pairIndex = activity.selectedItem;
            if (pairIndex == 0) {
                activity.selectItem(13);
            } else if (pairIndex != 13) {
                activity.changeSelection(13);
            } else {
                activity.clearSelection();
            }
        }
    }
}
