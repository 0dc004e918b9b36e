/*
 * Base map screen: onCreate asks the map fragment for its map, and onMapReady stores it in gMap
 * and shows the intent's place. Subclasses override onMapReady and reuse addPlace, which turns
 * "lat,lng" into a marker, and showPlace, which also centres the camera on it.
 */
package com.welvodor.photoorganizer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Shows one place on the map: the "City" title at the "Address" given as "lat,lng".
 */
public class PO_MapActivity_1 extends AppCompatActivity implements OnMapReadyCallback {

	/**
	 * Null until onMapReady runs; every override sets it before calling addPlace or showPlace.
	 */
	GoogleMap gMap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.google_map_activity);

		SupportMapFragment fragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
		fragment.getMapAsync(this);
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		gMap = googleMap;
		setTitle(getIntent().getStringExtra("City"));
		showPlace(getIntent().getStringExtra("City"), getIntent().getStringExtra("Address"));
	}

	// A marker at "lat,lng" with the camera on it; a place that is not "lat,lng" gives no marker.
	protected Marker showPlace(String title, String latLng) {
		Marker marker = addPlace(title, latLng);
		if (marker != null) {
			gMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 15));
		}
		return marker;
	}

	protected Marker addPlace(String title, String latLng) {
		try {
			String[] latLng2 = latLng.split(",");
			// "16.78, 96.15" splits into two parts that trim to 16.78 and 96.15; anything after a
			// second comma is ignored.
			LatLng point = new LatLng(Double.parseDouble(latLng2[0].trim()), Double.parseDouble(latLng2[1].trim()));
			return gMap.addMarker(new MarkerOptions().position(point).title(title));
		} catch (Exception err) {
			return null;
		}
	}
}
