package com.jalnovia.formulae.lib;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Tracks which database version the app has stored in its preferences.
 */
public final class VersionChecker {

	/**
	 * 0 means no version has been stored yet.
	 */
	private static int initialVersion = 0;

	/**
	 * Stores versionCode and returns true only when it exceeds the stored value. For example,
	 * stored 3 and current 5 writes 5 and returns true, while equal values return false. Any
	 * failure returns false.
	 */
	public static boolean updateVersionIfNewer(Context context) {
		SharedPreferences appPrefs = context.getSharedPreferences("databaseprefs", Context.MODE_PRIVATE);
		final String key = "versionNo";
		try {
			PackageManager man = context.getPackageManager();
			PackageInfo info = man.getPackageInfo(context.getPackageName(), 0);
			int currentVersion = info.versionCode;
			/* This gets the previously stored value, or 0 if app is new */
			final int previousVersion = appPrefs.getInt(key, initialVersion);
			if (currentVersion > previousVersion) {
				final SharedPreferences.Editor editor = appPrefs.edit();
				editor.putInt(key, currentVersion);
				editor.commit();
				return true;
			}
		} catch (Exception e) {
			// Version lookup failed; report as not updated.
		}
		return false;
	}

	/**
	 * True until updateVersionIfNewer has stored a version at least once.
	 */
	public static boolean isFirstRun(Context context) {
		SharedPreferences appPrefs = context.getSharedPreferences("databaseprefs", Context.MODE_PRIVATE);
		final String key = "versionNo";
		final int previousVersion = appPrefs.getInt(key, initialVersion);
		return previousVersion == initialVersion;
	}
}
