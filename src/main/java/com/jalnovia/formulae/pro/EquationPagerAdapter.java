/*
 * Builds the two pages of the custom equation form for the editor's ViewPager. It inflates each
 * page and binds the page's EditText fields onto the owning CustomEquationFragment, so save and
 * loadEquation can reach every field whichever page is visible. Each page view is its own key in
 * the pager, and no pager state is saved or restored.
 */
package com.jalnovia.formulae.pro;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

/**
 * 
 * Splits the custom equation form into two pages managed by a {@link ViewPager}.
 * 
 *
 */

final class EquationPagerAdapter extends PagerAdapter {
	
	private CustomEquationFragment fragment;
	
	EquationPagerAdapter(CustomEquationFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void destroyItem(View collection, int position, Object view) {
		((ViewPager) collection).removeView((View)view);
	}

	@Override
	public final void finishUpdate(View container) { }
	
	@Override
	public final int getCount() {
		// The page count is the fragment's static pageCount, 2; any position other than 0 gets the
		// second page.
		return CustomEquationFragment.pageCount;
	}

	@Override
	public final Object instantiateItem(View container, int position) {
		
		View v;
		
		if(position == 0)
		{
			v = fragment.activity.getLayoutInflater().inflate(R.layout.custom_add_page_1, null);
			
			// Bind the layout's elements to variables in parent for managing across two pages
			fragment.nameField = (EditText)v.findViewById(R.id.cust_name);
			fragment.equationField = (EditText)v.findViewById(R.id.cust_eqn);
			fragment.variablesField = (EditText)v.findViewById(R.id.cust_var);
			
			fragment.nameField.addTextChangedListener(new RequiredFieldWatcher(fragment, fragment.nameField));
			fragment.equationField.addTextChangedListener(new RequiredFieldWatcher(fragment, fragment.equationField));
			fragment.variablesField.addTextChangedListener(new RequiredFieldWatcher(fragment, fragment.variablesField));
		}
		else
		{
			v = fragment.activity.getLayoutInflater().inflate(R.layout.custom_add_page_2, null);
			fragment.infoField = (EditText)v.findViewById(R.id.cust_info);
			fragment.plainField = (EditText)v.findViewById(R.id.cust_plain);
			
			// Means we're editing an equation
			if (fragment.editing)
			{
				// loadEquation also fills the name, equation and variables fields, so the position
				// 0 page must already have been instantiated and bound when this runs.
				fragment.loadEquation(fragment.getArguments().getString("edit"));
			} 
		}

		((ViewPager) container).addView(v, 0);
        return v;
	}
	
	@Override
	public final boolean isViewFromObject(View view, Object obj) {
		// Identity comparison works because instantiateItem returns the inflated view itself as
		// the key.
		return view == obj;
	}
	
	@Override
	public final void restoreState(Parcelable state, ClassLoader loader) { }

	@Override
	public final Parcelable saveState() {
		return null;
	}

	@Override
	public final void startUpdate(View container) { }
}
