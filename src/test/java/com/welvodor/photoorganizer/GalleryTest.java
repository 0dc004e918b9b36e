/*
 * Drives the phone-photo gallery under Robolectric. MainActivity lists media-store folders built
 * from fake phone photos and leaves out photos already kept as items. ImageDisplay shows one
 * folder's photo grid, with tapping, long-press selection and a menu of bulk actions. Each test
 * seeds the fake provider in `phone` and item rows through addItem, starts an activity, then
 * checks adapters, the action-bar title, launched intents and the database. A reload is forced by
 * storing "Refresh" as "YES" and cycling the activity through pause, stop, restart, start and
 * resume.
 */
package com.welvodor.photoorganizer;

import static com.welvodor.photoorganizer.TestSupport.addItem;
import static com.welvodor.photoorganizer.TestSupport.count;
import static com.welvodor.photoorganizer.TestSupport.next;
import static com.welvodor.photoorganizer.TestSupport.pick;
import static com.welvodor.photoorganizer.TestSupport.row;
import static com.welvodor.photoorganizer.TestSupport.start;
import static com.welvodor.photoorganizer.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welvodor.photoorganizer.fragments.pictureBrowserFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * Fake media provider, replaced before every test by photos().
     */
    TestSupport.MediaProvider phone;

    @Before
    public void photos() {
        phone = TestSupport.phonePhotos();
        // AllSelected is static and outlives any activity, so it is cleared here to keep one
        // test's select-all from leaking into the next.
        MyAudio.AllSelected = false;
    }

    /**
     * Opens ImageDisplay on folder "Camera" with the given content URIs as its photo list. The
     * static status is written first so it is already in place when the activity is built.
     */
    private ImageDisplay folder(String status, String... ids) {
        MyAudio.strStatus = status;
        Intent intent = new Intent(TestSupport.app(), ImageDisplay.class).putExtra("folderName", "Camera")
                .putExtra("photoIDs", new ArrayList<>(Arrays.asList(ids)));
        return Robolectric.buildActivity(ImageDisplay.class, intent).setup().get();
    }

    private View cell(ImageDisplay activity, int position) {
        // Returns the picture view inside the grid row at the given position, which is the view
        // that takes taps and long presses.
        return row((RecyclerView) activity.findViewById(R.id.recycler), position).findViewById(R.id.picture);
    }

    private String title(ImageDisplay activity) {
        // Reads the title text from the custom view in the action bar, where the selection count
        // is shown.
        return text(activity.getSupportActionBar().getCustomView(), R.id.title);
    }

    @Test
    public void folderListLeavesOutKeptPhotosAndOpensAFolder() {
        phone.add(10, "a.jpg", "Camera");
        phone.add(11, "b.jpg", "Camera");
        phone.add(12, "c.jpg", "Screenshots");
        // Keeping photo 11 as an item removes it from the folder counts, so Camera keeps only
        // photo 10.
        addItem(1, "", "", "content://media/external/images/media/11", "");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView folders = controller.get().findViewById(R.id.folderRecycler);
        // Two folders remain: Camera with photo 10 and Screenshots with photo 12.
        assertEquals(2, folders.getAdapter().getItemCount());
        assertEquals("Camera (1)", text(row(folders, 0), R.id.folderName));
        row(folders, 0).performClick();
        Intent open = next(controller.get());
        assertEquals(ImageDisplay.class.getName(), open.getComponent().getClassName());
        // Opening a folder passes only the photos that are not kept, here photo 10's URI alone.
        assertEquals("[content://media/external/images/media/10]", open.getStringArrayListExtra("photoIDs").toString());

        // Keeping photo 12 leaves Screenshots with nothing to show.
        addItem(1, "", "", "content://media/external/images/media/12", "");
        // The new count is expected only after "Refresh" is set and the activity goes back through
        // restart and resume. Screenshots then drops out and one folder is left.
        new PO_Utilities().storePreferenceKeyValue(controller.get(), "Refresh", "YES");
        controller.pause().stop().restart().start().resume();
        assertEquals(1, folders.getAdapter().getItemCount());
    }

    @Test
    public void phoneWithoutPhotosShowsTheEmptyTextUntilARefreshFindsSome() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // With no photos on the phone, the empty text is shown in place of the list.
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.empty).getVisibility());
        phone.add(10, "a.jpg", "Camera");
        new PO_Utilities().storePreferenceKeyValue(controller.get(), "Refresh", "YES");
        controller.pause().stop().restart().start().resume();
        assertEquals(View.GONE, controller.get().findViewById(R.id.empty).getVisibility());
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.folderRecycler).getVisibility());
    }

    @Test
    public void folderListWaitsForTheStoragePermission() {
        phone.add(10, "a.jpg", "Camera");
        // Read permission is denied before setup, so no folders load and the empty text stays
        // visible.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.empty).getVisibility());
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // The grant is simulated by calling onRequestPermissionsResult directly with
        // PERMISSION_GRANTED. idle() then runs the posted work before the adapter is read.
        controller.get().onRequestPermissionsResult(1, new String[] { android.Manifest.permission.READ_EXTERNAL_STORAGE },
                new int[] { android.content.pm.PackageManager.PERMISSION_GRANTED });
        TestSupport.idle();
        RecyclerView folders = controller.get().findViewById(R.id.folderRecycler);
        assertEquals(1, folders.getAdapter().getItemCount());
    }

    @Test
    public void folderListLeavesOutAThousandKeptPhotos() {
        phone.add(5000, "new.jpg", "Camera");
        // A single transaction wraps the loop's 1100 phone entries and kept items so that they
        // commit together.
        TestSupport.photoDb().beginTransaction();
        for (int id = 1; id <= 1100; id++) {
            phone.add(id, id + ".jpg", "Camera");
            addItem(1, "", "", "content://media/external/images/media/" + id, "");
        }
        TestSupport.photoDb().setTransactionSuccessful();
        TestSupport.photoDb().endTransaction();
        RecyclerView folders = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.folderRecycler);
        // All 1100 kept photos are left out, even though there are more than a thousand of them,
        // so Camera counts only photo 5000.
        assertEquals("Camera (1)", text(row(folders, 0), R.id.folderName));
    }

    @Test
    public void tappingAPhotoOpensThePictureBrowser() {
        ImageDisplay activity = folder("ViewPhotos", "content://media/external/images/media/10", "content://media/external/images/media/11");
        // Tapping cell 1 is expected to show pictureBrowserFragment in displayContainer with its
        // pager opened at index 1, the tapped position.
        cell(activity, 1).performClick();
        TestSupport.idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.displayContainer) instanceof pictureBrowserFragment);
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.imagePager)).getCurrentItem());
    }

    @Test
    public void longPressSelectsSeveralAndAddsThemToACategory() throws Exception {
        // The new category row is the one the final count expects to find under tbl_Item.Col_B =
        // 2.
        TestSupport.photoDb().execSQL("INSERT INTO tbl_Category (Col_B, Col_C) VALUES ('Trips', '')");
        ImageDisplay activity = folder("ViewPhotos", "content://media/external/images/media/10", "content://media/external/images/media/11");
        // A long press starts selection with cell 0, and a plain tap on cell 1 then adds it, which
        // gives a count of 2 in the title.
        cell(activity, 0).performLongClick();
        cell(activity, 1).performClick();
        assertEquals("Selected Photos (2)", title(activity));
        activity.getSupportActionBar().getCustomView().findViewById(R.id.imageButton).performClick();
        // The first pick answers the action-bar menu and the second answers the dialog that
        // follows. The dialog showing before the second pick is captured and handed to
        // waitForMessage with the expected text.
        pick(1);
        android.app.Dialog before = TestSupport.dialog();
        pick(1);
        TestSupport.waitForMessage(before, "The photos were added");
        assertEquals(2, count("select count(*) from tbl_Item where Col_B = 2"));
        // Adding photos to a category also sets "Refresh" to "YES", so the folder list reloads
        // when it comes back.
        assertEquals("YES", new PO_Utilities().getPreferenceValue(activity, "Refresh"));
    }

    @Test
    public void selectAllSharesEveryPhotoAndCancelAllClears() {
        ImageDisplay activity = folder("ViewPhotos2", "content://media/external/images/media/10", "content://media/external/images/media/11");
        cell(activity, 0).performLongClick();
        View menu = activity.getSupportActionBar().getCustomView().findViewById(R.id.imageButton);
        menu.performClick();
        // Pick 1 in this menu selects every photo in the folder, both of them here.
        pick(1);
        assertEquals("Selected Photos (2)", title(activity));
        menu.performClick();
        pick(0);
        // The share is wrapped in a chooser. The inner intent taken from EXTRA_INTENT is a
        // multi-send carrying one stream per selected photo.
        Intent shared = next(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, shared.getAction());
        assertEquals(2, shared.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        menu.performClick();
        pick(2);
        // Cancel all leaves the static selected count at zero.
        assertEquals(0, ImageDisplay.GetSelectedPhotoCount());
    }
}
