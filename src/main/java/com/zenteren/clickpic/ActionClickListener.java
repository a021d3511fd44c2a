package com.zenteren.clickpic;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final Launch_Activity activity;

    ActionClickListener(Launch_Activity activity) {
        this.activity=activity;
    }

    /**
     * Only choice 1 reacts. Repeated clicks toggle sub slot 17, and any other open sub slot is
     * switched to 17.
     */
    @Override
    public void onClick(View v) {

        if (activity.currentChoice==1) {
            if (activity.slotNum != 0) {
                if (activity.slotNum != 17)
                    Launch_Activity.clickSubSlot(activity, 17);
                else {
                    Launch_Activity.collapseSubSlots(activity, activity.slotNum);

                        activity.slotNum = 0;

                }
            }
            else Launch_Activity.showSubSlotsFrom(activity, 17);

        }


    }

}
