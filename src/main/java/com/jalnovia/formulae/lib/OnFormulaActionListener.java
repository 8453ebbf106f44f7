/*
 * Callback that receives a page, a position and a name for a formula action.
 */
package com.jalnovia.formulae.lib;

public interface OnFormulaActionListener {
    public void onFormulaAction(int page, int position, String name);
}
