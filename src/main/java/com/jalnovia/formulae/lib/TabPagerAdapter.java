/*
 * Supplies pager pages and their titles: the constructor swaps the default titles for a
 * string-array resource, the count is that array's length, and each requested position gets a new
 * HtmlTextFragment for that index.
 */
package com.jalnovia.formulae.lib;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalnovia.formulae.detail.HtmlTextFragment;
import com.viewpagerindicator.TitleProvider;

final class TabPagerAdapter extends FragmentPagerAdapter implements TitleProvider {

	private String titles[] = { "Internal", "Enthalpy", "Helmholtz", "Gibbs" };
    private PagerFragment host;

	public TabPagerAdapter(PagerFragment host, FragmentManager mgr) {
            super(mgr);
            this.host = host;
            // host.getActivity() must be non-null here, so the adapter must be built after the
            // fragment is attached.
            titles = host.getActivity().getResources().getStringArray(ChoiceIds.pageTitles);
	}

        @Override
	public final String getTitle(int position) {
            return titles[position];
	}

    @Override
	public final int getCount() {
            return titles.length;
    }

    @Override
	public final Fragment getItem(int position) {
        return new HtmlTextFragment(position);
    }
}
