package com.jalnovia.formulae.lib;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;

/**
 * Opens the app's store page. This.dialog is the owning fragment, not the clicked DialogInterface.
 */
final class MarketClickListener implements DialogInterface.OnClickListener {
	private AlertDialogFragment dialog;

	MarketClickListener(AlertDialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			Intent market = new Intent(Intent.ACTION_VIEW).setData(Uri
					.parse("market://details?id=com.example.labtech"));
			this.dialog.startActivity(market);
		} catch (ActivityNotFoundException anfe) {
			DialogFragment errorDialog;
			errorDialog = AlertDialogFragment.newInstance(19);
			errorDialog.show(this.dialog.getFragmentManager(), "dialog");
		}		
	}
}
