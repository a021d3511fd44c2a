package com.zenteren.clickpic;

import android.view.View;

/**
 * On up24: only choice 1 reacts, toggling sub slot 22.
 */
class Slot22ClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    Slot22ClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1) {
            // Tapping the open sub slot closes it, another open one switches here, and with
            // none open this sub slot opens.
            if (activity.slotNum != 22) {
                if (activity.slotNum != 0) {
                    Launch_Activity.clickSubSlot(activity, 22);
                } else {
                    Launch_Activity.showSubSlotsFrom(activity, 22);
                }
            } else {
                Launch_Activity.collapseSubSlots(activity, activity.slotNum);
                activity.slotNum = 0;
            }
        }
    }
}
