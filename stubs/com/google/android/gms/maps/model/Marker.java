// Stand-in for the Google Maps SDK's Marker: a point on the in-memory map with its title.
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private final String title;

    public Marker(MarkerOptions options) {
        position = options.position;
        title = options.title;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    /** Nothing is drawn here, so there is no info window to open. */
    public void showInfoWindow() {
    }
}
