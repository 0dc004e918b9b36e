/*
 * Checks the map screens. Each activity is started with string extras, the looper is idled, and
 * markers and the camera are read from the activity's gMap field. Places arrive as "lat,lng"
 * strings in extras or come from items and from the saved-place database. Markers are compared by
 * index, so the tests also fix the order in which they are added. assertMarker accepts positions
 * within 1e-9 degrees.
 */
package com.welvodor.photoorganizer;

import static com.welvodor.photoorganizer.TestSupport.addItem;
import static com.welvodor.photoorganizer.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapTest {

    private GoogleMap map(PO_MapActivity_1 activity) {
        // Queued work, such as the map becoming ready, is run before gMap is read.
        TestSupport.idle();
        return activity.gMap;
    }

    private void assertMarker(Marker marker, String title, double lat, double lng) {
        assertEquals(title, marker.getTitle());
        assertEquals(lat, marker.getPosition().latitude, 1e-9);
        assertEquals(lng, marker.getPosition().longitude, 1e-9);
    }

    @Test
    public void onePlaceHasItsMarkerAndTheCamera() {
        // A single place gets one marker, titled from the City extra, and the camera is centred on
        // it. An empty Address gives no marker at all.
        GoogleMap map = map(start(PO_MapActivity_1.class, "City", "Lake", "Address", "16.8,96.1"));
        assertEquals(1, map.getMarkers().size());
        assertMarker(map.getMarkers().get(0), "Lake", 16.8, 96.1);
        assertEquals(16.8, map.getCameraPosition().target.latitude, 1e-9);

        map = map(start(PO_MapActivity_1.class, "City", "Nowhere", "Address", ""));
        assertEquals(0, map.getMarkers().size());
    }

    @Test
    public void routeShowsThePhoneAndTheDestination() {
        // The route screen turns on the my-location layer and marks the destination under the
        // GeoTitle extra.
        GoogleMap map = map(start(GoogleMapRoutingActivity.class, "DESTINATION", "21.9,96.1", "GeoTitle", "Mandalay"));
        assertTrue(map.isMyLocationEnabled());
        assertMarker(map.getMarkers().get(0), "Mandalay", 21.9, 96.1);
        assertEquals(21.9, map.getCameraPosition().target.latitude, 1e-9);
    }

    @Test
    public void twoPlacesAreBothOnTheMap() {
        // With two places, the camera targets their midpoint: (16+18)/2 = 17 and (96+98)/2 = 97.
        GoogleMap map = map(start(GoogleMapActivity8.class, "OrgLocName", "16.0,96.0", "DesLocName", "18.0,98.0", "OrgTitle", "A", "DesTitle", "B"));
        assertMarker(map.getMarkers().get(0), "A", 16.0, 96.0);
        assertMarker(map.getMarkers().get(1), "B", 18.0, 98.0);
        LatLng middle = map.getCameraPosition().target;
        assertEquals(17.0, middle.latitude, 1e-9);
        assertEquals(97.0, middle.longitude, 1e-9);
    }

    @Test
    public void shopPlaceAndCityShareWithoutPlace() {
        // With only a Geolocation extra, the marker's title is the coordinate string itself.
        // ByWhat "Web" gives no marker.
        assertMarker(map(start(GoogleMapActivity6.class, "Geolocation", "16.78,96.15")).getMarkers().get(0), "16.78,96.15", 16.78, 96.15);
        assertEquals(0, map(start(GoogleMapActivity6.class, "ByWhat", "Web")).getMarkers().size());
    }

    @Test
    public void photoMapShowsEveryItemWithAPlaceOrTheOneItemItIsGiven() {
        // Of three items, only the two that have a place get markers. Marker 0 is Hill, which was
        // added last.
        addItem(1, "Lake", "", "", "16.8,96.1");
        addItem(1, "No place", "", "", "");
        addItem(1, "Hill", "", "", "17.0,97.0");
        GoogleMap map = map(start(PO_MapActivityMain.class));
        assertEquals(2, map.getMarkers().size());
        assertMarker(map.getMarkers().get(0), "Hill", 17.0, 97.0);

        // With a SerialNo and place extras, only that one item is marked.
        map = map(start(PO_MapActivityMain.class, "SerialNo", "1", "GeoTitle", "Lake", "GeoLocation", "16.8,96.1"));
        assertEquals(1, map.getMarkers().size());
        assertMarker(map.getMarkers().get(0), "Lake", 16.8, 96.1);
    }

    @Test
    public void categoryMapPutsAMarkerPerPlaceOfTheCategory() {
        // Category 1 is expected to already hold two places with coordinates. The map is hybrid
        // and zoomed to 17.
        GoogleMapActivity2 activity = start(GoogleMapActivity2.class, "CatNo", "1");
        TestSupport.idle();
        GoogleMap map = activity.gMap;
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType());
        assertEquals(2, map.getMarkers().size());
        assertMarker(map.getMarkers().get(0), "Shwedagon Pagoda", 16.798354, 96.149705);
        assertEquals(17f, map.getCameraPosition().zoom, 0f);
    }

    @Test
    public void categoryMapSkipsOnlyAMalformedAddress() {
        android.database.sqlite.SQLiteDatabase places = new DataBaseHelper2(TestSupport.app(), "GeoLocation.dat").OpenMyReadableDatabase();
        // The first added place has the address 'somewhere', which is not a coordinate, and its
        // link row puts it in category 1.
        places.execSQL("INSERT INTO tbl_Location VALUES (4, 'Unknown', '', 'somewhere', '')");
        places.execSQL("INSERT INTO tbl_Loc_Cat VALUES (4, 1, 4)");
        // The second added place is written longitude first.
        places.execSQL("INSERT INTO tbl_Location VALUES (5, 'Kandawgyi Lake', '', '96.1655,16.7905', '')");
        places.execSQL("INSERT INTO tbl_Loc_Cat VALUES (5, 1, 5)");
        GoogleMapActivity2 activity = start(GoogleMapActivity2.class, "CatNo", "1");
        TestSupport.idle();
        // Only the malformed address is skipped, so there are three markers. The reversed pair is
        // placed at latitude 16.7905 and longitude 96.1655, so its numbers are read swapped.
        assertEquals(3, activity.gMap.getMarkers().size());
        assertMarker(activity.gMap.getMarkers().get(2), "Kandawgyi Lake", 16.7905, 96.1655);
        assertEquals(17f, activity.gMap.getCameraPosition().zoom, 0f);
    }
}
