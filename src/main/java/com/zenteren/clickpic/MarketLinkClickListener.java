package com.zenteren.clickpic;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class MarketLinkClickListener implements DialogInterface.OnClickListener {
    final Launch_Activity activity;

    MarketLinkClickListener(Launch_Activity activity) {
        this.activity = activity;
    }

    /**
     * Opens the store page for this app's own package, then closes the activity.
     */
    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        Intent i = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName()));
        activity.startActivity(i);
        activity.finish();
    }
}
