/*
 * Under the "large" qualifier, checks that lists stay in the menu pane while each detail lands in
 * contentFrame. The first test walks a table of routes, given as section, optional topic row and
 * item row, and checks the class of the fragment that appears. The second adds a user equation
 * from the menu and saves it, then sees it displayed. It reopens it for editing through the list's
 * long-press action mode and cancels, which leaves the content pane empty while the host stays
 * open.
 */
package com.jalnovia.formulae.pro;

import static com.jalnovia.formulae.pro.AppDriver.fragmentIn;
import static com.jalnovia.formulae.pro.AppDriver.idle;
import static com.jalnovia.formulae.pro.AppDriver.selectSection;
import static com.jalnovia.formulae.pro.AppDriver.startHost;
import static com.jalnovia.formulae.pro.AppDriver.tapMenu;
import static com.jalnovia.formulae.pro.AppDriver.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnovia.formulae.detail.AminoAcidFragment;
import com.jalnovia.formulae.detail.ElementDetailFragment;
import com.jalnovia.formulae.detail.EquationDetailFragment;
import com.jalnovia.formulae.detail.FunctionListFragment;
import com.jalnovia.formulae.detail.ImagePagerFragment;
import com.jalnovia.formulae.detail.StructureFragment;
import com.jalnovia.formulae.detail.SubstanceDetailFragment;
import com.jalnovia.formulae.lib.PagerDialogFragment;
import com.jalnovia.formulae.lib.PagerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** On a large screen the lists stay on the left and each detail opens on the right. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "large")
public class LargeScreenTest {

    @Test
    public void detailsOpenInTheContentPane() {
        Host host = startHost();
        // On a large screen the first-run help sits in the content pane as a fragment, not in a
        // separate dialog.
        assertTrue(content(host) instanceof PagerDialogFragment);
        // section, topic row (-1: none), item row, the detail shown
        Object[][] routes = {
            {0, 1, 0, PagerFragment.class}, {0, 2, 1, EquationDetailFragment.class},
            {0, 4, 0, ImagePagerFragment.class},
            {0, 6, 0, SubstanceDetailFragment.class}, {0, 7, 0, StructureFragment.class},
            {0, 8, 0, AminoAcidFragment.class}, {1, 0, 5, FunctionListFragment.class},
            {1, 1, 4, FunctionListFragment.class}, {1, 2, 0, EquationDetailFragment.class},
            {2, -1, 0, ElementDetailFragment.class},
        };
        for (Object[] route : routes) {
            // The host first selects another section, 1 before section 0 and 0 otherwise, so each
            // route enters its section by a real change; route {1, 0, 5} selects 0 and then 1.
            selectSection(host, (Integer) route[0] == 0 ? 1 : 0);
            selectSection(host, (Integer) route[0]);
            // A topic row of -1 means the section's list already holds the items, as with the
            // section 2 elements.
            if ((Integer) route[1] >= 0)
                tapRow(host, (Integer) route[1]);
            tapRow(host, (Integer) route[2]);
            assertEquals(route[3], content(host).getClass());
            // The detail must be visible, not only attached to the pane.
            assertTrue(content(host).isVisible());
        }
    }

    @Test
    public void userEquationsAreEditedInTheContentPane() {
        Host host = startHost();
        // Section 4 holds the user equations, where menu_add opens the editor.
        selectSection(host, 4);
        tapMenu(host, R.id.menu_add);
        assertTrue(content(host) instanceof CustomEquationFragment);
        type(host, R.id.cust_name, "Ohm law");
        type(host, R.id.cust_eqn, "V = IR");
        type(host, R.id.cust_var, "V voltage; I current; R resistance");
        // button1 saves the three fields; the saved equation then shows with its name in
        // TextView21.
        host.findViewById(R.id.button1).performClick();
        idle();
        UserEquationFragment shown = (UserEquationFragment) content(host);
        assertEquals("Ohm law", ((TextView) shown.getView().findViewById(R.id.TextView21)).getText().toString());
        // Leaving for section 5 and coming back rebuilds section 4's list, so the new equation is
        // row 0.
        selectSection(host, 5);
        selectSection(host, 4);
        ListView list = AppDriver.listIn(host).getListView();

        // Calls the long-click listener directly on row 0, which starts the fragment's action mode
        // that the next line reads.
        list.getOnItemLongClickListener().onItemLongClick(list,
                list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));
        ((HostListFragment) AppDriver.listIn(host)).actionMode.getMenu().performIdentifierAction(R.id.menu_cust_edit, 0);
        idle();
        assertTrue(content(host) instanceof CustomEquationFragment);
        // button2 leaves the editor, emptying the content pane without finishing the host.
        host.findViewById(R.id.button2).performClick();
        idle();
        assertNull(content(host));
        assertFalse(host.isFinishing());
    }

    private static Fragment content(Host host) {
        return fragmentIn(host, R.id.contentFrame);
    }

    private static void type(Host host, int id, String text) {
        ((EditText) host.findViewById(id)).setText(text);
    }
}
