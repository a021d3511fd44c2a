package com.zenteren.clickpic;

import android.view.View;

/**
 * Mode 1 toggles picture slot 6, and modes 0 and 2 toggle text slot 9. A selection value of 0
 * means nothing is selected.
 */
class ToggleClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    ToggleClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.mode == 1) {
            // Clicking the selected slot deselects it. With another slot selected, the selection
            // moves here. With none selected, this slot's original is shown.
            if (activity.selectedPicture != 6) {
                if (activity.selectedPicture != 0) {
                    activity.reset_valid_picture(6);
                } else {
                    activity.show_original_picture(6);
                }
            } else {
                activity.undo_original_picture(activity.selectedPicture);
                activity.selectedPicture = 0;
            }
        }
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
