package com.zenteren.clickpic;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final Launch_Activity activity;

    ActionClickListener(Launch_Activity activity) {
        this.activity=activity;
    }

    /**
     * Only mode 1 reacts. Repeated clicks toggle subPage 17, and any other open subPage is
     * switched to 17.
     */
    @Override
    public void onClick(View v) {

        if (activity.mode==1) {
            if (activity.subPage != 0) {
                if (activity.subPage != 17)
                    activity.changeSubPage(17);
                else {
                    activity.closeSubPage(activity.subPage);

                        activity.subPage = 0;

                }
            }
            else activity.openSubPage(17);

        }


    }

}
