/*
 * Tests the device's smallest screen width in dp, guarded by a static check that the Configuration
 * field exists.
 */
package com.jalnovia.formulae.reflection;

import android.content.res.Configuration;

public class TabletReflect {

	// Fails class initialisation when smallestScreenWidthDp is not available
	static {
		try {
			Configuration.class.getField("smallestScreenWidthDp");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void checkAvailable() {
	}

	public static boolean smallestWidthGreaterThan(int dpWidth, Configuration c) {
		// The comparison is inclusive: a smallestScreenWidthDp of 600 against a dpWidth of 600
		// returns true.
		return c.smallestScreenWidthDp >= dpWidth;
	}
}
