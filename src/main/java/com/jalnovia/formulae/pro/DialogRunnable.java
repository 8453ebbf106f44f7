package com.jalnovia.formulae.pro;

import com.jalnovia.formulae.lib.AlertDialogFragment;

/**
 * Shows alert dialog 13 through the host's fragment manager unless disabled.
 *
 */

final class DialogRunnable implements Runnable {

	private Host host;
	private final boolean disabled;
	
	DialogRunnable(Host host2) {
		host = host2;
		disabled = false;
	}
	
	@Override
	public final void run() {
		// Any exception from building or showing the dialog is dropped, so run never throws to its
		// caller.
		try {
			if(!disabled)
				AlertDialogFragment.newInstance(13).show(Host.fragmentManager, "dialog");
		} catch(Exception e) { }
	}

}
