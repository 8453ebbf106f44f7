/*
 * Drives the launcher's create-shortcut flow once for each entry of the builder's four-item dialog
 * and checks the result handed back: the name, the icon and the intent. It then starts that intent
 * and checks what the opened screen shows. A favourite is inserted through the provider first so
 * that the Favourites screen has a row to tap. Each call to shortcut starts a fresh
 * ShortcutBuilder, so the four entries do not share builder state.
 */
package com.jalnovia.formulae.pro;

import static com.jalnovia.formulae.pro.AppDriver.follow;
import static com.jalnovia.formulae.pro.AppDriver.start;
import static com.jalnovia.formulae.pro.AppDriver.tapRow;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.jalnovia.formulae.lib.ProProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The launcher's create-shortcut pick, and each shortcut started as the launcher does. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutsTest {

    @Test
    public void eachShortcutOpensItsScreen() {
        // This must run before shortcut(2, ...), because the Favourites screen needs a row 0 to
        // tap.
        ContentValues favourite = new ContentValues();
        favourite.put("name", "Gibbs free energy");
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(ProProvider.favouriteUri, favourite);

        // Proton NMR has no C=O band; IR has.
        assertArrayEquals(new String[] {"C-H", "C-O", "N-H", "O-H"}, bonds(shortcut(0, "Proton NMR")));
        assertArrayEquals(new String[] {"C-H", "C-O", "C=O", "N-H", "O-H"}, bonds(shortcut(1, "IR spectra")));

        // The cast to HostSpecial means the Favourites and Constants shortcuts must open that
        // class; any other activity fails here with a ClassCastException.
        Activity favourites = shortcut(2, "Favourites");
        tapRow((HostSpecial) favourites, 0);
        assertEquals("Gibbs free energy", text(follow(favourites), R.id.equationName));

        Activity constants = shortcut(3, "Constants");
        tapRow((HostSpecial) constants, 0);
        assertEquals("Avogadro constant", text(follow(constants), R.id.element_name));
    }

    /** Picks the entry in ShortcutBuilder and starts the returned intent as the launcher does. */
    private static Activity shortcut(int entry, String name) {
        // The intent carries ACTION_CREATE_SHORTCUT, as a launcher sends it; the builder must show
        // its dialog during start, since the next line only fetches the latest one.
        ShortcutBuilder builder = start(ShortcutBuilder.class, new Intent(Intent.ACTION_CREATE_SHORTCUT));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Four items match the entries 0 to 3 that the test picks.
        assertEquals(4, shadowOf(dialog).getItems().length);
        shadowOf(dialog).clickOnItem(entry);
        // A click must both set RESULT_OK and finish the builder, because the launcher reads the
        // result only after the activity finishes.
        assertTrue(builder.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(builder).getResultCode());
        Intent result = shadowOf(builder).getResultIntent();
        assertEquals(name, result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent.ShortcutIconResource icon = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
        // The icon is compared by resource name because ShortcutIconResource carries a
        // package-qualified name rather than an id.
        assertEquals(builder.getResources().getResourceName(R.drawable.icon), icon.resourceName);
        // The launcher starts the returned intent; Android resolves it.
        builder.startActivity((Intent) result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT));
        return follow(builder);
    }

    /**
     * Reads each group header of the spectra list; the cast requires each group view to be a
     * TextView itself, e.g. Proton NMR yields the four bonds "C-H" to "O-H".
     */
    private static String[] bonds(Activity view) {
        ExpandableListAdapter list = ((ExpandableListView) view.findViewById(R.id.spectraList))
                .getExpandableListAdapter();
        String[] bonds = new String[list.getGroupCount()];
        for (int i = 0; i < bonds.length; i++)
            bonds[i] = ((TextView) list.getGroupView(i, false, null, null)).getText().toString();
        return bonds;
    }

    /**
     * Fails with a ClassCastException or NullPointerException if the id is not a TextView in that
     * activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
