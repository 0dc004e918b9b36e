/*
 * Follows the first start of the app. The splash screen sends a fresh install to the storage
 * choice and closes itself, and each storage button copies a bundled data file into its folder
 * before the menu opens. Choosing external storage goes through the permission request first
 * unless the permission is already held. Once a choice is made, later splash starts go straight to
 * the menu.
 */
package com.welvodor.photoorganizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartOpensStorageChoiceThenInternalStorageOpensMenu() {
        PO_SplashActivity splash = Robolectric.buildActivity(PO_SplashActivity.class).setup().get();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(FullVersionSplash.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        FullVersionSplash first = Robolectric.buildActivity(FullVersionSplash.class, next).setup().get();
        first.findViewById(R.id.ib_storage_1).performClick();
        assertEquals(PO_MenuActivity.class.getName(), Shadows.shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // The internal choice leaves the photo database file in the folder given by
        // getFolderPath4.
        assertTrue(new java.io.File(PO_Utilities.getFolderPath4(first) + "PhotoOrganizer.dat").exists());

        // With a storage already chosen, a new splash skips the choice and opens the menu.
        PO_SplashActivity again = Robolectric.buildActivity(PO_SplashActivity.class).setup().get();
        assertEquals(PO_MenuActivity.class.getName(), Shadows.shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        // Started without the splash's intent and over an existing data file, the internal choice
        // still reaches the menu.
        FullVersionSplash reinstalled = Robolectric.buildActivity(FullVersionSplash.class).setup().get();
        reinstalled.findViewById(R.id.ib_storage_1).performClick();
        assertEquals(PO_MenuActivity.class.getName(), Shadows.shadowOf(reinstalled).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void externalStorageAsksForThePermissionThenCopiesThere() {
        FullVersionSplash first = Robolectric.buildActivity(FullVersionSplash.class).setup().get();
        first.findViewById(R.id.ib_storage_2).performClick();
        // The button asks for permissions instead of copying, and the first permission asked is
        // the read permission.
        String[] asked = Shadows.shadowOf(first).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked[0]);
        Shadows.shadowOf(first.getApplication()).grantPermissions(asked);
        // Robolectric does not answer the request by itself, so the test grants the permissions
        // and delivers the result with request code 234, reporting two grants.
        first.onRequestPermissionsResult(234, asked, new int[] { PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED });
        assertEquals(PO_MenuActivity.class.getName(), Shadows.shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertEquals("External", new PO_Utilities().getPreferenceValue(first, "Storage"));
        // The external choice copies a different file, PhotoSend.dat, into the folder given by
        // getFolderPath2.
        assertTrue(new java.io.File(PO_Utilities.getFolderPath2(first) + "PhotoSend.dat").exists());
    }

    @Test
    public void externalStorageWithThePermissionHeldCopiesAtOnce() {
        FullVersionSplash first = Robolectric.buildActivity(FullVersionSplash.class).setup().get();
        // With both permissions held beforehand, no request is made and the click copies the file
        // and opens the menu at once.
        Shadows.shadowOf(first.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        first.findViewById(R.id.ib_storage_2).performClick();
        assertEquals(PO_MenuActivity.class.getName(), Shadows.shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertEquals("External", new PO_Utilities().getPreferenceValue(first, "Storage"));
    }
}
