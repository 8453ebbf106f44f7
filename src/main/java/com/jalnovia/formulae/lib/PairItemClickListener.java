/*
 * Turns a tapped two-line row into an equation selection: the title comes from text1, the formula
 * from text2, and both go to the owner's listener with the formula first. The row must contain
 * TextViews with both ids.
 */
package com.jalnovia.formulae.lib;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Member class to handle clicks on items in the search results list
 * @see SearchResultsFragment
 */
final class PairItemClickListener implements AdapterView.OnItemClickListener {
	
	private SearchResultsFragment owner;

	PairItemClickListener(SearchResultsFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
        TextView tv = (TextView) view.findViewById(android.R.id.text1);
        String title = (String) tv.getText();
        
        tv = (TextView) view.findViewById(android.R.id.text2);
        String formula = (String) tv.getText();
        
        owner.listener.onEquationSelected(formula, title);
	}
}
