package com.jalnovia.formulae.lib;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens the system's manage-applications screen from a Preferences dialog.
 */
final class ManageAppsPreferencesClickListener implements DialogInterface.OnClickListener {
	private Preferences host;

	ManageAppsPreferencesClickListener(Preferences host) {
		this.host = host;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		host.startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
	}
}
