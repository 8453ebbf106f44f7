package com.jalnovia.formulae.lib;

import android.content.Context;
import android.net.Uri;

/**
 * Rewrite an Intent Uri at runtime from pro to free if we are running the free
 * version.
 */
public final class UriRewriter {

	public static Uri rewriteUri(final Uri uri, final Context c) {
		final String pkg = c.getApplicationInfo().packageName;
		// Any package name containing "pro" counts as the pro build.
		boolean isPro = pkg.contains("pro");

		// Don't rewrite if this the pro build
		if (isPro) {
			return uri;		
		}

		return Uri.parse(uri.toString().replace(".pro/", "/"));		
	}

}
