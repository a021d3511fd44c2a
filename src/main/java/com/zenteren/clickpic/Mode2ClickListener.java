package com.zenteren.clickpic;

import android.view.View;

/**
 * On down25: only choice 1 reacts. This lower copy of large slot 2 is shown only while an
 * earlier large slot is open, so it always switches to slot 2 (slotOffset 1).
 */
class Mode2ClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    Mode2ClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1) {
            activity.slotOffset = 1;
            Launch_Activity.selectSlot(activity, 2);
        }
    }
}
