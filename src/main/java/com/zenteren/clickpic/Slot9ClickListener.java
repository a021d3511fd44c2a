package com.zenteren.clickpic;

import android.view.View;

/**
 * In mode 1 this always calls reset_valid_picture(9), whatever is selected. In modes 0 and 2 text
 * slot 9 toggles like the other slot listeners.
 */
class Slot9ClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    Slot9ClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.mode == 1)
            activity.reset_valid_picture(9);

        if ((activity.mode == 0) || (activity.mode == 2)) {
            if (activity.selectedText != 9) {
                if (activity.selectedText != 0) {
                    activity.reset_valid_text(9);
                } else {
                    activity.show_original_text(9);
                }
            } else {
                activity.clearSelection();
            }
        }
    }
}
