/*
 * Stand-in for the licensing library (com.google.android.vending.licensing), which no registry
 * serves. Only the members the app calls are here. Its LicenseChecker always refuses: no key is
 * checked and nothing passes the check.
 */
package com.google.android.vending.licensing;

import android.content.Context;

/**
 * Policy that would follow the licence server's answer; the stand-in keeps nothing.
 */
public class ServerManagedPolicy {
    public ServerManagedPolicy(Context context, AESObfuscator obfuscator) {
    }
}
