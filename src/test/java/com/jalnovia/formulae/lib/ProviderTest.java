/*
 * Calls both content providers, the pro authority and the standard one, through the app's
 * ContentResolver as an outside caller would. Each must return rows for every path in TABLES and
 * keep favourites with change notices. The pro provider must also keep user equations writable and
 * refuse writes to a built-in table.
 */
package com.jalnovia.formulae.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The providers, as another app calls them through a ContentResolver. */
@RunWith(RobolectricTestRunner.class)
public class ProviderTest {

    /**
     * Nine built-in table paths; each is queried on both authorities and must give at least one
     * row.
     */
    private static final String[] TABLES = {"equation", "group", "crystal", "named", "spectro",
        "spectroint", "constant", "calculus", "amino"};

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    private int changes;

    @Test
    public void proProviderAnswersEveryTableAndKeepsUserEquationsAndFavourites() {
        String base = "content://com.jalnovia.formulae.provider.pro/";
        assertEveryTableAnswers(base);
        // A path outside TABLES, such as thermo, makes query return null rather than an empty
        // cursor.
        assertNull(resolver.query(Uri.parse(base + "thermo"), null, null, null, null));

        ContentValues values = new ContentValues();
        values.put("name", "Ohm");
        values.put("eqn", "V = IR");
        Uri row = resolver.insert(ProProvider.userUri, values);
        values.put("name", "Ohm law");
        // The update matches on the _id taken from the inserted row's Uri, so exactly one row
        // changes; column 1 of the result is then read as the new name.
        assertEquals(1, resolver.update(ProProvider.userUri, values, "_id=?",
                new String[] {row.getLastPathSegment()}));
        assertEquals("Ohm law", first(resolver.query(ProProvider.userUri, null, null, null, null), 1));
        // Deleting by the row Uri itself, with no selection, removes that row and leaves the user
        // table empty.
        assertEquals(1, resolver.delete(row, null, null));
        assertEquals(0, resolver.query(ProProvider.userUri, null, null, null, null).getCount());
        // a sort order sorts: two equations of one name stay two rows
        resolver.insert(ProProvider.userUri, values);
        resolver.insert(ProProvider.userUri, values);
        assertEquals(2, resolver.query(ProProvider.userUri, null, null, null, "name").getCount());

        assertFavouritesNotify(ProProvider.favouriteUri);
        // Built-in tables refuse writes: insert gives null, delete gives 0 and update gives -1.
        assertNull(resolver.insert(Uri.parse(base + "group"), values));
        assertEquals(0, resolver.delete(Uri.parse(base + "group"), null, null));
        assertEquals(-1, resolver.update(Uri.parse(base + "group"), values, null, null));
    }

    @Test
    public void standardProviderAnswersEveryTableAndKeepsFavourites() {
        String base = "content://com.jalnovia.formulae.provider/";
        assertEveryTableAnswers(base);
        assertFavouritesNotify(Uri.parse(base + "favourite"));
    }

    private void assertEveryTableAnswers(String base) {
        for (String table : TABLES) {
            Cursor cursor = resolver.query(Uri.parse(base + table), null, null, null, null);
            assertTrue(table, cursor.getCount() > 0);
        }
    }

    private void assertFavouritesNotify(Uri favourites) {
        // Registered with notifyForDescendants set to true, so notices on child Uris of favourites
        // are counted too.
        resolver.registerContentObserver(favourites, true, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                changes++;
            }
        });
        ContentValues favourite = new ContentValues();
        favourite.put("name", "Ideal gas law");
        resolver.insert(favourites, favourite);
        assertEquals("Ideal gas law", first(resolver.query(favourites, null, null, null, null), 1));
        assertEquals(1, resolver.delete(favourites, "name=?", new String[] {"Ideal gas law"}));
        // Queued main-looper work runs before counting, so notices posted there are included; one
        // insert and one delete give two.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, changes);
    }

    /**
     * Reads one column of the first row without checking moveToFirst's result, so callers pass
     * cursors that hold a row.
     */
    private static String first(Cursor cursor, int column) {
        cursor.moveToFirst();
        return cursor.getString(column);
    }
}
