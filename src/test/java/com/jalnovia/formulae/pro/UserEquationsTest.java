/*
 * Runs the whole life of one user equation in section 4 of Host. The list starts empty, a form is
 * cancelled, an entry is saved, viewed and sent by e-mail, then renamed and deleted through the
 * long-press action mode. Finally an edit intent names the deleted entry. All steps share one
 * provider state, so their order matters: each expects what the one before it left. returnTo(host)
 * is called after each form finishes, before shown(list) reads the list.
 */
package com.jalnovia.formulae.pro;

import static com.jalnovia.formulae.pro.AppDriver.follow;
import static com.jalnovia.formulae.pro.AppDriver.idle;
import static com.jalnovia.formulae.pro.AppDriver.listIn;
import static com.jalnovia.formulae.pro.AppDriver.returnTo;
import static com.jalnovia.formulae.pro.AppDriver.selectSection;
import static com.jalnovia.formulae.pro.AppDriver.shown;
import static com.jalnovia.formulae.pro.AppDriver.start;
import static com.jalnovia.formulae.pro.AppDriver.startHost;
import static com.jalnovia.formulae.pro.AppDriver.tapMenu;
import static com.jalnovia.formulae.pro.AppDriver.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnovia.formulae.lib.ProProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The user's equations in section 4 (single pane). */
@RunWith(RobolectricTestRunner.class)
public class UserEquationsTest {

    @Test
    public void addViewSendEditAndDelete() {
        Host host = startHost();
        selectSection(host, 4);
        ListView list = listIn(host).getListView();
        String none = host.getString(R.string.emptyUserList);
        // An empty list shows the emptyUserList string instead of rows.
        assertEquals(none, shown(list));

        // The add item opens the two-page form; the three required fields show the error.
        Activity form = add(host);
        // Before anything is typed, name, equation and variables all show the same required-field
        // error, while info shows none.
        String required = host.getString(R.string.custom_label_popup);
        for (int id : new int[] {R.id.cust_name, R.id.cust_eqn, R.id.cust_var})
            assertEquals(required, field(form, id).getError());
        assertNull(field(form, R.id.cust_info).getError());
        type(form, R.id.cust_name, "Ideal gas");
        // Setting the name text clears its error at once, so the error follows the field's text.
        assertNull(field(form, R.id.cust_name).getError());
        // button2 leaves without saving: the form finishes, yet the list stays empty although a
        // name was typed.
        form.findViewById(R.id.button2).performClick();
        assertTrue(form.isFinishing());
        returnTo(host);
        assertEquals(none, shown(list));

        form = add(host);
        type(form, R.id.cust_name, "Ideal gas");
        type(form, R.id.cust_eqn, "pV = nRT");
        type(form, R.id.cust_var, "p pressure, V volume");
        type(form, R.id.cust_info, "Gas law");
        type(form, R.id.cust_plain, "pV=nRT");
        // button1 saves once all three required fields hold text; the list then shows the one
        // name.
        form.findViewById(R.id.button1).performClick();
        assertTrue(form.isFinishing());
        returnTo(host);
        assertEquals("[Ideal gas]", shown(list));

        // A tap opens its view; the send item starts an e-mail with its fields.
        tapRow(host, 0);
        Activity view = follow(host);
        assertEquals("pV = nRT", text(view, R.id.eqn_styled));
        tapMenu(view, R.id.menu_send_to);
        // The send item starts an ACTION_SENDTO intent with a mailto data URI; its body holds each
        // field on a labelled line.
        Intent mail = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        for (String line : new String[] {"Name: Ideal gas", "Equation: pV = nRT",
                "Variables: p pressure, V volume", "Info: Gas law", "Plain: pV=nRT"})
            assertTrue(body, body.contains(line));

        // Long press, edit: the form holds the row; a renamed save updates that row.
        actionOn(host, 0, R.id.menu_cust_edit);
        form = follow(host);
        // The edit form is filled from the stored row, including the optional plain field.
        assertEquals("Ideal gas", text(form, R.id.cust_name));
        assertEquals("pV=nRT", text(form, R.id.cust_plain));
        type(form, R.id.cust_name, "Ideal gas law");
        // Saving under a new name updates the same row, so the list still holds one entry, now
        // with the new name.
        form.findViewById(R.id.button1).performClick();
        assertTrue(form.isFinishing());
        returnTo(host);
        assertEquals("[Ideal gas law]", shown(list));

        // Long press, delete: the row goes and the list requeries at once.
        actionOn(host, 0, R.id.menu_cust_delete);
        // Delete takes effect without returnTo: the list requeries while Host stays in front.
        assertEquals(none, shown(list));

        // Editing a name that is gone shows the not-found toast and closes.
        Activity gone = start(HostSpecial.class, new Intent(Intent.ACTION_EDIT)
                .setData(ProProvider.userUri).putExtra("edit", "Ideal gas law"));
        assertEquals(host.getString(R.string.user_not_found), ShadowToast.getTextOfLatestToast());
        assertTrue(gone.isFinishing());
    }

    /**
     * The add menu item must open the form with ACTION_INSERT; the edit path opens the same form
     * already filled.
     */
    private static Activity add(Host host) {
        tapMenu(host, R.id.menu_add);
        Activity form = follow(host);
        assertEquals(Intent.ACTION_INSERT, form.getIntent().getAction());
        return form;
    }

    /** Long-presses a row as the list does and taps an item of the ActionMode it starts. */
    private static void actionOn(Host host, int position, int itemId) {
        HostListFragment fragment = (HostListFragment) listIn(host);
        ListView list = fragment.getListView();
        list.getOnItemLongClickListener().onItemLongClick(list,
                list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        fragment.actionMode.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    private static EditText field(Activity activity, int id) {
        return (EditText) activity.findViewById(id);
    }

    private static void type(Activity activity, int id, String text) {
        // setText fires the field's text watchers as typing does, which the error clearing checked
        // after the first name relies on.
        field(activity, id).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
