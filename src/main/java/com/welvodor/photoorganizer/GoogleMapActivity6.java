package com.welvodor.photoorganizer;

import com.google.android.gms.maps.GoogleMap;

/**
 * A shop's place ("Geolocation", "lat,lng") as a marker. Opened with "ByWhat" alone, it has no place to
 * show.
 */
public class GoogleMapActivity6 extends PO_MapActivity_1 {

	@Override
	public void onMapReady(GoogleMap googleMap) {
		gMap = googleMap;
		String geolocation = getIntent().getStringExtra("Geolocation");
		if (geolocation != null) {
			showPlace(geolocation, geolocation);
		}
	}
}
