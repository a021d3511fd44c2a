/*
 * Dialog key listener that logs any key and finishes the activity. Returning true consumes the
 * key, so Back and every other key close the screen.
 */
package com.zenteren.clickpic;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

class LicenseKeyListener implements DialogInterface.OnKeyListener {
    final Launch_Activity activity;

    LicenseKeyListener(Launch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        Log.i("License", "Key Listener");
        activity.finish();
        return true;
    }
}
