/*
 * Walks through PO_MenuActivity's tiles, its dialogs and its action-bar menu, checking which
 * screen each choice launches. Tiles are found by view id 3333 plus their index and tapped through
 * tap(). pick and press then answer list dialogs and dialog buttons. Several choices write static
 * MyAudio fields (status, language, font prefix), and the tests read those fields directly.
 */
package com.welvodor.photoorganizer;

import static com.welvodor.photoorganizer.TestSupport.addItem;
import static com.welvodor.photoorganizer.TestSupport.dialog;
import static com.welvodor.photoorganizer.TestSupport.next;
import static com.welvodor.photoorganizer.TestSupport.nextClass;
import static com.welvodor.photoorganizer.TestSupport.pick;
import static com.welvodor.photoorganizer.TestSupport.press;
import static com.welvodor.photoorganizer.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private void tap(PO_MenuActivity menu, int tile) {
        // For example, tile 4 has view id 3337. Idling afterwards lets a dialog or a launch take
        // effect before it is checked.
        menu.findViewById(3333 + tile).performClick();
        TestSupport.idle();
    }

    @Test
    public void eachTileOpensItsScreen() {
        PO_MenuActivity menu = start(PO_MenuActivity.class);
        // Indices match tile numbers. null marks tiles 0 and 4, which open dialogs and are tested
        // separately, and tile 9 is handled after the loop.
        String[] expected = { null, ".PO_NewItemActivity", ".ListCategoryItemActivity", ".NewCategoryItemActivity", null,
                ".ListItemActivity", ".ExportImportFormActivity", ".PO_MapActivityMain", ".PO_SavedLocationsActivity" };
        for (int tile = 1; tile < expected.length; tile++) {
            if (expected[tile] != null) {
                tap(menu, tile);
                assertEquals(expected[tile], nextClass(menu));
            }
        }
        tap(menu, 9);
        // Tile 9 waits on the storage permission, so the tiles fragment in layout_id_2 is handed a
        // granted result directly. MainActivity then opens with status "ViewPhotos".
        Fragment tiles = menu.getFragmentManager().findFragmentById(R.id.layout_id_2);
        tiles.onRequestPermissionsResult(234, new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, new int[] { PackageManager.PERMISSION_GRANTED });
        assertEquals(".MainActivity", nextClass(menu));
        assertEquals("ViewPhotos", MyAudio.strStatus);
    }

    @Test
    public void searchByNameOpensTheListOrSaysNothingFound() {
        addItem(1, "Sunset at the lake", "evening", "", "");
        PO_MenuActivity menu = start(PO_MenuActivity.class);
        tap(menu, 0);
        // Choice 1 asks for text, and the list screen gets a query that matches it with LIKE
        // '%lake%'.
        pick(1);
        ((EditText) dialog().findViewById(R.id.editText)).setText("lake");
        press(DialogInterface.BUTTON_POSITIVE);
        Intent list = next(menu);
        assertEquals(PO_ListItemActivity.class.getName(), list.getComponent().getClassName());
        assertTrue(list.getStringExtra("SearchSql").contains("LIKE '%lake%'"));

        tap(menu, 0);
        // Text that matches no item shows "Nothing Found!" and opens nothing.
        pick(2);
        ((EditText) dialog().findViewById(R.id.editText)).setText("no such words");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Nothing Found!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchByCategoryListsTheCategoriesInUse() {
        addItem(1, "Lake", "", "", "");
        PO_MenuActivity menu = start(PO_MenuActivity.class);
        tap(menu, 0);
        // The first pick chooses search by category and the second chooses the category. The query
        // filters on the item's letter 'A' and number 1.
        pick(0);
        pick(0);
        assertTrue(next(menu).getStringExtra("SearchSql").contains("tbl_Item.Col_C = 'A' And tbl_Item.Col_D = 1"));
    }

    @Test
    public void routeFromTypedLatLngOpensTheRouteMap() {
        PO_MenuActivity menu = start(PO_MenuActivity.class);
        tap(menu, 4);
        // Choice 2 takes a typed "lat,lng" and passes it unchanged as DESTINATION to the route
        // map.
        pick(2);
        ((EditText) dialog().findViewById(R.id.editText)).setText("16.8,96.1");
        press(DialogInterface.BUTTON_POSITIVE);
        Intent route = next(menu);
        assertEquals(GoogleMapRoutingActivity.class.getName(), route.getComponent().getClassName());
        assertEquals("16.8,96.1", route.getStringExtra("DESTINATION"));

        tap(menu, 4);
        // Choice 0 opens a screen with Status "Select", and choice 1 opens the saved places.
        pick(0);
        assertEquals("Select", next(menu).getStringExtra("Status"));
        tap(menu, 4);
        pick(1);
        assertEquals(".PO_SavedLocationsActivity", nextClass(menu));
    }

    @Test
    public void versionCheckShowsItsProgressUntilTheServerAnswers() throws Exception {
        // A local server is started so that the version check has something to reach. The progress
        // dialog shows as soon as execute() returns, and waitUntil polls until it closes.
        TestSupport.startServer();
        PO_MenuActivity menu = start(PO_MenuActivity.class);
        menu.new AsyncTaskCheckVersionRunner().execute();
        assertTrue(menu.pdialog.isShowing());
        TestSupport.waitUntil(() -> !menu.pdialog.isShowing());
    }

    @Test
    public void backTwiceLeaves() {
        PO_MenuActivity menu = start(PO_MenuActivity.class);
        // The first back press only warns with a toast. The second one finishes the activity.
        menu.onBackPressed();
        assertEquals("Press One More Time!", ShadowToast.getTextOfLatestToast());
        assertFalse(menu.isFinishing());
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void selectToDoSwitchesLanguageAndFont() {
        PO_MenuActivity menu = start(PO_MenuActivity.class);
        TextView title = menu.getSupportActionBar().getCustomView().findViewById(R.id.title);
        menu.getSupportActionBar().getCustomView().findViewById(R.id.imageButton).performClick();
        // Menu row 0 opens the language list, where row 1 sets Myanmar. Tile 0's tag then switches
        // to its Myanmar image name.
        pick(0);
        pick(1);
        assertEquals("Myanmar", MyAudio.cLanguage);
        assertEquals("mm_photos_pressed", menu.findViewById(3333).getTag());

        menu.getSupportActionBar().getCustomView().findViewById(R.id.imageButton).performClick();
        // Row 1 toggles the font prefix between "zg_" and "uni_" and leaves the title text
        // unchanged.
        pick(1);
        assertEquals("zg_", MyAudio.RenderFontPrefix);
        assertEquals("Photo Organizer", title.getText().toString());
        menu.getSupportActionBar().getCustomView().findViewById(R.id.imageButton).performClick();
        pick(1);
        assertEquals("uni_", MyAudio.RenderFontPrefix);

        // Rows 2 to 5 open help, a chooser and two view intents. nextClass gives a class name or
        // an action string.
        String[] opens = { null, null, ".HowToUseActivity", Intent.ACTION_CHOOSER, Intent.ACTION_VIEW, Intent.ACTION_VIEW };
        for (int row = 2; row < opens.length; row++) {
            menu.getSupportActionBar().getCustomView().findViewById(R.id.imageButton).performClick();
            pick(row);
            assertEquals(opens[row], nextClass(menu));
        }
    }
}
