package com.zenteren.clickpic;

import android.view.View;

/**
 * Mode 1 toggles picture slot 8, and modes 0 and 2 toggle text slot 11.
 */
class Slot11ClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    Slot11ClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.mode == 1) {
            // Clicking the selected slot deselects it. Another selection moves here, and none
            // shows this slot's original.
            if (activity.selectedPicture != 8) {
                if (activity.selectedPicture != 0) {
                    activity.reset_valid_picture(8);
                } else {
                    activity.show_original_picture(8);
                }
            } else {
                activity.undo_original_picture(activity.selectedPicture);
                activity.selectedPicture = 0;
            }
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
