package com.jalnovia.formulae.lib;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Process-wide singleton over a database file that is copied from assets rather than created with
 * SQL.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
	private static DatabaseHelper mInstance = null;
	private static final String TAG = "DatabaseHelper";
	private static SQLiteDatabase myDataBase;
	private static boolean needsPrefill = false;

	private static ContentValues[] pendingRecords;

	/**
	 * Constructor; getInstance copies the assets with its own context.
	 * 
	 * @param context
	 */
	private DatabaseHelper(Context context, String db_name, int db_version) {
		super(context, db_name, null, db_version);
		Log.i(TAG, "Create or Open database : " + db_name);
	}

	/**
	 * Return an instance of this class accordingly to the name of the database
	 * 
	 * @param context
	 *            of the application
	 * @param db_name
	 *            name of the database
	 * @return the instance of the DatabaseHelper
	 */
	public static final DatabaseHelper getInstance(Context context,
			String db_name) {
		// Only the first call opens the database. Later calls reuse the instance even if they pass
		// a different name.
		if (mInstance == null) {
			// Check if the database file exists and if not copy the original
			// file from internal assets
			if (!databaseExists(context, db_name)) {
				try {
					copyDatabaseFromAssets(context, db_name);
				} catch (IOException e) {
					Log.e(TAG, "Database " + db_name
							+ " does not exists and there is no "
							+ "Original Version in Asset dir");
				}
			}
			Log.i(TAG, "Try to create instance of database (" + db_name + ")");
			PackageManager man = context.getPackageManager();
			int dbVersion;
			try {
				// The app's versionCode is used as the schema version, so every app update raises
				// it and triggers onUpgrade, after which the asset file is recopied. If the package lookup
				// fails, the version is 1.
				dbVersion = man.getPackageInfo(context.getPackageName(), 0).versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				dbVersion = 1;
			}
			mInstance = new DatabaseHelper(context, db_name, dbVersion);
			// Opening here runs onCreate or onUpgrade immediately, so needsPrefill is already set
			// before the checks below.
			myDataBase = mInstance.getWritableDatabase();
			if (needsPrefill) {
				mInstance.close();
				try {
					copyDatabaseFromAssets(context, db_name);
				} catch (IOException e) {
					Log.w(TAG, e);
				}
				myDataBase = mInstance.getWritableDatabase();
			}
			Log.i(TAG, "instance of database (" + db_name + ") created !");
		}
		// Re-inserts pending user rows only in the pro build. A null pendingRecords is caught as
		// NullPointerException and treated as nothing to add.
		if (needsPrefill && LaunchUtils.isProBuild(context)) {
			try {
				final int len = pendingRecords.length;
				for (int i = 0; i < len; i++) {
					myDataBase.insert("user", "name", pendingRecords[i]);
					Log.i(TAG, "Successfully updated " + Integer.toString(len)
							+ " records from Pro");
				}
			} catch (NullPointerException npx) { // no pending records to add
			}
		}
		return mInstance;
	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transferring ByteStream.
	 * */
	private static void copyDatabaseFromAssets(Context context, String db_name)
			throws IOException {
		// Open your local db as the input stream
		InputStream myInput = context.getAssets().open(db_name);
		// Path to the just created empty db
		String outFileName = getDatabaseFilePath(context, db_name);
		File f = context.getDatabasePath("formulae.db")
				.getParentFile();
		Log.i(TAG, "Check if create dir : " + f.getPath() + " exists.");
		if (!f.exists()) {
			f.mkdir();
		}
		Log.i(TAG, "Trying to copy local DB to : " + outFileName);
		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);
		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, which ends the loop. Only the bytes actually read in
		// each pass are written.
		while ( ( length = myInput.read(buffer) ) > 0) {
			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();
		Log.i(TAG, "DB (" + db_name + ") copied!");
	}

	/**
	 * Check if the database already exists to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @param context
	 * @param db_name
	 * @return true if it exists, false if it doesn't
	 */
	private static boolean databaseExists(Context context, String db_name) {
		// checkDB stays null unless the open succeeds, so a file that is missing or unreadable
		// counts as absent.
		SQLiteDatabase checkDB = null;
		try {
			String outFileName = getDatabaseFilePath(context, db_name);
			Log.i(TAG, "Trying to connect to : " + outFileName);
			checkDB = SQLiteDatabase.openDatabase(outFileName, null,
					SQLiteDatabase.OPEN_READONLY);
			Log.i(TAG, "Database " + db_name + " found!");
			checkDB.close();
		} catch (SQLiteException e) {
			Log.i(TAG, "Database " + db_name + " does not exist!");
		}
		return checkDB != null;
	}

	/**
	 * Get the Default Android path for the database name passed
	 * 
	 * @param context
	 * @param db_name
	 * @return the absolute file path
	 */
	private static String getDatabaseFilePath(Context context, String db_name) {
		return context.getDatabasePath(db_name).getPath();
	}

	/**
	 * Nothing is created here. The schema comes from the file copied out of assets.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Should call this only at the installation of the application
		Log.d(TAG, "onCreate : nothing to do");
	}

	/**
	 * Method that update the Database when new update are available
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// needsPrefill asks getInstance to copy the shipped file over the current one once this
		// connection is closed, and to re-add pending rows afterwards.
		needsPrefill = true;

	}
}
