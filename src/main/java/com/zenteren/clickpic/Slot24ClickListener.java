package com.zenteren.clickpic;

import android.view.View;

/**
 * On up26: only choice 1 reacts, toggling sub slot 24.
 */
class Slot24ClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    Slot24ClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1) {
            // Tapping the open sub slot closes it, another open one switches here, and with
            // none open this sub slot opens.
            if (activity.slotNum != 24) {
                if (activity.slotNum != 0) {
                    Launch_Activity.clickSubSlot(activity, 24);
                } else {
                    Launch_Activity.showSubSlotsFrom(activity, 24);
                }
            } else {
                Launch_Activity.collapseSubSlots(activity, activity.slotNum);
                activity.slotNum = 0;
            }
        }
    }
}
