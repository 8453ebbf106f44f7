/*
 * Button handler that cancels the dialog it belongs to and does nothing else.
 */
package com.jalnovia.formulae.lib;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
	}
}
