package com.welvodor.photoorganizer;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.IOException;

/**
 * Opens a database file by name in the app's data folder (PO_Utilities.getDatabasePath). A file that is
 * missing there is first copied from the bundled asset of the same name.
 */
public class DataBaseHelper2 extends SQLiteOpenHelper {

	private final Context myContext;
	private final String dbName;

	public DataBaseHelper2(Context context, String dbName) {
		super(context, PO_Utilities.getDatabasePath(context) + dbName, null, 1);
		this.myContext = context;
		this.dbName = dbName;
		try {
			createDataBase();
		} catch (IOException e) {
			// No bundled copy (e.g. a downloaded file): the file is opened as it is.
		}
	}

	public void createDataBase() throws IOException {
		if (!new File(PO_Utilities.getDatabasePath(myContext) + dbName).exists()) {
			PO_Utilities.copyDataBase(myContext, dbName, PO_Utilities.getDatabasePath(myContext));
		}
	}

	public void openDataBase(String name) throws java.sql.SQLException {
		if (!new File(PO_Utilities.getDatabasePath(myContext) + name).exists()) {
			throw new java.sql.SQLException("No database " + name);
		}
	}

	// The callers also write through it.
	public SQLiteDatabase OpenMyReadableDatabase() {
		return getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
