/*
 * Handles a click on the terms dialog by recording acceptance. It stores accepted as true in the
 * private 2click_user_conditions preferences of the given Launch_Activity.
 */
package com.zenteren.clickpic;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

class AcceptTermsDialogListener implements DialogInterface.OnClickListener {
        final   Launch_Activity launchActivity;

        AcceptTermsDialogListener(Launch_Activity launchActivity) {
        this.launchActivity = launchActivity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            SharedPreferences settings = launchActivity.getSharedPreferences("2click_user_conditions", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("accepted", true);
            // apply updates the preferences in memory at once and writes them to disk in the
            // background.
            editor.apply();
        }
}
