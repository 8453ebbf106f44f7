/*
 * Forwards a Cancel button click to its CustomEquationFragment's finishEditing, which requeries
 * the list in dual pane or notifies the host activity.
 */
package com.jalnovia.formulae.pro;

import android.view.View;

/**
 * Cancel button OnClickListener
 *
 */

final class CancelClickListener implements View.OnClickListener {

	private CustomEquationFragment fragment;
	
	CancelClickListener(CustomEquationFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View v) {
		fragment.finishEditing();
	}

}
