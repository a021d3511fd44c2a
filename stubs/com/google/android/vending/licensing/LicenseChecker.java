/*
 * Stand-in for the licensing library (com.google.android.vending.licensing), which no registry
 * serves. Only the members the app calls are here. Its LicenseChecker always refuses: no key is
 * checked and nothing passes the check.
 */
package com.google.android.vending.licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Checks the licence. The stand-in always refuses: checkAccess posts dontAllow on the main
 * thread, so the callback runs after the caller (onCreate) has returned.
 */
public class LicenseChecker {
    /** The reason the library gives for an unlicensed copy. */
    static final int NOT_LICENSED = 0x0231;

    public LicenseChecker(Context context, ServerManagedPolicy policy, String encodedPublicKey) {
    }

    public void checkAccess(final LicenseCheckerCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.dontAllow(NOT_LICENSED);
            }
        });
    }
}
