package com.zenteren.clickpic;

import android.view.View;

/**
 * On down24: only choice 1 reacts. This lower copy of large slot 1 is shown only while an
 * earlier large slot is open, so it always switches to slot 1 (slotOffset 0).
 */
class Mode1ClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    Mode1ClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1) {
            activity.slotOffset = 0;
            Launch_Activity.selectSlot(activity, 1);
        }
    }
}
