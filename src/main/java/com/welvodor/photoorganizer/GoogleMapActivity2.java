/*
 * Shows, on a hybrid Google map, every location linked to one category. onCreate loads the rows
 * for the "CatNo" intent extra from the geolocation database into six parallel lists. If Play
 * services are available it then requests the map asynchronously; otherwise it shows an error
 * dialog and never sets up the map. The lists are filled synchronously before getMapAsync is
 * called, so they are complete when onMapReady places one titled marker per parseable address and
 * centres the camera on the first.
 */
package com.welvodor.photoorganizer;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

public class GoogleMapActivity2 extends AppCompatActivity implements
		OnMapReadyCallback {

	GoogleMap gMap;
	GoogleApiClient mGoogleApiClient;
	Location mLastLocation;
	Marker mCurrLocationMarker;
	LocationRequest mLocationRequest;
	SharedPreferences sharedPreferences;

	/**
	 * The six lists are parallel: index i in each one describes the same joined row.
	 */
	ArrayList<String> SNoItems, CatNoItems, LocNoItems, TitleItems,
			AddressItems, DescItems;

	private AdView mAdView;

	String CatNo;

	int locationCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// If either action-bar call throws, the catch still hides the support action bar.
		try {
			getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
			getActionBar().hide();
			getSupportActionBar().hide();
		} catch (Exception err) {
			getSupportActionBar().hide();
		}

		setContentView(R.layout.google_map_activity_2);

		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		CatNo = getIntent().getStringExtra("CatNo");

		int status = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(getBaseContext());

		SNoItems = new ArrayList<String>();
		CatNoItems = new ArrayList<String>();
		LocNoItems = new ArrayList<String>();
		TitleItems = new ArrayList<String>();
		AddressItems = new ArrayList<String>();
		DescItems = new ArrayList<String>();

		try {
			DataBaseHelper2 db = new DataBaseHelper2(this, getResources()
					.getString(R.string.db_geolocation)
					+ ".dat");

			db = new DataBaseHelper2(this, getResources().getString(
					R.string.db_geolocation)
					+ ".dat");

			SQLiteDatabase dbb = db.OpenMyReadableDatabase();

			// Column positions count across the joined tables in join order. Indexes 0 to 2 come
			// from tbl_Loc_Cat, and 7, 9 and 10 from the joined category and location columns.
			Cursor cursor = dbb
					.rawQuery(
							"SELECT * FROM tbl_Loc_Cat Join tbl_Category On tbl_Category.SerialNo = tbl_Loc_Cat.Cat_No Join tbl_Location On tbl_Location.SerialNo = tbl_Loc_Cat.Loc_No Where Cat_No = ?",
							new String[] { String.valueOf(CatNo) });

			while (cursor.moveToNext()) {
				SNoItems.add(cursor.getString(0));
				CatNoItems.add(cursor.getString(1));
				LocNoItems.add(cursor.getString(2));

				TitleItems.add(cursor.getString(7));
				AddressItems.add(cursor.getString(9));
				DescItems.add(cursor.getString(10));
			}
			cursor.close();
			dbb.close();
			db.close();

		} catch (SQLException sqle) {
			throw sqle;
		}

		if (status != ConnectionResult.SUCCESS) {
			// The dialog uses request code 10, and the map fragment is left without a callback, so
			// onMapReady never runs.
			GooglePlayServicesUtil.getErrorDialog(status, this, 10).show();
		} else {
			SupportMapFragment fragment = (SupportMapFragment) getSupportFragmentManager()
					.findFragmentById(R.id.map2);

			fragment.getMapAsync(this);
		}
	}

	private void drawMarker(LatLng point) {
		// Creating an instance of MarkerOptions
		MarkerOptions markerOptions = new MarkerOptions();

		// Setting latitude and longitude for the marker
		markerOptions.position(point);

		// Adding marker on the Google Map
		gMap.addMarker(markerOptions);
	}

	protected Marker createMarker(double latitude, double longitude,
			String title, String snippet, int iconResID) {

		// The anchor (0.5, 0.5) centres the marker image on the coordinate instead of placing its
		// bottom tip there.
		return gMap.addMarker(new MarkerOptions().position(
				new LatLng(latitude, longitude)).anchor(0.5f, 0.5f).title(title)
				.snippet(snippet));
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {

		// A missing location permission only leaves out the my-location layer, and a malformed
		// address only its own marker; any other exception ends setup silently.
		try {
			gMap = googleMap;

			gMap.clear();

			try {
				gMap.setMyLocationEnabled(true);
			} catch (SecurityException noPermission) {
			}
			gMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);

			// Stored addresses are "longitude,latitude"
			for (int i = 0; i < SNoItems.size(); i++) {
				try {

					String LatLong = AddressItems.get(i);

					// For "144.96,-37.81", element 0 (144.96) is the longitude and element 1
					// (-37.81) is the latitude, giving LatLng(-37.81, 144.96).
					String[] LatLong2 = LatLong.split(",");

					Marker melbourne = createMarker(
							Double.parseDouble(LatLong2[1]),
							Double.parseDouble(LatLong2[0]), TitleItems.get(i),
							DescItems.get(i), R.drawable.icon10);

					// Google Maps shows only one info window at a time, so the window of the last
					// marker placed stays open.
					melbourne.showInfoWindow();
				} catch (RuntimeException malformedAddress) {
				}
			}

			// The camera centres on the first location. With no rows, or a malformed first address,
			// the catch leaves the default camera.
			String LatLong = AddressItems.get(0);

			String[] LatLong2 = LatLong.split(",");

			LatLng latLng = new LatLng(Double.parseDouble(LatLong2[1]),
					Double.parseDouble(LatLong2[0]));
			gMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
			// The zoom to level 17 is animated from the position just set by moveCamera.
			gMap.animateCamera(CameraUpdateFactory.zoomTo(17));

		} catch (Exception err) {

		}

	}

}
