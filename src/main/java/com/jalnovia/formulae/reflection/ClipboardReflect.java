/*
 * Copies labelled plain text onto the system clipboard as the primary clip. The static block stops
 * the class from initialising where ClipData is absent.
 */
package com.jalnovia.formulae.reflection;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardReflect {

	// Fails class initialisation when ClipData is not available
	static {
		try {
			Class.forName("android.content.ClipData");
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Calling it only forces class initialisation, which throws when ClipData is absent.
	 */
	public static void checkAvailable() {
	}

	public static void sendToClip(String label, String text, Activity a) {
		ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
		clip.setPrimaryClip(ClipData.newPlainText(label, text));
	}
}
