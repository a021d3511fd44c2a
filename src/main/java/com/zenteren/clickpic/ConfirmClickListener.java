package com.zenteren.clickpic;

import android.graphics.PorterDuff;
import android.widget.TextView;

/**
 * Runs when the dialog is confirmed. From any startNumber above 1 it goes back to startNumber 1 and restores
 * field colors, icon tint and the default title.
 */
class ConfirmClickListener implements android.content.DialogInterface.OnClickListener {
    final Launch_Activity activity;
    final android.widget.EditText inputField;
    final int[] borderResIds;
    ConfirmClickListener(Launch_Activity act, android.widget.EditText t, int[] c) {
        activity = act;
        inputField = t;
        borderResIds = c;
    }
    @Override
    public void onClick(android.content.DialogInterface dialog, int id) {
        activity.resultAltGroupIcon.setVisibility(TextView.GONE);
        activity.resultTable.setVisibility(TextView.GONE);
        activity.resultAltGroupText.setVisibility(TextView.GONE);

        // At startNumber 1 or below only the panels are hidden.
        if (activity.startNumber > 1) {
            if (activity.darkMode == true) {
                inputField.setBackgroundResource(R.drawable.black_gray_border);
                inputField.setTextColor(activity.getResources().getColor(R.color.white));
                inputField.setHintTextColor(activity.getResources().getColor(R.color.smoke_gray));
            } else {
                // The light theme takes its background from borderResIds[0], so borderResIds needs at least
                // one entry. The dark theme uses a fixed drawable and also sets a hint color.
                inputField.setBackgroundResource(borderResIds[0]);
                inputField.setTextColor(activity.getResources().getColor(R.color.black));
            }
            activity.searchIcon.setColorFilter(activity.getResources().getColor(activity.boxColors[0]), PorterDuff.Mode.SRC_IN);
            activity.baseTitle = activity.originalTitleHolder;
            activity.setTitle(activity.baseTitle);

            // The image views are cleared before startNumber is set to 1.
            Launch_Activity.renumberLabels(activity, 1);
            activity.startNumber = 1;
        }
    }
}
