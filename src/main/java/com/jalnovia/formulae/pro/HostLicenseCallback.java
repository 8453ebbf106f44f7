/*
 * Receives licence check results for Host: a() does nothing beyond its finishing check, while b()
 * calls host.onLicenseDenied unless the activity is already finishing.
 */
package com.jalnovia.formulae.pro;

import com.android.vending.licensing.LicenseCheckerCallback;

final class HostLicenseCallback implements LicenseCheckerCallback {

	private Host host;
	
	HostLicenseCallback(Host host2) {
		host = host2;
	}
	
	@Override
	public final void a() {
		// Allow use
		if (host.isFinishing())
			return;
	}

	@Override
	public final void b() {
		// Don't allow use
		if (host.isFinishing())
			return;
		host.onLicenseDenied();
	}

}
