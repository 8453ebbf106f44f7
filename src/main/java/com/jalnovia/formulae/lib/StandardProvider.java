/*
 * Content provider over two SQLite databases: a shared reference database from DatabaseHelper and
 * a separate user database holding favourites. Each request URI is compared for equality with the
 * static URIs built in the class initializer and mapped to one table. Queries read either
 * database, while insert and delete touch only the favourites table and notify observers of the
 * favourites URI. Caught SQLite errors in a query show an alert dialog through the host activity's
 * fragment manager, and the query then returns null.
 */
package com.jalnovia.formulae.lib;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.support.v4.app.DialogFragment;

public class StandardProvider extends ContentProvider {
    
	/**
	 * Both handles are opened writable in onCreate, which the framework calls before other
	 * provider methods, and every operation below relies on them being set.
	 */
	private SQLiteDatabase    database;
    private SQLiteDatabase    userDatabase;
    private DatabaseHelper    databaseHelper;
    private UserDatabaseHelper userDatabaseHelper;
	private static Uri        equationUri;
	private static Uri        groupUri;
	private static Uri        crystalUri;
	private static Uri        taylorUri;
	private static Uri        namedUri;
	private static Uri        userUri;
	private static Uri        spectroUri;
	private static Uri        spectroIntUri;
	private static Uri        favouriteUri;
	private static Uri        constantUri;
	private static Uri        rsphraseUri;
	private static Uri        arrayUri;
	private static Uri        calculusUri;
	private static Uri        thermoUri;
	private static Uri        menuUri;
	private static Uri        aminoUri;
	private static Uri        ratelawUri;
	private static Uri        quantumUri;
	/**
	 * Prefix for the content URIs below, which are parsed from it once, when the class
	 * initialises.
	 */
	private static String     baseUri;
	
    static {
	    
	    //inclusive authority for provider
	    baseUri      = "content://com.jalnovia.formulae.provider"; //re-set for pro
	    equationUri  = Uri.parse( baseUri + "/equation" );
	    groupUri     = Uri.parse( baseUri + "/group"    );
	    crystalUri   = Uri.parse( baseUri + "/crystal"  );
	    taylorUri    = Uri.parse( baseUri + "/taylor"   );
	    namedUri     = Uri.parse( baseUri + "/named"    );
	    userUri      = Uri.parse( baseUri + "/user"     );
	    spectroUri   = Uri.parse( baseUri + "/spectro"  );
	    spectroIntUri= Uri.parse( baseUri + "/spectroint" );
	    favouriteUri = Uri.parse( baseUri + "/favourite"  );
	    constantUri  = Uri.parse( baseUri + "/constant"  );
	    rsphraseUri  = Uri.parse( baseUri + "/rsphrase"  );
	    arrayUri     = Uri.parse( baseUri + "/array"     );
	    calculusUri  = Uri.parse( baseUri + "/calculus"  );
	    thermoUri    = Uri.parse( baseUri + "/thermo"    );
	    menuUri      = Uri.parse( baseUri + "/menu"      ); 
	    aminoUri     = Uri.parse( baseUri + "/amino"     );
	    ratelawUri   = Uri.parse( baseUri + "/ratelaw"   );
	    quantumUri   = Uri.parse( baseUri + "/quantum"   );
	    
	}
	
	@Override
	public int delete( final Uri uri, final String where, final String[] whereArgs ) {
		
	    int   count        = 0;
        
        // Matches any path containing "favourite", not just the exact URI. Other URIs delete
        // nothing and return 0.
        if (uri.getPath().contains( "favourite" )){
		    count = userDatabase.delete( "favs" , where, whereArgs); 
            // Notifying the favourites URI lets cursors registered with a content observer, such
            // as the favourites list, refresh.
            getContext().getContentResolver().notifyChange( favouriteUri, null ); 
		}
		
		return count;
	}

	@Override
	public String getType(final Uri uri) {
		// No MIME type is reported for any URI.
		return null;
	}

	@Override
	public Uri insert( final Uri uri, final ContentValues initialValues ) {
	    
	    Uri      returnUri = null;
	    long     rowId     = 0;
	    
	    // Unlike delete, insert needs the exact favourites URI; any other URI returns null without
	    // writing.
	    if (uri.equals(favouriteUri)){
		    rowId = userDatabase.insert( "favs", null, initialValues );
		    // SQLiteDatabase.insert returns -1 on failure, so a non-positive id is raised as an
		    // SQLiteException.
		    if ( rowId > 0 ) {
		        
		        returnUri = Uri.withAppendedPath(userUri, Long.toString(rowId));
		        
		        //notify content provider listeners
		        getContext().getContentResolver().notifyChange( favouriteUri, null ); 
		        
		    } else { 
              throw new SQLiteException( "Failed to insert row to " + uri );
		    }
		    
        }
	    
		return returnUri;
		
	}
	
	@Override
	public boolean onCreate() {
	    
	    baseUri = "content://com.jalnovia.formulae.pro.provider"; 
	    databaseHelper     = DatabaseHelper.getInstance(getContext(), "formulae.db" );
	    
	    // User data has its own helper and database, separate from the formulae.db instance.
	    userDatabaseHelper = new UserDatabaseHelper( getContext() );
	    database           = databaseHelper.getWritableDatabase();
	    userDatabase       = userDatabaseHelper.getWritableDatabase();
		return true;
	}

	@Override
	public Cursor query( final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder  ) {
		    
	    Cursor cursor = null;
	    final int UNKNOWN         = -1;
	    final int EQUATION        = 1;
	    final int GROUP           = 2;
	    final int CRYSTAL         = 3 ;
	    final int TAYLOR          = 4 ;
	    final int NAMED           = 6 ;
	    final int USER            = 8 ;
	    final int SPECTRO         = 9 ;
	    final int SPECTROINT      = 10 ;
	    final int FAVOURITE       = 11 ;
	    final int CONSTANT        = 12 ;
	    final int RSPHRASE        = 13;
	    final int CALCULUS        = 14;
	    final int AMINO           = 15;
	    final int THERMO          = 16;
	    final int RATELAW         = 17;
	    final int QUANTUM         = 18;
	    // Because matching uses equality, a URI with an appended id or query part becomes UNKNOWN.
	    // UNKNOWN, and any match without a case in the switch, returns a null cursor.
	    final int match           =  uri.equals( equationUri) ? EQUATION :
	    	                         uri.equals(groupUri)     ? GROUP    : 
	    	                         uri.equals(namedUri)     ? NAMED    :
	    						     uri.equals(crystalUri)   ? CRYSTAL  :
	    						     uri.equals(userUri)      ? USER     :
	    						     uri.equals(spectroUri)    ? SPECTRO :
	    						     uri.equals(spectroIntUri) ? SPECTROINT :
	    						     uri.equals(favouriteUri)  ? FAVOURITE :
	    						     uri.equals(constantUri)   ? CONSTANT :
	    						     uri.equals(rsphraseUri)   ? RSPHRASE :
	    						     uri.equals(calculusUri)   ? CALCULUS :
	    						     uri.equals(aminoUri)      ? AMINO    :
	    						     uri.equals(ratelawUri)    ? RATELAW  :
	    						     uri.equals(thermoUri)     ? THERMO   :
	    						     uri.equals(quantumUri)   ? QUANTUM  :
	    						     UNKNOWN;
	    
		try {
		    switch (match) {

		        case EQUATION: 
                    cursor = database.query("equations", projection, selection, selectionArgs, null, null, sortOrder);
		        break;
				
		        case GROUP:
				    cursor = database.query("fcngroups", projection, selection, selectionArgs, null, null, sortOrder);
				break;
				
				case CRYSTAL:
				    cursor = database.query("crystals", projection, selection, selectionArgs, null, null, sortOrder);
				break;
				
				case TAYLOR:
					cursor = database.query("taylorseries", projection, selection, selectionArgs, null, null, sortOrder);
				break;
				
				case NAMED:
				    cursor = database.query("namedrxns", projection, selection, selectionArgs, null, null, sortOrder);
                break;
				
				case USER:
					// USER, FAVOURITE, CONSTANT, CALCULUS and AMINO ignore the caller's projection
					// and return every column.
					cursor = database.query("user" , null, selection, selectionArgs, null, null, sortOrder);
				break;
				
				case SPECTRO:
					// Groups spectro rows by bond and ignores sortOrder. SPECTROINT below reads
					// the same table ungrouped.
					cursor = database.query("spectro" , null, selection, selectionArgs, "bond", null, null);
				break;
				
				case SPECTROINT:
					cursor = database.query("spectro" , null, selection, selectionArgs, null, null, null);
				break;
				
				case FAVOURITE:
				    cursor = userDatabase.query("favs" , null, selection, selectionArgs, null, null, sortOrder);
				break;
				
				case CONSTANT:
				    cursor = database.query("constants", null, selection, selectionArgs, null, null, sortOrder);
				break;
				
				case CALCULUS:
				    cursor = database.query("calculus", null, selection, selectionArgs, null, null, sortOrder);
			    break;
				
				case AMINO:
				    cursor = database.query("aminoacids", null, selection, selectionArgs, null, null, sortOrder);
			    break;
				
			}
		} catch ( SQLiteDatabaseCorruptException e ) {
		    
		    // The corrupt-database catch must come before its superclass SQLiteException, or it
		    // would be unreachable. Both catches show the same dialog and leave the cursor null.
		    final DialogFragment newFragment = AlertDialogFragment.newInstance( 3 );
            newFragment.show( BaseHostActivity.fragmentManager, "dialog" );
		    
		} catch ( SQLiteException e ) {
		    
		    final DialogFragment newFragment = AlertDialogFragment.newInstance( 3 );
            newFragment.show( BaseHostActivity.fragmentManager, "dialog" );
		}
		//return cursor for query
	    return cursor;
	}

	@Override
	public int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
		
		// Updates are not supported, and every call reports 0 rows changed.
		return 0;
	}

}
