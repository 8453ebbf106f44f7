/*
 * Holds three fixed integer ids for the raw HTML resources that the dialogs load.
 */
package com.jalnovia.formulae.lib;

public class RawResourceIds {
	public static final int helpHtmlId;
	public static final int aboutHtmlId;
	public static final int manageAppsHtmlId;

	static {
		helpHtmlId = 2131034112;
		aboutHtmlId = 2131034113;
		manageAppsHtmlId = 2131034114;
	}
}
