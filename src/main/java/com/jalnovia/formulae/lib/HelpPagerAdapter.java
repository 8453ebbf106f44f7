/*
 * Builds the help pager's pages as inflated views, reading initialFlag and showsAsDialog from the
 * owning PagerDialogFragment. Each page gets a title (hidden in dialog mode), a text chosen by
 * position, and an image on the first four positions only.
 */
package com.jalnovia.formulae.lib;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class HelpPagerAdapter extends PagerAdapter {
	private PagerDialogFragment fragment;
	private LayoutInflater inflater;

	public HelpPagerAdapter(PagerDialogFragment fragment, LayoutInflater inflater) {
		super();
		this.fragment = fragment;
		this.inflater = inflater;
	}

	@Override
	public void destroyItem(View container, int position, Object view) {
		((ViewPager)container).removeView((View)view);
	}

	@Override
	public int getCount() {
		// Five pages when initialFlag is set and six otherwise, so the sixth text page can appear
		// only in the second case.
		return fragment.initialFlag ? 5 : 6;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View page = null;

		page = inflater.inflate(LayoutIds.helpPageLayout, null);
		if (fragment.showsAsDialog) {
			// In dialog mode, PageChangeListener puts the title on the dialog itself, so the
			// in-page title is hidden.
			page.findViewById(ViewIds.pageTitle).setVisibility(View.GONE);
		} else {
			((TextView)page.findViewById(ViewIds.pageTitle))
					.setText(PagerDialogFragment.getPageTitleId(position));
		}
		TextView pageText = (TextView)page.findViewById(ViewIds.pageText);
		int textId;
		switch (position) {
			case 0 :
				textId = StringIds.pageOneText;
				break;
			case 1 :
				textId = StringIds.pageTwoText;
				break;
			case 2 :
				textId = StringIds.pageThreeText;
				break;
			case 3 :
				textId = StringIds.pageFourText;
				break;
			case 4 :
				textId = StringIds.pageFiveText;
				break;
			// Every position from 5 up gets the sixth text.
			default :
				textId = StringIds.pageSixText;
				break;
		}
		pageText.setText(textId);
		int imageId;
		switch (position) {
			case 0 :
				imageId = DrawableIds.pageOneImage;
				break;
			case 1 :
				imageId = DrawableIds.pageTwoImage;
				break;
			case 2 :
				imageId = DrawableIds.pageThreeImage;
				break;
			case 3 :
				imageId = DrawableIds.pageFourImage;
				break;
			default :
				imageId = -1;
				break;
		}
		// Positions 4 and above have no image, so the image view is hidden rather than left blank.
		if (imageId == -1) { // no image for this one
			page.findViewById(ViewIds.pageImage).setVisibility(View.GONE);
		} else {
			((ImageView)page.findViewById(ViewIds.pageImage))
					.setImageResource(imageId);
		}
		((ViewPager)container).addView(page, 0);
		return page;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// A page is identified by its own view, because instantiateItem returns the view it added.
		return view == object;
	}

}
