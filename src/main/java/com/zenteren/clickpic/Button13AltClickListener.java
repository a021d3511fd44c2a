/*
 * Choice 1 click handler for sub slot 13 with three outcomes. When activity.slotNum is 0 it shows
 * sub slots from 13. From another sub slot it switches to 13, and when 13 is open it collapses
 * them.
 */
package com.zenteren.clickpic;

import android.view.View;

class Button13AltClickListener implements View.OnClickListener {
    final Launch_Activity activity;

    Button13AltClickListener(Launch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only choice 1 reacts. It toggles sub slot 13, and clearing also resets slotNum
        // to 0.
        if (activity.currentChoice == 1) {
            int openSubSlot = activity.slotNum;
            if (openSubSlot == 0) {
                Launch_Activity.showSubSlotsFrom(activity, 13);
            } else if (openSubSlot != 13) {
                Launch_Activity.clickSubSlot(activity, 13);
            } else {
                Launch_Activity.collapseSubSlots(activity, openSubSlot);
                activity.slotNum = 0;
            }
        }
    }
}
