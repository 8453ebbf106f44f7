/*
 * On the button, stores the EditText's text as "deflang" in the private "internalprefs" file of
 * the host's activity, committing synchronously, then dismisses the dialog; empty input is stored
 * as an empty string.
 */
package com.jalnovia.formulae.lib;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;

final class SaveLanguageListener implements DialogInterface.OnClickListener {
	private final EditText input;
    private AlertDialogFragment host;
    
	SaveLanguageListener(AlertDialogFragment host, EditText text) {
		this.host = host;
		input = text;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		SharedPreferences prefs = host.activity.getSharedPreferences("internalprefs", 0);
		prefs.edit().putString("deflang", input.getText().toString()).commit();
		dialog.dismiss();
	}
}
