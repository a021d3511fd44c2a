/*
 * Dialog button handler that closes the activity when pressed, whichever button it is attached to.
 */
package com.zenteren.clickpic;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
    final Launch_Activity activity;

    FinishOnClickListener(Launch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        activity.finish();
    }
}
