package com.zenteren.clickpic;

import android.content.Context;
import android.os.Handler;

import com.google.android.vending.licensing.LicenseCheckerCallback;

/**
 * Receives the result of the licence check started in onCreate. A refusal or an error shows the
 * unlicensed dialog (1); an allowed licence shows the terms of use (2) until they are accepted.
 * Nothing is shown once the activity is finishing. onCreate passes no handler, so none is kept.
 */
class LicenseCallback implements LicenseCheckerCallback {
    final Launch_Activity activity;

    LicenseCallback(Launch_Activity activity, Handler handler) {
        this.activity = activity;
    }

    @Override
    public void allow(int reason) {
        if (activity.isFinishing()) {
            return;
        }
        // AcceptTermsDialogListener and RejectTermsDialogListener write this flag.
        if (!activity.getSharedPreferences("2click_user_conditions", Context.MODE_PRIVATE).getBoolean("accepted", false)) {
            activity.showDialog(2);
        }
    }

    @Override
    public void dontAllow(int reason) {
        if (activity.isFinishing()) {
            return;
        }
        activity.showDialog(1);
    }

    @Override
    public void applicationError(int errorCode) {
        if (activity.isFinishing()) {
            return;
        }
        activity.showDialog(1);
    }
}
