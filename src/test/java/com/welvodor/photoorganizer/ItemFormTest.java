/*
 * Exercises PO_NewItemActivity both as a form for items and as a form for saved places. Tests type
 * into fields, answer pickers with fake results and press the save button (button1), then check
 * the rows written to tbl_Item or tbl_Location and the latest toast. The Status extra sets the
 * mode: "NEW" saves an item, while "SaveNew" and "SaveEdit" add and rename a saved place. form()
 * builds the activity from extras given as name/value pairs, and row() reads the first row of a
 * query as strings.
 */
package com.welvodor.photoorganizer;

import static com.welvodor.photoorganizer.TestSupport.count;
import static com.welvodor.photoorganizer.TestSupport.next;
import static com.welvodor.photoorganizer.TestSupport.photoDb;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ItemFormTest {

    private ActivityController<PO_NewItemActivity> form(String... extras) {
        Intent intent = new Intent(TestSupport.app(), PO_NewItemActivity.class);
        // Extras are read in pairs, name then value, so the argument count must be even.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(PO_NewItemActivity.class, intent).setup();
    }

    private void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns every column of the first row as a string. moveToFirst's result is ignored, so the
     * query must match at least one row.
     */
    private String[] row(String sql) {
        Cursor cursor = photoDb().rawQuery(sql, null);
        cursor.moveToFirst();
        String[] values = new String[cursor.getColumnCount()];
        for (int i = 0; i < values.length; i++) {
            values[i] = cursor.getString(i);
        }
        cursor.close();
        return values;
    }

    @Test
    public void newItemWithPhotoAndPlacePickedFromSavedPlaces() {
        // The spinner position chosen below (1) is expected to save this category as "2" in column
        // 1 of the item.
        photoDb().execSQL("INSERT INTO tbl_Category (Col_B, Col_C) VALUES ('Trips', '')");
        ActivityController<PO_NewItemActivity> controller = form("Status", "NEW");
        PO_NewItemActivity activity = controller.get();
        type(activity, R.id.editText_name, "Beach");
        type(activity, R.id.editText_desc, "white sand");
        ((android.widget.Spinner) activity.findViewById(R.id.spinner_category)).setSelection(1);
        // The photo button launches a picker, and its intent is kept so that results can be
        // delivered to it twice.
        activity.findViewById(R.id.btn_photo).performClick();
        Intent picker = next(activity);
        TestSupport.documentProviders();
        Uri download = DocumentsContract.buildDocumentUri("com.android.providers.downloads.documents", "1234");
        // A Downloads document is stored as-is in PicName.
        Shadows.shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(download));
        assertEquals(download.toString(), activity.PicName);
        // A media document "image:42" replaces the first result, and the saved path later becomes
        // the media-store URI ending in /media/42.
        Shadows.shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(DocumentsContract.buildDocumentUri("com.android.providers.media.documents", "image:42")));

        // The place button opens PO_SavedLocationsActivity in "LatLng" mode. That screen is built
        // from the same intent, and clicking its first entry finishes it.
        activity.findViewById(R.id.btn_geo).performClick();
        Intent places = next(activity);
        assertEquals("LatLng", places.getStringExtra("Status"));
        PO_SavedLocationsActivity chooser = Robolectric.buildActivity(PO_SavedLocationsActivity.class, places).setup().get();
        TestSupport.click((ListView) chooser.findViewById(R.id.listView), 0);
        assertTrue(chooser.isFinishing());
        // The picked place is expected to reach the form as it passes through restart and resume.
        // It is saved in column 7.
        controller.pause().stop().restart().start().resume();

        activity.findViewById(R.id.button1).performClick();
        String[] item = row("select * from tbl_Item");
        assertEquals("2", item[1]);
        assertEquals("Beach", item[4]);
        assertEquals("white sand", item[5]);
        assertEquals("content://media/external/images/media/42", item[6]);
        assertEquals("16.798354,96.149705", item[7]);
        // Saving sets the "Reload" preference to "Reload" and finishes the form.
        assertEquals("Reload", new PO_Utilities().getPreferenceValue(activity, "Reload"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newItemWithoutPlaceAndAnEmptyNameIsRefused() {
        PO_NewItemActivity activity = form("Status", "NEW").get();
        activity.findViewById(R.id.button1).performClick();
        // An empty title is refused with a toast, and no row is written.
        assertEquals("Enter Title!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("select count(*) from tbl_Item"));

        type(activity, R.id.editText_name, "Notes");
        // Each of the two fields is set to a single space in turn while the other keeps its
        // current text. Both cases give the same toast and write nothing, and the old text is put
        // back afterwards.
        for (int field : new int[] { R.id.editText_abc, R.id.editText_123 }) {
            String kept = ((EditText) activity.findViewById(field)).getText().toString();
            type(activity, field, " ");
            activity.findViewById(R.id.button1).performClick();
            assertEquals("Enter ABC and 123!", ShadowToast.getTextOfLatestToast());
            assertEquals(0, count("select count(*) from tbl_Item"));
            type(activity, field, kept);
        }
        activity.findViewById(R.id.button1).performClick();
        // With a title and no place, the item saves, and its Col_H is the empty string.
        assertEquals("", row("select Col_H, Col_G from tbl_Item")[0]);
    }

    @Test
    public void savedPlaceNewAndEdit() {
        PO_NewItemActivity activity = form("Status", "SaveNew").get();
        type(activity, R.id.editText_name, "Home");
        // A location must be two numbers joined by a comma. Free text, a space-separated pair and
        // an empty string are each refused, and no 'Home' row appears.
        for (String wrong : new String[] { "near the market", "16.84 96.14", "" }) {
            type(activity, R.id.editText_geo, wrong);
            activity.findViewById(R.id.button1).performClick();
            assertEquals("Enter Location!", ShadowToast.getTextOfLatestToast());
            assertEquals(0, count("select count(*) from tbl_Location where Title = 'Home'"));
        }
        type(activity, R.id.editText_geo, "16.9,96.2");
        activity.findViewById(R.id.button1).performClick();
        assertEquals("16.9,96.2", row("select Location from tbl_Location where Title = 'Home'")[0]);

        // Edit mode gets the row's SerialNo together with its title and location. The geo field is
        // filled from ItemDesc, and renaming updates the same row found by SerialNo.
        String serial = row("select SerialNo from tbl_Location where Title = 'Home'")[0];
        activity = form("Status", "SaveEdit", "SerialNo", serial, "ItemName", "Home", "ItemDesc", "16.9,96.2").get();
        assertEquals("16.9,96.2", ((EditText) activity.findViewById(R.id.editText_geo)).getText().toString());
        type(activity, R.id.editText_name, "Office");
        activity.findViewById(R.id.button1).performClick();
        assertEquals("Office", row("select Title from tbl_Location where SerialNo = " + serial)[0]);
    }
}
