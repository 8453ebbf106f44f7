/*
 * Pages through the group names held in the static list GroupPager.groupNames, which gives both
 * the page count and each page's title. Each page is a new CompoundDetailFragment whose "key"
 * argument is the group name at that position.
 */
package com.jalnovia.formulae.lib;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalnovia.formulae.detail.CompoundDetailFragment;
import com.viewpagerindicator.TitleProvider;

public class GroupPagerAdapter extends FragmentPagerAdapter implements TitleProvider {

	public GroupPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public String getTitle(int position) {
		return GroupPager.groupNames.get(position);
	}

	public int getCount() {
		return GroupPager.groupNames.size();
	}

	public Fragment getItem(int i) {
		Fragment f = new CompoundDetailFragment();
		Bundle b = new Bundle();
		b.putString("key", GroupPager.groupNames.get(i));
		f.setArguments(b);
		return f;
	}

}
