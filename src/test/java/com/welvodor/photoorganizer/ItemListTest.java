/*
 * Tests how ListItemActivity acts on its "Status" extra. In Select mode it lists only items that
 * have a place and opens the route map. In Export mode it opens the send form. In TwoPlace mode
 * each row has a menu to view the photo, edit the item or remove it. Items are seeded with
 * TestSupport.addItem before the activity starts.
 */
package com.welvodor.photoorganizer;

import static com.welvodor.photoorganizer.TestSupport.addItem;
import static com.welvodor.photoorganizer.TestSupport.click;
import static com.welvodor.photoorganizer.TestSupport.count;
import static com.welvodor.photoorganizer.TestSupport.next;
import static com.welvodor.photoorganizer.TestSupport.pick;
import static com.welvodor.photoorganizer.TestSupport.press;
import static com.welvodor.photoorganizer.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemListTest {

    private ListView list(ListItemActivity activity) {
        return activity.findViewById(R.id.listView);
    }

    @Test
    public void selectModeListsPlacesAndOpensTheRouteMap() {
        // Only the item with a non-empty place is listed, so the count is 1. Tapping it passes the
        // place as DESTINATION and the name as GeoTitle, then finishes the list.
        addItem(1, "Lake", "", "", "16.8,96.1");
        addItem(1, "No place", "", "", "");
        ListItemActivity activity = start(ListItemActivity.class, "Status", "Select");
        assertEquals(1, list(activity).getAdapter().getCount());
        click(list(activity), 0);
        Intent route = next(activity);
        assertEquals(GoogleMapRoutingActivity.class.getName(), route.getComponent().getClassName());
        assertEquals("16.8,96.1", route.getStringExtra("DESTINATION"));
        assertEquals("Lake", route.getStringExtra("GeoTitle"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exportModeOpensTheSendForm() {
        // addItem returns the new row id, which must come back as the SerialNo extra in string
        // form.
        long id = addItem(1, "Lake", "", "", "");
        ListItemActivity activity = start(ListItemActivity.class, "Status", "Export");
        click(list(activity), 0);
        Intent send = next(activity);
        assertEquals("Export", send.getStringExtra("Status"));
        assertEquals(String.valueOf(id), send.getStringExtra("SerialNo"));
    }

    @Test
    public void itemMenuViewsPhotoEditsAndRemoves() {
        TestSupport.phonePhotos();
        addItem(1, "Market", "busy", "", "");
        addItem(1, "Lake", "blue", "content://media/external/images/media/5", "");
        ListItemActivity activity = start(ListItemActivity.class, "Status", "TwoPlace");
        // Lake was added last but sits at row 0, so the list is newest first. Menu entry 0 opens
        // the full-screen view with currentPhoto pointing at Lake.
        click(list(activity), 0);
        pick(0);
        assertEquals(FullScreenImageActivity.class.getName(), next(activity).getComponent().getClassName());
        assertEquals("Lake", MyAudio.rowItem.get(MyAudio.currentPhoto).getCol_E());

        click(list(activity), 1);
        // Menu entry 2 opens the editor with Status "Edit" and the item's category name in MyCate.
        pick(2);
        Intent edit = next(activity);
        assertEquals("Edit", edit.getStringExtra("Status"));
        assertEquals("General", edit.getStringExtra("MyCate"));

        click(list(activity), 1);
        pick(3);
        // Entry 3 asks for confirmation. The positive button deletes Market from the table and
        // from the adapter, leaving one row.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, count("select count(*) from tbl_Item where Col_E = 'Market'"));
        assertEquals(1, list(activity).getAdapter().getCount());
    }
}
