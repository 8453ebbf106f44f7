/*
 * Opens the user.db SQLite database at version 1. On first open it creates a user table with name,
 * eqn, vars, info and plain text columns, and a favs table of names.
 */
package com.jalnovia.formulae.lib;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UserDatabaseHelper extends SQLiteOpenHelper {

	public UserDatabaseHelper(Context context) {
		super(context, "user.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db
				.execSQL("CREATE TABLE user (_id INTEGER PRIMARY KEY, name TEXT, eqn TEXT, vars TEXT, " +
						"info TEXT, plain TEXT);");
		db.execSQL("CREATE TABLE favs (_id INTEGER PRIMARY KEY, name TEXT);");
	}

	/**
	 * Does nothing; since the version is fixed at 1, it is never called.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int versionNumber,
			int newVerNumber) {
	}
}
