/*
 * Drives PO_ListItemActivity over a fixed query of all items joined to their category, newest
 * first. Two items are added before each test: Lake, with a photo URI and a place, and Market,
 * with neither. Each row opens a menu through menu(), whose entries lead to the map, the
 * full-screen viewer, sorting, editing and removal. Tests check launched intents, static MyAudio
 * state, the title count and tbl_Item. open(), list() and menu() are package-level so that
 * PagerTest can reuse them.
 */
package com.welvodor.photoorganizer;

import static com.welvodor.photoorganizer.TestSupport.addItem;
import static com.welvodor.photoorganizer.TestSupport.count;
import static com.welvodor.photoorganizer.TestSupport.next;
import static com.welvodor.photoorganizer.TestSupport.pick;
import static com.welvodor.photoorganizer.TestSupport.press;
import static com.welvodor.photoorganizer.TestSupport.row;
import static com.welvodor.photoorganizer.TestSupport.start;
import static com.welvodor.photoorganizer.TestSupport.text;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PhotoListTest {
    /**
     * The descending order on Col_A makes the last added item row 0, so Market is row 0 and Lake
     * is row 1.
     */
    static final String ALL = "select * from tbl_Item Join tbl_Category On tbl_Item.Col_B = tbl_Category.Col_A Order By tbl_Item.Col_A DESC";
    long lake, market;

    @Before
    public void items() {
        lake = addItem(1, "Lake", "blue water", "content://media/external/images/media/5", "16.8,96.1");
        market = addItem(1, "Market", "busy", "", "");
        // Lake's letter is set to 'Z' so that sorting by category letter has two different letters
        // to order.
        TestSupport.photoDb().execSQL("UPDATE tbl_Item SET Col_C = 'Z' WHERE Col_A = " + lake);
    }

    static ActivityController<PO_ListItemActivity> open() {
        Intent intent = new Intent(TestSupport.app(), PO_ListItemActivity.class).putExtra("Status", "SearchByMyCate").putExtra("SearchSql", ALL);
        return Robolectric.buildActivity(PO_ListItemActivity.class, intent).setup();
    }

    static RecyclerView list(PO_ListItemActivity activity) {
        return activity.findViewById(R.id.my_recycler_view);
    }

    static void menu(PO_ListItemActivity activity, int position, int action) {
        // Tapping the row layout opens its menu, and idling lets the dialog show before the action
        // is picked.
        row(list(activity), position).findViewById(R.id.relativeLayout).performClick();
        TestSupport.idle();
        pick(action);
    }

    @Test
    public void rowsShowTheItemsAndOpenPhotoAndMap() {
        PO_ListItemActivity activity = open().get();
        // The title counts the rows, and category 1 is shown as "General".
        assertEquals("Photo Data (2)", text(activity.getSupportActionBar().getCustomView(), R.id.title));
        assertEquals("Lake", text(row(list(activity), 1), R.id.tv_ItemName));
        assertEquals("General", text(row(list(activity), 1), R.id.tv_CategoryItem));

        // Lake's menu starts with the map, which gets its place as Address. The next entry opens
        // the viewer and sets the static current photo to 1, the row's position.
        menu(activity, 1, 0);
        Intent map = next(activity);
        assertEquals(PO_MapActivity_1.class.getName(), map.getComponent().getClassName());
        assertEquals("16.8,96.1", map.getStringExtra("Address"));

        menu(activity, 1, 1);
        assertEquals(FullScreenImageActivity.class.getName(), next(activity).getComponent().getClassName());
        assertEquals(1, MyAudio.currentPhoto);
        assertEquals("Lake", MyAudio.rowItem.get(MyAudio.currentPhoto).getCol_E());
    }

    @Test
    public void viewBySortsByCategoryLetter() {
        PO_ListItemActivity activity = open().get();
        // Market's menu opens the sort choice at index 0, while Lake's has it at index 2, after
        // its map and photo entries. Choice 1 puts Lake ('Z') first, and choice 0 puts Market
        // first again.
        menu(activity, 0, 0);
        pick(1);
        assertEquals("Lake", text(row(list(activity), 0), R.id.tv_ItemName));
        menu(activity, 0, 2);
        pick(0);
        assertEquals("Market", text(row(list(activity), 0), R.id.tv_ItemName));
    }

    @Test
    public void removeAndRemoveSeveral() {
        PO_ListItemActivity activity = open().get();
        menu(activity, 0, 2);
        // Market's action 2 removes it once the confirm button is pressed, and the list shrinks to
        // one row.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, count("select count(*) from tbl_Item where Col_A = ?", String.valueOf(market)));
        assertEquals(1, list(activity).getAdapter().getItemCount());

        addItem(1, "Temple", "", "", "");
        // Temple is added, and the list is reloaded from the same query before action 3 starts
        // multi-select.
        activity.LoadMainData(ALL);
        menu(activity, 0, 3);
        row(list(activity), 0).findViewById(R.id.cb_remove_multi).performClick();
        row(list(activity), 1).findViewById(R.id.cb_remove_multi).performClick();
        assertEquals("Selected Photo (2)", text(activity.getSupportActionBar().getCustomView(), R.id.title));
        // The action-bar button, confirmed, removes both checked rows and leaves tbl_Item empty.
        activity.getSupportActionBar().getCustomView().findViewById(R.id.imageButton).performClick();
        TestSupport.idle();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, count("select count(*) from tbl_Item"));
    }

    @Test
    public void editOpensTheFormAndTheListReloadsAfterASave() {
        ActivityController<PO_ListItemActivity> controller = open();
        PO_ListItemActivity activity = controller.get();
        menu(activity, 0, 1);
        Intent edit = next(activity);
        assertEquals(PO_NewItemActivity.class.getName(), edit.getComponent().getClassName());
        // Edit opens the form with the category name "General" passed as MyCate.
        assertEquals("General", edit.getStringExtra("MyCate"));

        PO_NewItemActivity form = Robolectric.buildActivity(PO_NewItemActivity.class, edit).setup().get();
        ((android.widget.EditText) form.findViewById(R.id.editText_name)).setText("Night market");
        form.findViewById(R.id.button1).performClick();
        // After the form saves, the list is cycled through restart and resume, and row 0 shows the
        // new name.
        controller.pause().stop().restart().start().resume();
        assertEquals("Night market", text(row(list(activity), 0), R.id.tv_ItemName));
    }
}
