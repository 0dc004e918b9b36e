/*
 * Binds DataBaseHelper2 to the database file named by R.string.myDatabase, and keeps that name so
 * openDataBase() can check the file without an argument.
 */
package com.welvodor.photoorganizer;

import android.content.Context;

/**
 * The course database (R.string.myDatabase, with tbl_Main).
 */
public class DataBaseHelper extends DataBaseHelper2 {

	private final String dbName;

	public DataBaseHelper(Context context) {
		super(context, context.getString(R.string.myDatabase));
		dbName = context.getString(R.string.myDatabase);
	}

	public void openDataBase() throws java.sql.SQLException {
		openDataBase(dbName);
	}
}
