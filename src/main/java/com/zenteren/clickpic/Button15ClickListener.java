package com.zenteren.clickpic;

import android.view.View;

class Button15ClickListener implements View.OnClickListener {
    final Launch_Activity activity;

    Button15ClickListener(Launch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only choice 1 reacts, always moving the open sub slot to 15.
        if (activity.currentChoice == 1) {
            Launch_Activity.clickSubSlot(activity, 15);
        }
    }
}
