/*
 * A plain view click handler; the fragment's getDialog() must return a dialog when the click
 * arrives, or the dismiss call fails.
 */
package com.jalnovia.formulae.lib;

import android.view.View;

/**
 * Dismisses the dialog of the owning fragment.
 */
final class DismissClickListener implements View.OnClickListener {

	private PagerDialogFragment fragment;

	DismissClickListener(PagerDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.getDialog().dismiss();
	}
}
