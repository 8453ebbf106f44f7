/*
 * Static helpers that read the package name and the launching intent. The static block sets
 * available to whether TabletReflect.checkAvailable() returned without throwing; any Throwable,
 * errors included, leaves it false.
 */
package com.jalnovia.formulae.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jalnovia.formulae.reflection.TabletReflect;

public abstract class LaunchUtils {
	
	private static boolean available = false;    
	static {
		try {
			TabletReflect.checkAvailable();
		available = true;
		} catch (Throwable t) {
			available = false;
		}
	}
	

	public static boolean isLaunchedFromHome(Activity activity) {
		boolean result = false;
		Intent intent = activity.getIntent();
		if (intent.getBooleanExtra("fromHomeAction", false)) {
			result = true;
		} else {
			// Categories may be null, and the resulting NullPointerException is caught so the
			// result stays false; isLauncherCategory handles it the same way.
			try {
				result = intent.getCategories().contains(Intent.CATEGORY_LAUNCHER);
			} catch(NullPointerException e) {
				// Not launched from home
			}
		}
		return result;
	}

	
	public static boolean isProBuild(Context context) {
		return context.getPackageName().equals("com.jalnovia.formulae.pro");
	}
	
	public static boolean isLauncherCategory(Activity activity) {
		boolean result = false;
		try {
			result = activity.getIntent().getCategories().contains(Intent.CATEGORY_LAUNCHER);
		} catch(NullPointerException e) {
			// Not category LAUNCHER
		}
		return result;
	}	
}
