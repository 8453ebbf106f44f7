/*
 * Cancels the dialog, then finishes the activity held by the host AlertDialogFragment, so the
 * button closes the whole screen.
 */
package com.jalnovia.formulae.lib;

import android.content.DialogInterface;

final class CancelAndFinishListener implements DialogInterface.OnClickListener {
	private AlertDialogFragment host;
	
	CancelAndFinishListener(AlertDialogFragment host) {
		this.host = host;
	}
		
	@Override
	public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        host.activity.finish();
	}
}
