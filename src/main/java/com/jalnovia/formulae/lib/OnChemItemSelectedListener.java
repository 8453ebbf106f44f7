package com.jalnovia.formulae.lib;

/**
 * Implemented by activities hosting ChemMenuListFragment. onAttach enforces this.
 */
public interface OnChemItemSelectedListener {
	public void onChemItemSelected(int menu, int position, String name);
}
