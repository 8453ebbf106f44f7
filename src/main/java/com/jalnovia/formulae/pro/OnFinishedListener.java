package com.jalnovia.formulae.pro;

/**
 * Implemented by the activity hosting a {@link CustomEquationFragment}; called
 * once the fragment has finished saving or has been cancelled.
 *
 */

public interface OnFinishedListener {
	
	/**
	 * Called after a save or cancel whenever the fragment is not refreshing a list in place.
	 */
	public void onFinished();
	
}
