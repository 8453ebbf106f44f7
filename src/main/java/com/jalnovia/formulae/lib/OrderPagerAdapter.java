/*
 * Fragment pager whose titles come from the orderTitles string array resource, which the
 * constructor puts in place of the built-in defaults. The page count is that array's length, and
 * each page is a new ArrayTextFragment given its position.
 */
package com.jalnovia.formulae.lib;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalnovia.formulae.detail.ArrayTextFragment;
import com.viewpagerindicator.TitleProvider;

final class OrderPagerAdapter extends FragmentPagerAdapter implements TitleProvider {

	private PagerFragment fragment;
	private String[] titles = {
			"0th order",
			"1st order",
			"2nd order",
	};

	public OrderPagerAdapter(PagerFragment fragment, FragmentManager fm) {
		super(fm);
		this.fragment = fragment;
		// Reads resources through getActivity(), so the fragment must already be attached when the
		// adapter is built.
		titles = fragment.getActivity().getResources().getStringArray(ChoiceIds.orderTitles);
	}

	public String getTitle(int position) {
		return titles[position];
	}

	public int getCount() {
		return titles.length;
	}

	public Fragment getItem(int i) {
		return new ArrayTextFragment(i);
	}

}
