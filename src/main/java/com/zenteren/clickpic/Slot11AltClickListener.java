package com.zenteren.clickpic;

import android.view.View;

/**
 * In mode 1 this always calls reset_valid_picture(11) and has no deselect path. In modes 0 and 2
 * text slot 11 toggles.
 */
class Slot11AltClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    Slot11AltClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.mode == 1) {
            activity.reset_valid_picture(11);
        }
        if ((activity.mode == 0) || (activity.mode == 2)) {
            if (activity.selectedText != 11) {
                if (activity.selectedText != 0) {
                    activity.reset_valid_text(11);
                } else {
                    activity.show_original_text(11);
                }
            } else {
                activity.clearSelection();
            }
        }
    }
}
