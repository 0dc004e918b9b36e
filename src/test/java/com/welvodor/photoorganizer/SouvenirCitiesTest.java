/*
 * Drives three screens over the bundled data: the souvenir list with its per-shop actions and its
 * overflow menu, the city list of one state in each mode chosen by the "Status" extra, and the
 * settings screen with its saved choices. Confirm dialogs are answered with press and list dialogs
 * with pick. Each action is checked through the intent the screen starts next, read once with next
 * or nextClass, or through stored preferences.
 */
package com.welvodor.photoorganizer;

import static com.welvodor.photoorganizer.TestSupport.click;
import static com.welvodor.photoorganizer.TestSupport.next;
import static com.welvodor.photoorganizer.TestSupport.nextClass;
import static com.welvodor.photoorganizer.TestSupport.pick;
import static com.welvodor.photoorganizer.TestSupport.press;
import static com.welvodor.photoorganizer.TestSupport.start;
import static com.welvodor.photoorganizer.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SouvenirCitiesTest {

    @Test
    public void souvenirsOfActiveShopsAndTheirActions() {
        SouvenirActivity souvenirs = start(SouvenirActivity.class);
        ListView list = souvenirs.findViewById(R.id.listView);
        // The bundled data gives two souvenirs of active shops.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Bogyoke Crafts", text(row, R.id.tv_ShopName));
        assertEquals("15000 K", text(row, R.id.tv_Price));

        row.findViewById(R.id.myImage).performClick();
        // The image opens a detail screen with the item's id, description and name joined by "|".
        assertEquals("1|A red lacquer bowl from Bagan.|Lacquer bowl", next(souvenirs).getStringExtra("ItemData"));
        row.findViewById(R.id.ib_Phone).performClick();
        // Each contact button first asks for confirmation, and the intent appears only after the
        // positive answer.
        press(DialogInterface.BUTTON_POSITIVE);
        Intent call = next(souvenirs);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:09000000011", call.getDataString());
        row.findViewById(R.id.ib_Email).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("mailto:crafts@shop.example", next(souvenirs).getDataString());
        row.findViewById(R.id.ib_Website).performClick();
        // The website dialog names the bare host, while the intent adds the http scheme.
        assertEquals("Do you want to open crafts.shop.example ?", text(TestSupport.dialog().getWindow().getDecorView(), android.R.id.message));
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("http://crafts.shop.example", next(souvenirs).getDataString());
        row.findViewById(R.id.ib_GeoLocation).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("16.780383,96.153717", next(souvenirs).getStringExtra("Geolocation"));
        // The second shop's email button is hidden rather than shown empty.
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.ib_Email).getVisibility());

        // Expected results by menu row: row 0 opens a share chooser, known only by its action; the
        // other rows open screens of the app's package, named by short class name with a leading
        // dot.
        String[] menu = { Intent.ACTION_CHOOSER, ".Setting", ".AdvertiseActivity", ".AboutUs" };
        for (int i = 0; i < menu.length; i++) {
            souvenirs.getSupportActionBar().getCustomView().findViewById(R.id.imageButton).performClick();
            // Lets the menu dialog appear before its row is picked.
            TestSupport.idle();
            pick(i);
            assertEquals(menu[i], nextClass(souvenirs));
        }
    }

    @Test
    public void citiesOfAStateInEachMode() {
        CitiesActivity cities = start(CitiesActivity.class, "StateDivisionID", "1");
        ListView list = cities.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        click(list, 0);
        // Tapping a city opens a list of actions, and row 0 shows the city on the map by its
        // coordinates.
        pick(0);
        Intent view = next(cities);
        assertEquals(PO_MapActivity_1.class.getName(), view.getComponent().getClassName());
        assertEquals("16.866069,96.195132", view.getStringExtra("Address"));
        click(list, 0);
        // Row 2 offers two ways to share the place, in another list dialog.
        pick(2);
        ListView share = TestSupport.list(TestSupport.dialog());
        assertEquals("Share as Web Address", text(share.getAdapter().getView(0, null, share), R.id.mytitle2));
        assertEquals("Share Latitude and Longitude", text(share.getAdapter().getView(1, null, share), R.id.mytitle2));

        // In Select mode a tap returns the city's name instead of opening the action list.
        cities = start(CitiesActivity.class, "StateDivisionID", "1", "Status", "Select");
        click((ListView) cities.findViewById(R.id.listView), 1);
        assertEquals("Thanlyin", next(cities).getStringExtra("GeoTitle"));

        // Select2 passes the origin given in OrgLocName through and adds the tapped city as the
        // destination.
        cities = start(CitiesActivity.class, "StateDivisionID", "1", "Status", "Select2", "OrgLocName", "16.8,96.1");
        click((ListView) cities.findViewById(R.id.listView), 1);
        Intent two = next(cities);
        assertEquals("16.8,96.1", two.getStringExtra("OrgLocName"));
        assertEquals("Thanlyin", two.getStringExtra("DesTitle"));

        // TwoPlace spans two screens: the first tap stores the origin's coordinates in the OrgLoc
        // preference, and on a fresh screen the second tap starts the route with both cities'
        // names.
        cities = start(CitiesActivity.class, "StateDivisionID", "1", "Status", "TwoPlace");
        click((ListView) cities.findViewById(R.id.listView), 0);
        assertEquals("16.866069,96.195132", new PO_Utilities().getPreferenceValue(cities, "OrgLoc"));
        cities = start(CitiesActivity.class, "StateDivisionID", "1", "Status", "TwoPlace");
        click((ListView) cities.findViewById(R.id.listView), 1);
        Intent route = next(cities);
        assertEquals("Yangon", route.getStringExtra("OrgTitle"));
        assertEquals("Thanlyin", route.getStringExtra("DesTitle"));
    }

    @Test
    public void settingsKeepTheChoices() {
        Setting setting = start(Setting.class);
        // Each tap is saved at once, since no save button is pressed before the preferences are
        // read.
        setting.findViewById(R.id.rad_Eng).performClick();
        setting.findViewById(R.id.rad_Slower).performClick();
        setting.findViewById(R.id.cb_TTS).performClick();
        PO_Utilities settings = new PO_Utilities();
        assertEquals("ENG", settings.getPreferenceValue(setting, "VIEW"));
        assertEquals("YES", settings.getPreferenceValue(setting, "REFRESH"));

        // A fresh screen restores both radio choices, yet shows the checkbox unchecked, and
        // REFRESH reads NO once the screen is opened again.
        setting = start(Setting.class);
        assertTrue(((RadioButton) setting.findViewById(R.id.rad_Eng)).isChecked());
        assertTrue(((RadioButton) setting.findViewById(R.id.rad_Slower)).isChecked());
        assertEquals(false, ((CheckBox) setting.findViewById(R.id.cb_TTS)).isChecked());
        assertEquals("NO", settings.getPreferenceValue(setting, "REFRESH"));
    }
}
