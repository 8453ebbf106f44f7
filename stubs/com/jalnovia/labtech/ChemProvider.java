/*
 * Stand-in for the separate Lab Tech app's chemicals provider (a host program that is not part
 * of this app): content://com.jalnovia.labtech/chem with a "chemical" column. It is not declared
 * in the app's manifest; runs and tests register it under the authority com.jalnovia.labtech.
 */
package com.jalnovia.labtech;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class ChemProvider extends ContentProvider {

    private static final String[] CHEMICALS = {
        "Acetone", "Aluminium oxide", "Ammonia", "Benzene", "Ethanol", "Sodium chloride"
    };

    private SQLiteDatabase database;

    @Override
    public boolean onCreate() {
        database = SQLiteDatabase.create(null);
        database.execSQL("CREATE TABLE chem (_id INTEGER PRIMARY KEY, chemical TEXT)");
        for (String chemical : CHEMICALS) {
            ContentValues values = new ContentValues();
            values.put("chemical", chemical);
            database.insert("chem", null, values);
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        return database.query("chem", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
