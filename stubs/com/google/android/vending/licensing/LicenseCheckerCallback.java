/*
 * Stand-in for the licensing library (com.google.android.vending.licensing), which no registry
 * serves. Only the members the app calls are here. Its LicenseChecker always refuses: no key is
 * checked and nothing passes the check.
 */
package com.google.android.vending.licensing;

/**
 * Receives the result of {@link LicenseChecker#checkAccess}.
 */
public interface LicenseCheckerCallback {
    void allow(int reason);

    void dontAllow(int reason);

    void applicationError(int errorCode);
}
