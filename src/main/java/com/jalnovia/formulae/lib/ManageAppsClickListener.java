package com.jalnovia.formulae.lib;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens the system's manage-applications screen from a dialog of the given activity.
 */
final class ManageAppsClickListener implements DialogInterface.OnClickListener {
	private Context context;

	ManageAppsClickListener(Context context) {
		this.context = context;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		context.startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
	}
}
