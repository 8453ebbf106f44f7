/*
 * Holds the preferences XML resource id as a fixed integer constant.
 */
package com.jalnovia.formulae.lib;

public final class ResIds {
         
    public static final int preferencesXmlId = 2130968577;

}
