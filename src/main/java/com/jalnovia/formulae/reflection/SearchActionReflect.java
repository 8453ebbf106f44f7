/*
 * Binds the platform SearchView inside an ActionBarSherlock menu item to the calling activity's
 * searchable configuration, looked up through the SearchManager. The static block makes
 * initialisation fail where SearchView does not exist, and the empty checkAvailable lets callers
 * trigger that check.
 */
package com.jalnovia.formulae.reflection;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.widget.SearchView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

public class SearchActionReflect {

	// A very dodgy bit of reflection to include the new searchview if available
	static {
		try {
			Class.forName("android.widget.SearchView");
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	public static void checkAvailable() {
	}

	public static void setUpSearchView(Activity a, Menu m, MenuItem search) {
		SearchManager manager = (SearchManager) a.getSystemService(Context.SEARCH_SERVICE);
		// A null item, or an item without an action view, leaves everything unchanged.
		if (search != null) {
			SearchView searchView = (SearchView) search.getActionView();
			if (searchView != null) {
				searchView.setSearchableInfo(manager.getSearchableInfo(a.getComponentName()));
				searchView.setIconifiedByDefault(true);
			}
		}
	}
}
