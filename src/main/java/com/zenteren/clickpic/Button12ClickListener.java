/*
 * Click handler for choice 1 only. When activity.slotNum is 0 it shows sub slots starting at 12.
 * From another sub slot it switches to 12, and when 12 is already open it collapses.
 */
package com.zenteren.clickpic;

import android.view.View;

class Button12ClickListener implements View.OnClickListener {
    final Launch_Activity activity;

    Button12ClickListener(Launch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only choice 1 reacts. It toggles sub slot 12, and clearing resets slotNum to 0.
        if (activity.currentChoice == 1) {
            int openSubSlot = activity.slotNum;
            if (openSubSlot == 0) {
                Launch_Activity.showSubSlotsFrom(activity, 12);
            } else if (openSubSlot != 12) {
                Launch_Activity.clickSubSlot(activity, 12);
            } else {
                Launch_Activity.collapseSubSlots(activity, openSubSlot);
                activity.slotNum = 0;
            }
        }
    }
}
