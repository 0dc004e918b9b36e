package com.welvodor.photoorganizer;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * The photo map: every photo item that has a place (tbl_Item.Col_H) as a marker with its name; opened
 * for one item ("SerialNo", "GeoTitle", "GeoLocation"), that item's place.
 */
public class PO_MapActivityMain extends PO_MapActivity_1 {

	@Override
	public void onMapReady(GoogleMap googleMap) {
		gMap = googleMap;
		if (getIntent().getStringExtra("SerialNo") != null) {
			showPlace(getIntent().getStringExtra("GeoTitle"), getIntent().getStringExtra("GeoLocation"));
			return;
		}
		DataBaseHelper3 myDbHelper = new DataBaseHelper3(this, getResources().getStringArray(R.array.Database)[0]);
		SQLiteDatabase db = myDbHelper.OpenMyReadableDatabase();
		Cursor cursor = db.rawQuery("select Col_E, Col_H from tbl_Item Where Col_H <> '' Order By Col_A DESC", null);
		Marker last = null;
		while (cursor.moveToNext()) {
			Marker marker = addPlace(cursor.getString(0), cursor.getString(1));
			if (marker != null) {
				last = marker;
			}
		}
		cursor.close();
		myDbHelper.close();
		if (last != null) {
			gMap.moveCamera(CameraUpdateFactory.newLatLngZoom(last.getPosition(), 10));
		}
	}
}
