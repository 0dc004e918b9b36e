/*
 * Drives the saved-places list against the photo database. The list holds two rows: the place the
 * database already has, and 'Market', added before each test. One test walks the row menu's
 * entries by their position. The other starts the screen with different "Status" extras, which
 * change what a single tap on a row does. The results are read from the intents the screen starts,
 * from the clipboard, from settings and from row counts.
 */
package com.welvodor.photoorganizer;

import static com.welvodor.photoorganizer.TestSupport.click;
import static com.welvodor.photoorganizer.TestSupport.count;
import static com.welvodor.photoorganizer.TestSupport.next;
import static com.welvodor.photoorganizer.TestSupport.photoDb;
import static com.welvodor.photoorganizer.TestSupport.pick;
import static com.welvodor.photoorganizer.TestSupport.press;
import static com.welvodor.photoorganizer.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedPlacesTest {

    @Before
    public void secondPlace() {
        // TestSupport.photoDb reopens the database for each test's new application, so this insert
        // lands in that test's copy. The inserted place shows at position 1, which is why most
        // steps tap row 1.
        photoDb().execSQL("INSERT INTO tbl_Location (Title, Location) VALUES ('Market', '16.78,96.15')");
    }

    private ListView list(PO_SavedLocationsActivity activity) {
        return activity.findViewById(R.id.listView);
    }

    @Test
    public void placeMenuAddsViewsCopiesEditsSharesAndRemoves() {
        PO_SavedLocationsActivity activity = start(PO_SavedLocationsActivity.class);
        assertEquals(2, list(activity).getAdapter().getCount());
        // The add button is expected to open the form in "SaveNew" mode.
        activity.findViewById(R.id.fab2).performClick();
        assertEquals("SaveNew", next(activity).getStringExtra("Status"));

        // Menu positions are 0 view on map, 1 copy, 2 edit, 3 share and 4 delete. Each action
        // starts with a fresh tap on the row to bring the menu back.
        click(list(activity), 1);
        pick(0);
        Intent view = next(activity);
        assertEquals(PO_MapActivity_1.class.getName(), view.getComponent().getClassName());
        assertEquals("16.78,96.15", view.getStringExtra("Address"));
        click(list(activity), 1);
        pick(1);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the title and the coordinates on two lines.
        assertEquals("Market\n16.78,96.15", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(list(activity), 1);
        pick(2);
        assertEquals("SaveEdit", next(activity).getStringExtra("Status"));
        click(list(activity), 1);
        // Share opens a second list. Its first entry sends a chooser, so the map link is read from
        // the intent wrapped in EXTRA_INTENT.
        pick(3);
        pick(0);
        Intent shared = next(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://maps.google.com/maps?q=16.78,96.15&iwloc=A", shared.getStringExtra(Intent.EXTRA_TEXT));

        // Deleting row 0 is refused with a message. Deleting row 1 leaves one row in the table.
        click(list(activity), 0);
        pick(4);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Sorry! Cannot delete!", ((TextView) TestSupport.dialog().findViewById(android.R.id.message)).getText().toString());
        click(list(activity), 1);
        pick(4);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, count("select count(*) from tbl_Location"));
    }

    @Test
    public void pickModes() {
        // In "Select" mode a tap returns the tapped place's coordinates as DESTINATION.
        PO_SavedLocationsActivity activity = start(PO_SavedLocationsActivity.class, "Status", "Select");
        click(list(activity), 1);
        assertEquals("16.78,96.15", next(activity).getStringExtra("DESTINATION"));

        // In "Select2" mode, given an origin in OrgLocName, a tap opens GoogleMapActivity8 with
        // the tapped title as the destination.
        activity = start(PO_SavedLocationsActivity.class, "Status", "Select2", "OrgLocName", "16.8,96.1");
        click(list(activity), 1);
        Intent two = next(activity);
        assertEquals(GoogleMapActivity8.class.getName(), two.getComponent().getClassName());
        assertEquals("Market", two.getStringExtra("DesTitle"));

        // In "LatLng" mode a tap stores the coordinates in the GeoLoc setting.
        activity = start(PO_SavedLocationsActivity.class, "Status", "LatLng");
        click(list(activity), 1);
        assertEquals("16.78,96.15", new PO_Utilities().getPreferenceValue(activity, "GeoLoc"));

        // "TwoPlace" takes two starts. On the first, row 0 and menu entry 1 record the origin. On
        // the second, tapping row 1 opens the route with row 0's title as OrgTitle and 'Market' as
        // DesTitle.
        activity = start(PO_SavedLocationsActivity.class, "Status", "TwoPlace");
        click(list(activity), 0);
        pick(1);
        activity = start(PO_SavedLocationsActivity.class, "Status", "TwoPlace");
        click(list(activity), 1);
        Intent route = next(activity);
        assertEquals("Shwedagon Pagoda", route.getStringExtra("OrgTitle"));
        assertEquals("Market", route.getStringExtra("DesTitle"));
        assertEquals(".GoogleMapActivity8", route.getComponent().getShortClassName());
    }
}
