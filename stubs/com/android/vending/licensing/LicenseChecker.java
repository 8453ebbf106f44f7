/*
 * Stand-in for the licensing library's checker and the licence server behind it. No licence
 * server can be reached here, so every check is refused: checkAccess always calls b() (don't
 * allow), and nothing can make it allow.
 */
package com.android.vending.licensing;

import android.content.Context;

public class LicenseChecker {

    public LicenseChecker(Context context, ServerManagedPolicy policy, String encodedPublicKey) {
    }

    public synchronized void checkAccess(LicenseCheckerCallback callback) {
        callback.b();
    }
}
