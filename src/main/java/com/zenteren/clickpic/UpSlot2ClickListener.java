/*
 * Routes taps on the up2 row to large slot 3. In choice 1 it opens slot 3, closes everything when
 * slot 3 is already open, or switches to it from another large slot, setting slotOffset to 2
 * before opening or switching. In choices 0 and 2 it toggles slot 3 like the sibling listeners do.
 */
package com.zenteren.clickpic;

import android.view.View;

/**
 * On up2: choice 1 toggles large slot 3 (slotOffset 2, the last 1200 pairs), and choices 0
 * and 2 toggle slot 3.
 */
class UpSlot2ClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    UpSlot2ClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1) {
            if (activity.selectedSlot == 0) {
                activity.slotNum = 0;
                // Set before openSlot so the opening call already sees offset 2. slotNum is zeroed
                // first so no sub slot stays marked as open.
                activity.slotOffset = 2;
                Launch_Activity.openSlot(activity, 3);
            } else if (activity.selectedSlot == 3) {
                // Slot 3 is already open, so this tap closes everything. slotNum is cleared as
                // well, so no sub slot is left marked.
                activity.slotNum = 0;
                activity.resetSlots();
            } else {
                // Another large slot is open, so only the offset changes before switching; slotNum
                // is left as it is.
                activity.slotOffset = 2;
                Launch_Activity.selectSlot(activity, 3);
            }
        }
        if ((activity.currentChoice == 0) || (activity.currentChoice == 2)) {
            if (activity.selectedSlot != 3) {
                if (activity.selectedSlot != 0) {
                    Launch_Activity.selectSlot(activity, 3);
                } else {
                    Launch_Activity.openSlot(activity, 3);
                }
            } else {
                activity.resetSlots();
            }
        }
    }
}
