package com.welvodor.photoorganizer;

import com.google.android.gms.maps.GoogleMap;

/**
 * The way to the "DESTINATION" ("lat,lng", titled "GeoTitle") from where the phone is: the map shows the
 * phone's place (my-location layer) and the destination's marker.
 */
public class GoogleMapRoutingActivity extends PO_MapActivity_1 {

	@Override
	public void onMapReady(GoogleMap googleMap) {
		gMap = googleMap;
		// Without the location permission the my-location layer throws; the route shows without it.
		try {
			gMap.setMyLocationEnabled(true);
		} catch (Exception err) {
		}
		setTitle(getIntent().getStringExtra("GeoTitle"));
		showPlace(getIntent().getStringExtra("GeoTitle"), getIntent().getStringExtra("DESTINATION"));
	}
}
