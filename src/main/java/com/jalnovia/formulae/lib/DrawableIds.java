/*
 * Exposes the four help-page images as static final ids copied from R.drawable, so lib code
 * reaches them without the pro R class.
 */
package com.jalnovia.formulae.lib;

import com.jalnovia.formulae.pro.R;

/**
 * Drawable ids of the help pages' images.
 */
public final class DrawableIds {
    public static final int pageFourImage = R.drawable.help_page_four;
    public static final int pageOneImage = R.drawable.help_page_one;
    public static final int pageThreeImage = R.drawable.help_page_three;
    public static final int pageTwoImage = R.drawable.help_page_two;
}
