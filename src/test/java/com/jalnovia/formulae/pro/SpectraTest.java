/*
 * Opens each spectra list through Host: row 5 of the main list, then row 2, 3 or 4. It counts the
 * bond groups in each list, reads one child row of the IR C=O group, and clicks children to check
 * which compound detail opens: over the list on a normal screen, in the content frame on a large
 * one. clickChild expands the group and clicks the child at its flat position, as a tap on the
 * list would. idle then runs queued work before the asserts.
 */
package com.jalnovia.formulae.pro;

import static com.jalnovia.formulae.pro.AppDriver.follow;
import static com.jalnovia.formulae.pro.AppDriver.fragmentIn;
import static com.jalnovia.formulae.pro.AppDriver.idle;
import static com.jalnovia.formulae.pro.AppDriver.startHost;
import static com.jalnovia.formulae.pro.AppDriver.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.jalnovia.formulae.detail.CompoundDetailFragment;
import com.jalnovia.formulae.detail.SpectrumListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The IR, proton NMR and carbon NMR lists; a child opens its functional group. */
@RunWith(RobolectricTestRunner.class)
public class SpectraTest {

    @Test
    public void spectraListsGroupByBondAndChildOpensGroupOverTheList() {
        // bonds with values: IR all five, proton NMR all but C=O, carbon NMR C=O and C-O
        int[] bonds = { 5, 4, 2 };
        HostView ir = null;
        // Counting down makes the last pass type 0, so ir is left holding the IR list.
        for (int type = 2; type >= 0; type--) {
            HostView view = (HostView) follow(startHostOnSpectra(2 + type));
            assertTrue(fragmentIn(view, R.id.viewFrame) instanceof SpectrumListFragment);
            assertEquals(bonds[type], list(view).getExpandableListAdapter().getGroupCount());
            ir = view;
        }
        // the IR list: C=O holds four children, the ketone among them
        ExpandableListAdapter adapter = list(ir).getExpandableListAdapter();
        int carbonyl = group(adapter, "C=O");
        assertEquals(4, adapter.getChildrenCount(carbonyl));
        // Child 1 of the C=O group; passing the list as parent lets the row inflate with its real
        // layout parameters.
        View ketone = adapter.getChildView(carbonyl, 1, false, null, list(ir));
        assertEquals("Ketone C=O", text(ketone, R.id.spectrumChildName));
        assertEquals("1705-1725 cm\u207B\u00B9", text(ketone, R.id.spectrumChildValue));
        assertEquals("Strong, sharp", text(ketone, R.id.spectrumChildInfo));

        // Clicking the ketone child puts its compound detail in contentFrame while the list stays
        // in viewFrame.
        clickChild(ir, carbonyl, 1);
        assertEquals("Ketone", text(ir.findViewById(R.id.contentFrame), R.id.compoundName));
        // Back must close the detail and not the activity: the asserts below check that Host is
        // not finishing, contentFrame is empty, and viewFrame still holds the list.
        ir.onBackPressed();
        idle();
        assertFalse(ir.isFinishing());
        assertNull(fragmentIn(ir, R.id.contentFrame));
        assertTrue(fragmentIn(ir, R.id.viewFrame) instanceof SpectrumListFragment);
    }

    @Test
    @Config(qualifiers = "large")
    public void dualPaneChildOpensGroupInDetailPane() {
        // Row 3 is proton NMR; with the large qualifier the list is placed in contentFrame rather
        // than viewFrame.
        Host host = startHostOnSpectra(3);
        assertTrue(fragmentIn(host, R.id.contentFrame) instanceof SpectrumListFragment);
        ExpandableListAdapter proton = list(host).getExpandableListAdapter();
        clickChild(host, group(proton, "O-H"), 1);
        // The click replaces the list in that same frame with the detail for the second O-H child.
        assertTrue(fragmentIn(host, R.id.contentFrame) instanceof CompoundDetailFragment);
        assertEquals("Carboxylic acid", text(host.findViewById(R.id.contentFrame), R.id.compoundName));
    }

    private static Host startHostOnSpectra(int row) {
        Host host = startHost();
        tapRow(host, 5);
        tapRow(host, row);
        return host;
    }

    private static ExpandableListView list(FragmentActivity activity) {
        return (ExpandableListView) activity.findViewById(R.id.spectraList);
    }

    /**
     * Scans the group headers linearly for an exact text1 match; if none matches, it throws an
     * AssertionError naming the bond instead of returning an index.
     */
    private static int group(ExpandableListAdapter adapter, String bond) {
        for (int i = 0; i < adapter.getGroupCount(); i++)
            if (bond.equals(text(adapter.getGroupView(i, false, null, null), android.R.id.text1)))
                return i;
        throw new AssertionError("no group " + bond);
    }

    /**
     * Expands the group first, because a child has a flat list position only while its group is
     * expanded. With only that group expanded, child 1 of group g sits at flat position g + 2.
     */
    private static void clickChild(FragmentActivity activity, int group, int child) {
        ExpandableListView list = list(activity);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        list.expandGroup(group);
        View row = adapter.getChildView(group, child, false, null, list);
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        // performItemClick is routed to the list's child-click handling, as a real tap would be.
        list.performItemClick(row, flat, adapter.getChildId(group, child));
        // Runs the fragment work that the click queued before the caller checks the frames.
        idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
