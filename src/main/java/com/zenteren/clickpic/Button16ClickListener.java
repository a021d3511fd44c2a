package com.zenteren.clickpic;

import android.view.View;

class Button16ClickListener implements View.OnClickListener {
    final Launch_Activity activity;

    Button16ClickListener(Launch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only choice 1 reacts, always moving the open sub slot to 16.
        if (activity.currentChoice == 1) {
            Launch_Activity.clickSubSlot(activity, 16);
        }
    }
}
