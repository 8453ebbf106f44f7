/*
 * Holds menu resource ids for this package as fixed integer literals, plus one taken from the pro
 * package's generated R class.
 */
package com.jalnovia.formulae.lib;

/**
 * 
 * Streamlined resource IDs
 *
 */

public final class ResourceIds {
    
    public static final int firstId    = 2131623939;
    public static final int toggleMenu = 2131623940;
    public static final int thirdId    = 2131623942;
    public static final int hostMenu   = 2131623943;
    public static final int equationMenu = com.jalnovia.formulae.pro.R.menu.equation;
    
}
