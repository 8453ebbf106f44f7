/*
 * Wraps calls on an activity's platform ActionBar: setting or changing the title and subtitle,
 * hiding the home icon and title, and toggling the up affordance. The static initialiser runs
 * checkAvailable, so the class cannot be initialised where the ActionBar class is missing.
 */
package com.jalnovia.formulae.reflection;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * A class to support Android 3.0+ users with more appropriate option bars. Methods here make attempts at operations that will
 * succeed if they can be done.
 */
public class ABReflect {

	static {
		// Loading fails here, with the lookup failure wrapped, before any method can reach
		// ActionBar.
		checkAvailable();
	}

	public static void checkAvailable() {
		try {
			Class.forName("android.app.ActionBar");
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	public static void placeTitleInBar(FragmentActivity a, int titleId, int tvID) {
		placeTitleInBar(a, titleId, 0, tvID);
	}

	public static void placeTitleInBar(FragmentActivity a, int titleId, int subtitleId, int tvId) {
		ActionBar ab = a.getActionBar();
		ab.setTitle(titleId);
		// Zero means no subtitle, so the three-argument overload leaves any existing subtitle
		// untouched.
		if (subtitleId != 0) {
			ab.setSubtitle(subtitleId);
		}
		// A nonzero id names a view in the activity that is hidden. If findViewById finds no such
		// view, this line throws a NullPointerException.
		if (tvId != 0) {
			a.findViewById(tvId).setVisibility(View.GONE);
		}
	}

	public static void removeTitle(FragmentActivity a) {
		final ActionBar actionBar = a.getActionBar();
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
	}

	public static void changeTitle(Activity a, String title) {
		ActionBar ab = a.getActionBar();
		ab.setTitle(title);
	}

	public static void setHomeAsUp(Activity a, boolean enabled) {
		ActionBar ab = a.getActionBar();
		ab.setDisplayHomeAsUpEnabled(enabled);
	}
}
