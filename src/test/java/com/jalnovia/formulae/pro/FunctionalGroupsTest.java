/*
 * Drives the functional-group topic, row 0 of the host's main list, and checks that the list and
 * the grid both show the six group names in the same order. The first test switches list to grid
 * and back with the toggle menu item. It then taps the fourth group and follows the started
 * GroupPager, reading page 3 through its page fragment's tag. The second test turns on the
 * "gridView" preference before start on a large screen, so the grid shows at once and a tap fills
 * the content pane with a CompoundDetailFragment. The labels and text helpers read freshly built
 * adapter rows.
 */
package com.jalnovia.formulae.pro;

import static com.jalnovia.formulae.pro.AppDriver.follow;
import static com.jalnovia.formulae.pro.AppDriver.fragmentIn;
import static com.jalnovia.formulae.pro.AppDriver.listIn;
import static com.jalnovia.formulae.pro.AppDriver.optionsMenu;
import static com.jalnovia.formulae.pro.AppDriver.startHost;
import static com.jalnovia.formulae.pro.AppDriver.tapMenu;
import static com.jalnovia.formulae.pro.AppDriver.tapRow;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.TextView;

import com.jalnovia.formulae.detail.CompoundDetailFragment;
import com.jalnovia.formulae.lib.ChemMenuListFragment;
import com.jalnovia.formulae.lib.GridFragment;
import com.jalnovia.formulae.lib.GroupPager;
import com.viewpagerindicator.TitleProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Functional groups as list or grid, then the group pager or the compound detail. */
@RunWith(RobolectricTestRunner.class)
public class FunctionalGroupsTest {

    /**
     * Both the list and the grid must give exactly these six names in this order.
     */
    private static final String[] GROUPS = { "Alcohol", "Aldehyde", "Amine", "Carboxylic acid",
            "Ester", "Ketone" };

    @Test
    public void listTogglesToGridAndTapOpensGroupPager() {
        Host host = startHost();
        // Row 0 of the main menu opens the functional-group list that every later assertion reads.
        tapRow(host, 0);
        assertArrayEquals(GROUPS, labels(listIn(host).getListView(), android.R.id.text1));
        // The toggle must be offered before it is tapped, since tapMenu goes through this item.
        assertNotNull(optionsMenu(host).findItem(R.id.menu_toggle));

        tapMenu(host, R.id.menu_toggle);
        assertTrue(fragmentIn(host, R.id.menuFrame) instanceof GridFragment);
        // The toggle stays in the menu in grid mode, which lets the second tap below switch back
        // to the list.
        assertNotNull(optionsMenu(host).findItem(R.id.menu_toggle));
        assertArrayEquals(GROUPS, labels((GridView) host.findViewById(R.id.gridView), R.id.gridLabel));
        tapMenu(host, R.id.menu_toggle);
        assertTrue(fragmentIn(host, R.id.menuFrame) instanceof ChemMenuListFragment);

        // Position 3 is "Carboxylic acid" in GROUPS, so the pager must open on page 3 under that
        // title.
        tapRow(host, 3);
        Activity pager = follow(host);
        assertTrue(pager instanceof GroupPager);
        ViewPager viewPager = (ViewPager) pager.findViewById(R.id.viewPagerId);
        assertEquals(3, viewPager.getCurrentItem());
        assertEquals("Carboxylic acid", ((TitleProvider) viewPager.getAdapter()).getTitle(3));
        // The page fragment is looked up by the "android:switcher:<pager id>:<position>" tag under
        // which the support FragmentPagerAdapter files its pages, so here position 3 gives the
        // Carboxylic acid page.
        View page = ((GroupPager) pager).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPagerId + ":3").getView();
        assertEquals("Carboxylic acid", text(page, R.id.compoundName));
        assertEquals("R-COOH", text(page, R.id.compoundColumn2));
    }

    @Test
    @Config(qualifiers = "large")
    public void gridSettingShowsGridAndTapShowsCompoundDetail() {
        // commit writes the setting synchronously, so the host reads grid mode when it first
        // builds the list.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("gridView", true).commit();
        Host host = startHost();
        tapRow(host, 0);
        GridView grid = (GridView) host.findViewById(R.id.gridView);
        assertArrayEquals(GROUPS, labels(grid, R.id.gridLabel));

        // Position 5 is "Ketone" in GROUPS and is passed as both position and id, with a freshly
        // built row as the clicked view.
        grid.performItemClick(grid.getAdapter().getView(5, null, grid), 5, 5);
        AppDriver.idle();
        assertTrue(fragmentIn(host, R.id.contentFrame) instanceof CompoundDetailFragment);
        View detail = host.findViewById(R.id.contentFrame);
        assertEquals("Ketone", text(detail, R.id.compoundName));
        assertEquals("Propanone, CH3COCH3", text(detail, R.id.compoundColumn5));
    }

    /**
     * Each row is built with getView(i, null, list), so no recycled view is reused and every label
     * comes from its own position; an empty adapter gives an empty array.
     */
    private static String[] labels(AbsListView list, int labelId) {
        String[] out = new String[list.getAdapter().getCount()];
        for (int i = 0; i < out.length; i++)
            out[i] = text(list.getAdapter().getView(i, null, list), labelId);
        return out;
    }

    /**
     * Fails the test with an exception if the id is absent or is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
