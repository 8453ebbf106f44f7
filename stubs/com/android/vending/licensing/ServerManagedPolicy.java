/*
 * Stand-in for the licensing library's policy. The licence server stand-in always refuses, so
 * there is no server answer for a policy to weigh.
 */
package com.android.vending.licensing;

import android.content.Context;

public class ServerManagedPolicy {

    public ServerManagedPolicy(Context context, AESObfuscator obfuscator) {
    }
}
