/*
 * Puts markers for the intent's origin and destination on the map and fits the camera to both once
 * the map is ready.
 */
package com.welvodor.photoorganizer;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

/**
 * A route between two places: "OrgLocName" titled "OrgTitle" and "DesLocName" titled "DesTitle", both
 * "lat,lng"; the camera shows both.
 */
public class GoogleMapActivity8 extends PO_MapActivity_1 {

	@Override
	public void onMapReady(GoogleMap googleMap) {
		gMap = googleMap;
		Marker origin = addPlace(getIntent().getStringExtra("OrgTitle"), getIntent().getStringExtra("OrgLocName"));
		Marker destination = addPlace(getIntent().getStringExtra("DesTitle"), getIntent().getStringExtra("DesLocName"));
		LatLngBounds.Builder bounds = new LatLngBounds.Builder();
		// A place that does not parse gives a null marker and is left out of the bounds.
		for (Marker marker : new Marker[] { origin, destination }) {
			if (marker != null) {
				bounds.include(marker.getPosition());
			}
		}
		// The bounds are built only when at least one marker exists, because an empty builder
		// cannot build; 100 is the padding in pixels.
		if (origin != null || destination != null) {
			gMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100));
		}
	}
}
