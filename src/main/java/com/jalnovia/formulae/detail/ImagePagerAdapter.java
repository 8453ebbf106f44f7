package com.jalnovia.formulae.detail;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Pager of exactly two images taken from ImagePagerFragment's imageNames array.
 */
public final class ImagePagerAdapter extends android.support.v4.view.PagerAdapter 
{
	private ImagePagerFragment imageSource = null;
	
	public ImagePagerAdapter(ImagePagerFragment source)
	{
		super();
		imageSource = source;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager)container).removeView((View)object);
	}

	@Override
	public void finishUpdate(View container) {
		
	}

	@Override
	public int getCount() {
		// Fixed at two, so pages must hold at least two entries.
		return 2;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// Create and initialise the image view
		ImageView v = new ImageView(container.getContext());
		v.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		v.setBackgroundColor(0);
		v.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		
		// Pages show the stored images in reverse order; load the
		// corresponding image scaled
		int imageIndex = (position == 0) ? 1 : 0;
		// Order is reversed: page 0 shows imageNames[1] and page 1 shows imageNames[0]. Both are loaded
		// through loadScaledImage with 200.
		v.setImageBitmap(imageSource.imageLoader.loadScaledImage(imageSource.imageNames[imageIndex], 
				200));
		
		((ViewPager)container).addView(v);
		return v;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page object is its ImageView, so an identity comparison is enough.
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {

	}
}
