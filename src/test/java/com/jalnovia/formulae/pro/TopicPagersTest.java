/*
 * Opens the first row of topic 2 (the thermodynamic potentials pager) and of topic 1 (the rate-law
 * pager) from Host. It checks the page counts, the titles and the text on the pages, including one
 * subscript span. firstRowOfTopic taps the topic, then row 0, and returns the controller for the
 * started activity. openFirstRowOfTopic uses that activity as it is; rotatedFirstRowOfTopic
 * recreates it first, and page then reads the rebuilt pages by their FragmentPagerAdapter tags.
 */
package com.jalnovia.formulae.pro;

import static com.jalnovia.formulae.pro.AppDriver.followed;
import static com.jalnovia.formulae.pro.AppDriver.idle;
import static com.jalnovia.formulae.pro.AppDriver.startHost;
import static com.jalnovia.formulae.pro.AppDriver.tapRow;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.SubscriptSpan;
import android.view.View;
import android.widget.TextView;

import com.viewpagerindicator.TitlePageIndicator;
import com.viewpagerindicator.TitleProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The thermodynamic potentials pager and the rate-law pager. */
@RunWith(RobolectricTestRunner.class)
public class TopicPagersTest {

    @Test
    public void potentialsAndRateLawPagersShowTitledPages() {
        Activity thermo = openFirstRowOfTopic(2);
        ViewPager pager = pagerIn(thermo);
        // Four potentials; the title at index 3 is "Gibbs energy".
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("Gibbs energy", ((TitleProvider) pager.getAdapter()).getTitle(3));
        assertEquals("Internal energy, U", text(thermo, R.id.html_title));
        assertEquals("U = TS − pV + Σ μN", text(thermo, R.id.html_line_first));
        // Only the first line of the body is compared; the text after the first newline is
        // ignored.
        assertEquals("dU = T dS − p dV", text(thermo, R.id.html_body).split("\n")[0]);

        Activity rateLaw = openFirstRowOfTopic(1);
        pager = pagerIn(rateLaw);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("First order", ((TitleProvider) pager.getAdapter()).getTitle(1));
        TextView integrated = (TextView) rateLaw.findViewById(R.id.array_line_second);
        // The expected text is 15 characters long, so the range 0 to 15 below covers all of it,
        // and exactly one SubscriptSpan must lie within it.
        assertEquals("[A] = [A]0 - kt", integrated.getText().toString());
        assertEquals(1, ((Spanned) integrated.getText()).getSpans(0, 15, SubscriptSpan.class).length);
    }

    @Test
    public void pagesKeepTheirTextWhenTheScreenRotates() {
        Activity thermo = rotatedFirstRowOfTopic(2);
        // Page 1 must be rebuilt from saved state with its own title; finding it by tag proves the
        // fragment was restored at that position.
        assertEquals("Enthalpy, H", text(page(thermo, 1), R.id.html_title));

        Activity rateLaw = rotatedFirstRowOfTopic(1);
        assertEquals("Rate = k[A]", text(page(rateLaw, 1), R.id.array_line_first));
    }

    private static Activity openFirstRowOfTopic(int topic) {
        return firstRowOfTopic(topic).get();
    }

    /** Opens the row, then rotates: Android rebuilds the activity and its pages from saved state. */
    private static Activity rotatedFirstRowOfTopic(int topic) {
        // recreate destroys the activity and builds a new one from its saved state; idle lets the
        // restored fragments create their views before they are read.
        ActivityController<? extends Activity> controller = firstRowOfTopic(topic).recreate();
        idle();
        return controller.get();
    }

    private static ActivityController<? extends Activity> firstRowOfTopic(int topic) {
        Host host = startHost();
        tapRow(host, topic);
        // Row 0 of the topic's list is the pager screen.
        tapRow(host, 0);
        return followed(host);
    }

    /** The view of the pager's page at position, found as FragmentPagerAdapter tags it. */
    private static View page(Activity view, int position) {
        // For position 1 the tag is "android:switcher:" + R.id.pager + ":1". If no fragment
        // carries that tag, getView is called on null and throws.
        return ((FragmentActivity) view).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
    }

    /** The pager once ResultTask has given it its adapter and bound the title indicator. */
    private static ViewPager pagerIn(Activity view) {
        ViewPager pager = (ViewPager) view.findViewById(R.id.pager);
        // the indicator throws "ViewPager has not been bound" unless ResultTask bound it
        ((TitlePageIndicator) view.findViewById(R.id.indicator)).setCurrentItem(0);
        return pager;
    }

    private static String text(Activity view, int id) {
        return text(view.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
