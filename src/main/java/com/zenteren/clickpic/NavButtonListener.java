package com.zenteren.clickpic;

import android.view.View;

/**
 * Toggles panel 10 of BN in mode 1, or panel 13 of SB in modes 0 and 2. Other modes do nothing.
 */
class NavButtonListener implements View.OnClickListener {
    final Launch_Activity activity;

    NavButtonListener(Launch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        if (activity.mode == 1) {
            // A different open panel is switched to 10 rather than closed. The state is reset to 0
            // here after closing.
            if (activity.bnState == 0) {
                activity.showBnPanel(10);
            } else if (activity.bnState == 10) {
                activity.closeBnPanel(activity.bnState);
                activity.bnState = 0;
            } else {
                activity.switchBnPanel(10);
            }

        }

        if (activity.mode == 0 || activity.mode == 2) {
            if (activity.sbState == 0) {
                activity.showSbPanel(13);
            } else if (activity.sbState == 13) {
                activity.closeSbPanel();
            } else {
                activity.switchSbPanel(13);
            }
        }

    }

}
