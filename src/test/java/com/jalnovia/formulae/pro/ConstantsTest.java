/*
 * Opens the constants section from Host, checks the list's count and order, taps a row, then
 * checks the value, symbol and notes on the detail that the tap starts.
 */
package com.jalnovia.formulae.pro;

import static com.jalnovia.formulae.pro.AppDriver.follow;
import static com.jalnovia.formulae.pro.AppDriver.listIn;
import static com.jalnovia.formulae.pro.AppDriver.selectSection;
import static com.jalnovia.formulae.pro.AppDriver.startHost;
import static com.jalnovia.formulae.pro.AppDriver.tapRow;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The constants list by name opens each constant's value, info and notes. */
@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {

    @Test
    public void constantShowsValueWithUnitOrAloneInfoAndNotes() {
        Activity light = open(5, "Speed of light");
        // Speed of light shows a unit after its value, while the fine-structure constant below
        // shows its value alone.
        assertEquals("2.998 × 108 m s-1", text(light, R.id.element_mass));
        assertEquals("Symbol c", text(light, R.id.element_info));
        assertEquals("Exact by definition of the metre.", text(light, R.id.element_notes));

        Activity alpha = open(3, "Fine-structure constant");
        assertEquals("7.297 × 10-3", text(alpha, R.id.element_mass));
        assertEquals("Symbol \u03B1", text(alpha, R.id.element_info));
    }

    /** Constants are listed by name: Avogadro, Boltzmann, Elementary, Fine-structure, Planck, Speed. */
    private static Activity open(int row, String name) {
        Host host = startHost();
        // Section 2 of Host's navigation puts the constants list in the menu frame.
        selectSection(host, 2);
        ListView list = listIn(host).getListView();
        ListAdapter adapter = list.getAdapter();
        assertEquals(6, adapter.getCount());
        // The row text is read from an adapter view before the tap, so a wrong row index fails
        // here rather than on the detail.
        assertEquals(name, ((TextView) adapter.getView(row, null, list)).getText().toString());
        tapRow(host, row);
        // follow starts whatever activity Android resolves for the intent Host started, so the
        // detail's class is not named here.
        Activity view = follow(host);
        assertEquals(name, text(view, R.id.element_name));
        return view;
    }

    private static String text(Activity view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
