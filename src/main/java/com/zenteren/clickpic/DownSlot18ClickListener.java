package com.zenteren.clickpic;

import android.view.View;

/**
 * On down18: only choice 1 reacts. As the lower twin of sub slot 19 it always switches to it.
 */
class DownSlot18ClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    DownSlot18ClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.currentChoice == 1) {
            Launch_Activity.clickSubSlot(activity, 19);
        }
    }
}
