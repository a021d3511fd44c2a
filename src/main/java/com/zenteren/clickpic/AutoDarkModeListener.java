/*
 * Handles the auto dark mode switch in a dialog. It stores the choice under "autoDarkMode", closes
 * the dialog and applies dark mode through Launch_Activity. It then redraws the slots and asks for
 * the options menu to be rebuilt, so both show the new mode.
 */
package com.zenteren.clickpic;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

class AutoDarkModeListener implements CompoundButton.OnCheckedChangeListener {
    final SharedPreferences preferences;
    final AlertDialog dialog;
    final Launch_Activity activity;

    AutoDarkModeListener(Launch_Activity activity, SharedPreferences preferences, AlertDialog dialog) {
        this.activity = activity;
        this.preferences = preferences;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("autoDarkMode", isChecked);
        // apply queues the write in the background, so the UI thread does not wait for storage.
        editor.apply();
        // Checking passes the negation of checkAutoDarkMode(0). Unchecking passes checkAutoDarkMode(1)
        // as is.
        if (isChecked) {
            dialog.dismiss();
            Launch_Activity.applyDarkMode(activity, !Launch_Activity.checkAutoDarkMode(activity, 0));
        } else {
            dialog.dismiss();
            Launch_Activity.applyDarkMode(activity, Launch_Activity.checkAutoDarkMode(activity, 1));
        }
        activity.refreshSlots();
        activity.invalidateOptionsMenu();
    }
}
