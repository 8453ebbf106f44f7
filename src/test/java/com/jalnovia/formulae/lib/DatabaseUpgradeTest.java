/*
 * Checks that a database left by an older app version is replaced when the provider is queried
 * after an update.
 */
package com.jalnovia.formulae.lib;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** After an app update, the database that the older version left gives way to the shipped one. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseUpgradeTest {

    @Test
    public void anUpdateReplacesTheOldDatabaseWithTheShippedOne() {
        Application app = RuntimeEnvironment.getApplication();
        File file = app.getDatabasePath("formulae.db");
        file.getParentFile().mkdirs();
        // Writes a version-1 database at the app's formulae.db path with only a constants table,
        // and closes it so the provider opens the file afresh.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE constants (_id INTEGER PRIMARY KEY, name TEXT)");
        old.setVersion(1);
        old.close();
        // Raising the installed versionCode to 2 makes the app look updated over the old file.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;

        Cursor equations = app.getContentResolver().query(
                Uri.parse("content://com.jalnovia.formulae.provider.pro/equation"), null, null, null, null);
        // The old file has no equation table, so any rows here must come from the shipped
        // database.
        assertTrue(equations.getCount() > 0);
    }
}
