/*
 * Stand-in for the licensing library's callback (no package that a registry serves has it).
 * a() is called when use is allowed, b() when it is not.
 */
package com.android.vending.licensing;

public interface LicenseCheckerCallback {

    void a();

    void b();
}
