package com.zenteren.clickpic;

import android.view.View;

/**
 * Picture and text slot numbers differ here: mode 1 toggles picture slot 9, while modes 0 and 2
 * toggle text slot 12.
 */
class Slot9To12ClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    Slot9To12ClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.mode == 1) {
            // Clicking the selected slot deselects it. Another selection moves here, and none
            // shows this slot's original.
            if (activity.selectedPicture != 9) {
                if (activity.selectedPicture != 0)
                    activity.reset_valid_picture(9);
                else
                    activity.show_original_picture(9);
            } else {
                activity.undo_original_picture(activity.selectedPicture);
                activity.selectedPicture = 0;
            }
        }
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
