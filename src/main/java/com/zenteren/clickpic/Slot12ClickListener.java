package com.zenteren.clickpic;

import android.view.View;

/**
 * In mode 1 this always calls reset_valid_picture(12), with no deselect path. In modes 0 and 2
 * text slot 12 toggles.
 */
class Slot12ClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    Slot12ClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.mode == 1)
            activity.reset_valid_picture(12);

        if ((activity.mode == 0) || (activity.mode == 2)) {
            if (activity.selectedText != 12) {
                if (activity.selectedText != 0) {
                    activity.reset_valid_text(12);
                } else {
                    activity.show_original_text(12);
                }
            } else {
                activity.clearSelection();
            }
        }
    }
}
