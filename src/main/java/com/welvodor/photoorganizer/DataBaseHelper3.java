package com.welvodor.photoorganizer;

import android.content.Context;

/**
 * The photo databases (R.array.Database) and the other named files, opened from the app's data folder.
 */
public class DataBaseHelper3 extends DataBaseHelper2 {

	public DataBaseHelper3(Context context, String dbName) {
		super(context, dbName);
	}
}
