/*
 * Callback that reports a chosen equation by its name and equation text.
 */
package com.jalnovia.formulae.lib;

public interface OnEquationSelectedListener {
	public void onEquationSelected(String name, String eqn);
}
