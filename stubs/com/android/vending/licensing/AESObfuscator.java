/*
 * Stand-in for the licensing library's obfuscator: it only keeps what it is given, since the
 * licence stand-in stores no response to obfuscate.
 */
package com.android.vending.licensing;

public class AESObfuscator {

    public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
    }
}
