/*
 * Serves read access to tables in a shared formulae database and read-write access to a favourites
 * table in a separate user database, addressed by fixed content URIs. query turns a URI into a
 * numeric code through getUriMatchCode and picks the table from it; insert, delete and update
 * instead compare or search the URI text directly. Both databases are opened writable in onCreate
 * and kept for the provider's lifetime. Changes to favourites notify observers of favouriteUri so
 * that they can refresh.
 */
package com.jalnovia.formulae.lib;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

/**
 * ContentProvider for the Pro version of Formulae, including favourites.
 */
public class ProProvider extends ContentProvider {

    private static String authority = "content://com.jalnovia.formulae.provider.pro";
    private SQLiteDatabase formulaeDb;
    private UserDatabaseHelper proHelper;
    private SQLiteDatabase proDb;
    private DatabaseHelper formulaeHelper;

    // Content URIs served by this provider
    
    public static final Uri equationUri = Uri.parse(authority+"/equation");
    public static final Uri groupUri = Uri.parse(authority+"/group");
    public static final Uri crystalUri = Uri.parse(authority+"/crystal");
    private static Uri taylorUri = Uri.parse(authority+"/taylor");
    public static final Uri namedUri = Uri.parse(authority+"/named");
    public static final Uri userUri = Uri.parse(authority+"/user");
    public static final Uri spectroUri = Uri.parse(authority+"/spectro");
    public static final Uri spectroIntUri = Uri.parse(authority+"/spectroint");
    public static final Uri favouriteUri = Uri.parse(authority+"/favourite");
    public static final Uri constantUri = Uri.parse(authority+"/constant");

    private static Uri rsphraseUri = Uri.parse(authority+"/rsphrase");
    private static Uri arrayUri = Uri.parse(authority+"/array");
    public static final Uri calculusUri = Uri.parse(authority+"/calculus");
    public static final Uri thermoUri = Uri.parse(authority+"/thermo");
    private static Uri menuUri = Uri.parse(authority+"/menu");
    public static final Uri aminoUri = Uri.parse(authority+"/amino");
    public static final Uri ratelawUri = Uri.parse(authority+"/ratelaw");
    public static final Uri quantumUri = Uri.parse(authority+"/quantum");
    
    // Lab Tech provider is used for chemicals
    public static final Uri labtechChemUri = Uri.parse("content://com.jalnovia.labtech/chem");
    
    /**
     * Compares the whole URI for equality, testing each in order and returning the first match. A
     * URI with anything appended, such as the id path made by insert, matches none and gives -1.
     * For example, favouriteUri gives 11, which query sends to the favs table.
     */
    public static int getUriMatchCode(Uri uri) {

        return 	uri.equals(equationUri) ? 1 :			// One value for a particular equation
                uri.equals(groupUri) ? 2 :				// ... or a functional group
                uri.equals(namedUri) ? 6 :				// ...for named reactions
                uri.equals(crystalUri) ? 3 :			// ...for crystals table
                uri.equals(userUri) ? 8 :				// ...for the user table
                uri.equals(spectroUri) ? 9 :			// ...for spectroscopy
                uri.equals(spectroIntUri) ? 10 :		// ...for spectroscopy with intensity
                uri.equals(favouriteUri) ? 11 :			// ...for favourites
                uri.equals(constantUri) ? 12 :			// ...for constants
                uri.equals(rsphraseUri) ? 13 :			// ...for R-S phrases
                uri.equals(calculusUri) ? 14 :			// ...for calculus table
                uri.equals(aminoUri) ? 15 :				// ...for amino acids table
                uri.equals(ratelawUri) ? 17 :			// ...for rate laws table
                uri.equals(thermoUri) ? 16 :			// ...for thermoanalytical info
                uri.equals(quantumUri) ? 18 : -1;		// ...for quantum numbers
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        // Uses a substring test on the path rather than exact equality, so a user URI with a row
        // id appended, such as user/7, reaches this branch and 7 becomes the id to delete;
        // selection and selectionArgs are ignored here.
        if(uri.getPath().contains("user")) {

            String matchedId = uri.getLastPathSegment();

            return formulaeDb.delete("user", "_id=?", new String[]{matchedId});
        }
        else if(uri.getPath().contains("favourite")) {
            // Favourites are removed by the caller's selection, not by a path id, and observers
            // are notified even when no row matched.
            int rows = proDb.delete("favs", selection, selectionArgs);
            // Make sure that potential listeners are getting notified
            getContext().getContentResolver().notifyChange(
                    favouriteUri, null
                );
            return rows;
        }
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {

        Uri insertedUri = null;

        if(uri.equals(userUri)) {

            // The nullColumnHack "name" lets an empty ContentValues still insert a row.
            // SQLiteDatabase.insert returns -1 on failure, and this test also treats row id 0 as
            // failure, throwing instead of returning a URI.
            long insertedRowId = formulaeDb.insert("user", "name", values);

            if(insertedRowId > 0) {
                // For row 12 this yields the user URI with /12 appended, which is the shape delete
                // reads its id from.
                insertedUri = Uri.withAppendedPath(userUri,
                        Long.toString(insertedRowId)
                    );
            }
            else {
                throw new SQLiteException(
                        "Failed to insert row to " + uri
                    );
            }
        }
        else if(uri.equals(favouriteUri)) {

            long insertedRowId = proDb.insert("favs", null, values);

            if(insertedRowId > 0) {
                insertedUri = Uri.withAppendedPath(favouriteUri,
                        Long.toString(insertedRowId)
                    );
            }
            else {
                throw new SQLiteException(
                        "Failed to insert row to " + uri
                    );
            }

            // Make sure that potential listeners are getting notified
            getContext().getContentResolver().notifyChange(
                    favouriteUri, null
                );
        }

        // URIs other than user and favourite insert nothing and return null.
        return insertedUri;
    }

    @Override
    public boolean onCreate() {

        authority = "content://com.jalnovia.formulae.pro.provider";
        formulaeHelper = DatabaseHelper.getInstance(getContext(), "formulae.db");
        proHelper = new UserDatabaseHelper(getContext());

        // Both handles are opened once here and reused by every later call; nothing in the
        // provider closes them.
        formulaeDb = formulaeHelper.getWritableDatabase();
        proDb = proHelper.getWritableDatabase();

        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {

        int uriMatchCode = getUriMatchCode(uri);
        Cursor cursor = null;

        switch(uriMatchCode) {

            case 1: // Equation
                cursor = formulaeDb.query("equations", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case 2: // Functional group
                cursor = formulaeDb.query("fcngroups", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case 6: // Named reaction
                cursor = formulaeDb.query("namedrxns", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case 3: // Crystal
                cursor = formulaeDb.query("crystals", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case 4: // Taylor series
                cursor = formulaeDb.query("taylorseries", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case 8: // User-defined tables
                // From here on, the caller's projection is replaced by null, so every column is
                // returned.
                cursor = formulaeDb.query("user", null, selection, selectionArgs, null, null, sortOrder);
                break;
            case 9: // Spectroscopy
            case 10:
                // For code 9 the value goes in the groupBy position of SQLiteDatabase.query, so
                // rows are grouped by bond; code 10 is ungrouped. Neither code uses the caller's
                // projection or sortOrder.
                String sortBy = uriMatchCode == 9 ? "bond" : null;
                cursor = formulaeDb.query("spectro", null, selection, selectionArgs, sortBy, null, null);
                break;
            case 11: // Favourites
                cursor = proDb.query("favs", null, selection, selectionArgs, null, null, sortOrder);
                break;
            case 12: // Constants
                cursor = formulaeDb.query("constants", null, selection, selectionArgs, null, null, sortOrder);
                break;
            case 14: // Calculus
                cursor = formulaeDb.query("calculus", null, selection, selectionArgs, null, null, sortOrder);
                break;
            case 15: // Amino acids
                cursor = formulaeDb.query("aminoacids", null, selection, selectionArgs, null, null, sortOrder);
                break;
            // Codes with no case, such as -1, 13, 16, 17 and 18, leave the cursor null.
            default: // Invalid query
                break;
        }

        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {

        // Matches on the full URI string, so any URI containing user is updated by selection;
        // every other URI returns -1 rather than a row count.
        if(uri.toString().contains("user")) {
            return formulaeDb.update("user", values, selection, selectionArgs);
        }
        return -1;
    }

}
