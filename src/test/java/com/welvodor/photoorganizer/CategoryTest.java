/*
 * Robolectric checks of the category list and the category form against the photo database reached
 * through TestSupport. Setup adds the categories Trips and Empty; the later Col_A = 2 and category
 * 3 checks show that they become rows 2 and 3 after an existing category 1. Each check taps a list
 * row, picks a menu entry by index and then reads the next started intent, the MyAudio fields, the
 * latest toast or a row count.
 */
package com.welvodor.photoorganizer;

import static com.welvodor.photoorganizer.TestSupport.addItem;
import static com.welvodor.photoorganizer.TestSupport.click;
import static com.welvodor.photoorganizer.TestSupport.count;
import static com.welvodor.photoorganizer.TestSupport.next;
import static com.welvodor.photoorganizer.TestSupport.photoDb;
import static com.welvodor.photoorganizer.TestSupport.pick;
import static com.welvodor.photoorganizer.TestSupport.press;
import static com.welvodor.photoorganizer.TestSupport.start;
import static com.welvodor.photoorganizer.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    @Before
    public void categories() {
        photoDb().execSQL("INSERT INTO tbl_Category (Col_B, Col_C) VALUES ('Trips', 'Holidays')");
        photoDb().execSQL("INSERT INTO tbl_Category (Col_B, Col_C) VALUES ('Empty', '')");
        // Both items go to category 2, Trips, and only Beach has a picture; Empty gets no items.
        addItem(2, "Beach", "", "content://media/external/images/media/7", "");
        addItem(2, "Note", "", "", "");
    }

    private ListView list(ListCategoryItemActivity activity) {
        return activity.findViewById(R.id.listView);
    }

    @Test
    public void listCountsPhotosAndItsMenuOpensTheScreens() {
        ListCategoryItemActivity activity = start(ListCategoryItemActivity.class);
        // Row 1 is Trips, and its total is "1" although it holds two items: the item without a
        // picture is not counted.
        assertEquals("1", text(list(activity).getAdapter().getView(1, null, list(activity)), R.id.tv_total));
        click(list(activity), 1);
        pick(0);
        Intent photos = next(activity);
        assertEquals(ImageDisplay.class.getName(), photos.getComponent().getClassName());
        // Only the pictured item's Uri is passed to the viewer, as a string list.
        assertEquals("[content://media/external/images/media/7]", photos.getStringArrayListExtra("photoIDs").toString());
        assertEquals("ViewPhotos2", MyAudio.strStatus);
        click(list(activity), 1);
        pick(1);
        // The search hands over a SQL condition on the category id, not on its name.
        assertTrue(next(activity).getStringExtra("SearchSql").contains("tbl_Item.Col_B = 2"));
        click(list(activity), 1);
        pick(2);
        assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
        assertEquals("AddPhotos", MyAudio.strStatus);
        assertEquals("2", MyAudio.GroupID);
        click(list(activity), 1);
        pick(4);
        assertEquals("Trips", next(activity).getStringExtra("ItemName"));
    }

    @Test
    public void addPhotosFromThePicker() throws Exception {
        TestSupport.documentProviders();
        ListCategoryItemActivity activity = start(ListCategoryItemActivity.class);
        click(list(activity), 2);
        pick(1);
        // The dialog shown before the result is kept so the wait below can tell the new message
        // from an earlier one.
        android.app.Dialog before = TestSupport.dialog();
        Shadows.shadowOf(activity).receiveResult(next(activity), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.providers.media.documents/document/image%3A77")));
        TestSupport.waitForMessage(before, "The photos were added");
        assertEquals(1, count("select count(*) from tbl_Item where Col_B = 3"));
        assertEquals(1, count("select count(*) from tbl_Item where Col_G = 'content://media/external/images/media/77'"));

        click(list(activity), 2);
        pick(3);
        before = TestSupport.dialog();
        Shadows.shadowOf(activity).receiveResult(next(activity), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.example.gallery/photo/5")));
        TestSupport.waitForMessage(before, "The photos were added");
        assertEquals(1, count("select count(*) from tbl_Item where Col_G = 'content://com.example.gallery/photo/5'"));
    }

    @Test
    public void removeRefusesCategoryOneAndCategoriesWithItems() {
        ListCategoryItemActivity activity = start(ListCategoryItemActivity.class);
        click(list(activity), 0);
        pick(3);
        // Category 1 is refused at once with a toast, without a confirmation.
        assertEquals("Can't Remove!", ShadowToast.getTextOfLatestToast());
        click(list(activity), 1);
        pick(5);
        press(DialogInterface.BUTTON_POSITIVE);
        // Trips still has items, so even a confirmed removal leaves all three categories; Empty
        // has none and goes, leaving two.
        assertEquals(3, count("select count(*) from tbl_Category"));
        click(list(activity), 2);
        pick(3);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, count("select count(*) from tbl_Category"));
    }

    @Test
    public void newAndEditCategoryNeedATitle() {
        NewCategoryItemActivity form = start(NewCategoryItemActivity.class, "Status", "NEW");
        form.findViewById(R.id.button1).performClick();
        // An empty title is refused before anything is written.
        assertEquals("Enter Title!", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.editText_name)).setText("Family");
        ((EditText) form.findViewById(R.id.editText_phone)).setText("at home");
        form.findViewById(R.id.button1).performClick();
        assertEquals(1, count("select count(*) from tbl_Category where Col_B = 'Family' and Col_C = 'at home'"));

        // Edit takes the row key from SerialNo, so row 2 is renamed.
        form = start(NewCategoryItemActivity.class, "Status", "Edit", "SerialNo", "2", "ItemName", "Trips", "ItemDesc", "Holidays");
        ((EditText) form.findViewById(R.id.editText_name)).setText("Travels");
        form.findViewById(R.id.button1).performClick();
        assertEquals(1, count("select count(*) from tbl_Category where Col_A = 2 and Col_B = 'Travels'"));

        form = start(NewCategoryItemActivity.class, "Status", "Edit", "ItemName", "Trips");
        form.findViewById(R.id.button1).performClick();
        // Without SerialNo the edit is not saved and the error toast shows instead.
        assertEquals("Error. Try Again!", ShadowToast.getTextOfLatestToast());
    }
}
