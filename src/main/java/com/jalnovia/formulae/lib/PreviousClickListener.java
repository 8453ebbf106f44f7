package com.jalnovia.formulae.lib;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Moves the help pager of the owning fragment's dialog back one page.
 */
final class PreviousClickListener implements View.OnClickListener {

	private PagerDialogFragment fragment;

	PreviousClickListener(PagerDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		ViewPager pager = (ViewPager) fragment.getDialog().findViewById(ViewIds.helpPager);
		pager.setCurrentItem(pager.getCurrentItem() - 1);
	}
}
