package com.zenteren.clickpic;

import android.view.View;

/**
 * On down26: only choice 1 reacts. This lower copy of large slot 3 is shown only while an
 * earlier large slot is open, so it always switches to slot 3 (slotOffset 2).
 */
class Mode3ClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    Mode3ClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1) {
            activity.slotOffset = 2;
            Launch_Activity.selectSlot(activity, 3);
        }
    }
}
