/*
 * Opens topic 4 and then its row 1, follows the started activity and checks the harmonic
 * oscillator's name, formula and description. It also checks a two-page picture pager whose pages
 * both hold loaded bitmaps, and that the circle indicator moves that pager.
 */
package com.jalnovia.formulae.pro;

import static com.jalnovia.formulae.pro.AppDriver.follow;
import static com.jalnovia.formulae.pro.AppDriver.startHost;
import static com.jalnovia.formulae.pro.AppDriver.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.viewpagerindicator.CirclePageIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A quantum chemistry row opens the image pager. */
@RunWith(RobolectricTestRunner.class)
public class ImagePagerTest {

    @Test
    public void quantumRowShowsTextAndTwoPicturesWithDots() {
        Host host = startHost();
        // Topic row 4, then item row 1, leads to the harmonic oscillator shown below.
        tapRow(host, 4);
        tapRow(host, 1);
        Activity view = follow(host);
        assertEquals("Harmonic oscillator", text(view, R.id.pager_name));
        assertEquals("Ev = (v + 1/2)ħω", text(view, R.id.pager_formula));
        assertEquals("Evenly spaced vibrational energy levels.", text(view, R.id.pager_description));

        ViewPager pager = (ViewPager) view.findViewById(R.id.image_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // Both pages exist as children, so each bitmap can be checked without paging.
        assertEquals(2, pager.getChildCount());
        for (int page = 0; page < 2; page++) {
            ImageView picture = (ImageView) pager.getChildAt(page);
            assertNotNull(((BitmapDrawable) picture.getDrawable()).getBitmap());
        }
        // the dots throw "ViewPager has not been bound" unless bound to the picture pager
        ((CirclePageIndicator) view.findViewById(R.id.page_indicator)).setCurrentItem(1);
        // The indicator's setCurrentItem(1) must move the picture pager itself to page 1.
        assertEquals(1, pager.getCurrentItem());
    }

    private static String text(Activity view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
