/*
 * Stand-in for the licensing library (com.google.android.vending.licensing), which no registry
 * serves. Only the members the app calls are here. Its LicenseChecker always refuses: no key is
 * checked and nothing passes the check.
 */
package com.google.android.vending.licensing;

/**
 * Obfuscates the cached licence data; the stand-in keeps nothing.
 */
public class AESObfuscator {
    public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
    }
}
