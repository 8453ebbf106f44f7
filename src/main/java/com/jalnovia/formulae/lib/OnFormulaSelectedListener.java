/*
 * Callback that reports a selected formula by menu, position and name.
 */
package com.jalnovia.formulae.lib;

public interface OnFormulaSelectedListener {
	public void onFormulaSelected(int menu, int position, String name);
}
