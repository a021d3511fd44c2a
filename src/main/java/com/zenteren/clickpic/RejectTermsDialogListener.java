/*
 * On a click in the terms dialog, records that the terms were not accepted, opens this app's store
 * page through a market link, and then ends the process with System.exit.
 */
package com.zenteren.clickpic;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

class RejectTermsDialogListener implements DialogInterface.OnClickListener {
        final Launch_Activity launchActivity;

        RejectTermsDialogListener(Launch_Activity launchActivity) {
            this.launchActivity=launchActivity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            SharedPreferences settings2 = launchActivity.getSharedPreferences("2click_user_conditions",Context.MODE_PRIVATE);
            SharedPreferences.Editor editor2 = settings2.edit();
            // accepted is stored as false with apply, which writes to disk in the background.
            editor2.putBoolean("accepted", false);
            editor2.apply();
            // If nothing handles the market link, the store page is skipped and the process still
            // ends.
            Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse("market://details?id="+launchActivity.getPackageName()));
            try {
                launchActivity.startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                // No store app on this device
            }
            // startActivity only dispatches the intent, so exit runs right after it returns,
            // whether or not a store app was found.
            System.exit(0);
        }
}
