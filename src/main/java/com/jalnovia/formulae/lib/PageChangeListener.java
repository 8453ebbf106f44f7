/*
 * Reacts to page changes of the help pager only when its PagerDialogFragment is shown as a dialog.
 * It then puts the page's title on the dialog and shows the footer view on position 3 only, hiding
 * it on every other page.
 */
package com.jalnovia.formulae.lib;

import android.support.v4.view.ViewPager;
import android.view.View;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {

	private PagerDialogFragment fragment;

	public PageChangeListener(PagerDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		if (fragment.showsAsDialog) {
			fragment.getDialog().setTitle(PagerDialogFragment.getPageTitleId(position));
			// Position 3 is the fourth page.
			if (position == 3) {
				fragment.getDialog().findViewById(ViewIds.footer).setVisibility(View.VISIBLE);
			} else {
				fragment.getDialog().findViewById(ViewIds.footer).setVisibility(View.GONE);
			}
		}
	}
}
