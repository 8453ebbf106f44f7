/*
 * Hosts a title-indicated ViewPager whose adapter depends on the "key" argument: 0 selects
 * TabPagerAdapter and 1 selects OrderPagerAdapter. It looks up the pager and the indicator in the
 * activity's layout, and starts a ResultTask on itself only when the pager is found there.
 */
package com.jalnovia.formulae.lib;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.viewpagerindicator.TitlePageIndicator;

public class PagerFragment extends Fragment {
	ViewPager pager;
	FragmentPagerAdapter adapter;
	TitlePageIndicator indicator;

	public static PagerFragment newInstance(int key) {
		Bundle b = new Bundle();
		b.putInt("key", key);
		PagerFragment f = new PagerFragment();
		f.setArguments(b);
		return f;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		int key = getArguments().getInt("key", 0);
		pager = (ViewPager)getActivity().findViewById(ViewIds.pager);
		// Any other key leaves adapter null.
		if (key == 0) {
			adapter = new TabPagerAdapter(this, getFragmentManager());
		} else if (key == 1) {
			adapter = new OrderPagerAdapter(this, getFragmentManager());
		}
		indicator = (TitlePageIndicator)getActivity().findViewById(
				ViewIds.indicator);
		if (pager != null) {
			new ResultTask(this).execute();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Returns no view when there is no container to attach it to.
		return (container == null) ? null : inflater.inflate(
				LayoutIds.pagerLayout, container, false);
	}

}
