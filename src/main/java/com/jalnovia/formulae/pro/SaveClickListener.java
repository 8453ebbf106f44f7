/*
 * Forwards a Save button click to its CustomEquationFragment's save, which inserts or updates the
 * equation from the form fields.
 */
package com.jalnovia.formulae.pro;

import android.view.View;

/**
 * Save button OnClickListener
 * 
 */

final class SaveClickListener implements View.OnClickListener {

	private CustomEquationFragment fragment;
	
	SaveClickListener(CustomEquationFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View v) {
		fragment.save();
	}

}
