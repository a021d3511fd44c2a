package com.zenteren.clickpic;

import android.view.View;

/**
 * On up18: only choice 1 reacts, toggling sub slot 16.
 */
class UpSlot18ClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    UpSlot18ClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1) {
            // Tapping the open sub slot closes it, another open one switches here, and with
            // none open this sub slot opens.
            if (activity.slotNum != 16) {
                if (activity.slotNum != 0) {
                    Launch_Activity.clickSubSlot(activity, 16);
                } else {
                    Launch_Activity.showSubSlotsFrom(activity, 16);
                }
            } else {
                Launch_Activity.collapseSubSlots(activity, activity.slotNum);
                activity.slotNum = 0;
            }
        }
    }
}
