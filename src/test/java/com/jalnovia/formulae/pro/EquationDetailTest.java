/*
 * Reaches the Arrhenius equation through two list taps on Host, then checks the detail's text and
 * image, the favourite box's toggle with its toasts, the Copy item's clipboard text and the link
 * item's view intent.
 */
package com.jalnovia.formulae.pro;

import static com.jalnovia.formulae.pro.AppDriver.follow;
import static com.jalnovia.formulae.pro.AppDriver.optionsMenu;
import static com.jalnovia.formulae.pro.AppDriver.startHost;
import static com.jalnovia.formulae.pro.AppDriver.tapMenu;
import static com.jalnovia.formulae.pro.AppDriver.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.view.Menu;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnovia.formulae.lib.ProProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** An equation row opens its detail; favourite box, Copy and the link item. */
@RunWith(RobolectricTestRunner.class)
public class EquationDetailTest {

    @Test
    public void detailShowsEquationAndItsActionsWork() {
        Host host = startHost();
        // Each tap acts on the list that is in Host's menu frame at that moment, so the second tap
        // picks row 1 of whatever list the first tap put there.
        tapRow(host, 1);
        tapRow(host, 1);
        HostView view = (HostView) follow(host);
        assertEquals("Arrhenius equation", text(view, R.id.equationName));
        assertEquals("k = A e-Ea/RT", text(view, R.id.equationFormula));
        assertEquals("Rate constant as a function of temperature and activation energy.",
                text(view, R.id.equationStructure));
        // The image must be a BitmapDrawable holding a bitmap; any other drawable type fails the
        // cast.
        assertNotNull(((BitmapDrawable) ((ImageView) view.findViewById(R.id.equationImage))
                .getDrawable()).getBitmap());

        CheckBox favourite = (CheckBox) view.findViewById(R.id.favouriteCheckBox);
        // Each click flips both the box and the favourites row: one row after the first click,
        // none after the second, each with its own toast.
        favourite.performClick();
        assertEquals(1, favourites(view));
        assertEquals("Arrhenius equation added to favourites", ShadowToast.getTextOfLatestToast());
        favourite.performClick();
        assertEquals(0, favourites(view));
        assertEquals("Arrhenius equation removed from favourites", ShadowToast.getTextOfLatestToast());

        // The menu is built the way the options panel builds it, so items removed while the panel
        // is prepared would be missing.
        Menu menu = optionsMenu(view);
        assertNotNull(menu.findItem(R.id.menu_copy));
        assertNotNull(menu.findItem(R.id.menu_open_link));
        tapMenu(view, R.id.menu_copy);
        ClipboardManager clipboard = (ClipboardManager) view.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is not the displayed formula: the clipboard gets the exp form while the
        // detail shows the e form.
        assertEquals("k = A exp(-Ea/RT)", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to the clipboard", ShadowToast.getTextOfLatestToast());

        tapMenu(view, R.id.menu_open_link);
        Intent browser = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://en.wikipedia.org/wiki/Arrhenius_equation", browser.getDataString());
    }

    /**
     * Counts favourites rows with this name through the provider, and closes the cursor.
     */
    private static int favourites(HostView view) {
        Cursor c = view.getContentResolver().query(ProProvider.favouriteUri, null, "name=?",
                new String[] { "Arrhenius equation" }, null);
        int count = c.getCount();
        c.close();
        return count;
    }

    private static String text(HostView view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
