/*
 * Checks the shared helpers: stored settings, the storage choice that picks the data folder,
 * copying the database on first open, the cipher, the paid state, photo URIs and the font and
 * language setting. Each test runs with a new application, so settings stored in one test are not
 * seen by the next.
 */
package com.welvodor.photoorganizer;

import static com.welvodor.photoorganizer.TestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    /**
     * A new instance is made for each test. All instances read the same stored settings, which the
     * first test shows through the application context.
     */
    final PO_Utilities settings = new PO_Utilities();

    @Test
    public void settingsAreSharedAndAnUnsetOneIsEmpty() {
        // A key that was never stored reads as an empty string.
        assertEquals("", settings.getPreferenceValue(app(), "Reload"));
        settings.storePreferenceKeyValue(app(), "Reload", "Reload");
        assertEquals("Reload", settings.getPreferenceValue(app().getApplicationContext(), "Reload"));
    }

    @Test
    public void storageSettingPicksTheDataFolder() {
        // Without a Storage setting the database folder is getFolderPath4's. After "External" it
        // is getFolderPath2's, a different folder, where DataBaseHelper3 then opens PhotoSend.dat.
        assertEquals(PO_Utilities.getFolderPath4(app()), PO_Utilities.getDatabasePath(app()));
        settings.storePreferenceKeyValue(app(), "Storage", "External");
        assertEquals(PO_Utilities.getFolderPath2(app()), PO_Utilities.getDatabasePath(app()));
        assertNotEquals(PO_Utilities.getFolderPath2(app()), PO_Utilities.getFolderPath4(app()));
        assertTrue(new DataBaseHelper3(app(), "PhotoSend.dat").OpenMyReadableDatabase().getPath().startsWith(PO_Utilities.getFolderPath2(app())));
    }

    @Test
    public void aMissingDatabaseIsCopiedAndAnExistingOneIsKept() {
        File db = new File(PO_Utilities.getDatabasePath(app()) + "PhotoOrganizer.dat");
        // No file exists before the first open. addItem opens the database through the helper,
        // which copies it in. A second helper must keep that file, otherwise the 'Kept' row would
        // be gone. Category 1 is expected from the copied content.
        assertEquals(false, db.exists());
        TestSupport.addItem(1, "Kept", "", "", "");
        new DataBaseHelper3(app(), "PhotoOrganizer.dat").close();
        assertEquals(1, TestSupport.count("select count(*) from tbl_Item where Col_E = 'Kept'"));
        assertEquals(1, TestSupport.count("select count(*) from tbl_Category where Col_A = 1"));
    }

    @Test
    public void cipherRoundTripAndUnreadableText() throws Exception {
        EncryptDecrypt cipher = new EncryptDecrypt();
        // With the same key, Decrypt returns the input. With another key it is expected to throw.
        String secret = cipher.Encrypt("app|LocationDb", "key one");
        assertNotEquals("app|LocationDb", secret);
        assertEquals("app|LocationDb", cipher.Decrypt(secret, "key one"));
        try {
            cipher.Decrypt(secret, "key two");
            fail();
        } catch (Exception expected) {
        }
        // ANOdecrypt returns an empty string for empty or unreadable input instead of throwing.
        // The last check shows it decrypts with the package name as the key.
        assertEquals("", cipher.ANOdecrypt("", app()));
        assertEquals("", cipher.ANOdecrypt("not a cipher text", app()));
        assertEquals("9", cipher.ANOdecrypt(cipher.Encrypt("9", app().getPackageName()), app()));
    }

    @Test
    public void paidOnlyWhenThePaymentWasConfirmed() {
        // Without "Payment" set to "OK" in the EnterRegCode preferences, the state is Status_NO.
        assertEquals("Status_NO", new CheckPaidStatus().getPaidState(app()));
        // test code only: what the server's payment check stores once a payment has arrived
        app().getSharedPreferences("EnterRegCode", Context.MODE_PRIVATE).edit().putString("Payment", "OK").commit();
        assertEquals("Status_OK", new CheckPaidStatus().getPaidState(app()));
    }

    @Test
    public void storedPhotosBecomeUris() {
        // A full content URI is passed through unchanged. A bare file name becomes a file provider
        // URI under my_images.
        assertEquals("content://media/external/images/media/42", PO_Utilities.getMyUri("content://media/external/images/media/42").toString());
        assertEquals("content://com.welvodor.photoorganizer.fileprovider/my_images/123456789.jpg", PO_Utilities.getMyUri("123456789.jpg").toString());
    }

    @Test
    public void fontSettingPicksTheTypefaceAndTheStrings() {
        // BuildLanguageFont sets static fields from the stored settings: Zawgyi gives the "zg_"
        // prefix and Unicode gives "uni_", and the language is copied to cLanguage. It has to be
        // called again after the settings change.
        settings.storePreferenceKeyValue(app(), "FontType", "Zawgyi");
        settings.storePreferenceKeyValue(app(), "Language", "Myanmar");
        PO_Utilities.BuildLanguageFont(app());
        assertEquals("zg_", MyAudio.RenderFontPrefix);
        assertEquals("Myanmar", MyAudio.cLanguage);
        settings.storePreferenceKeyValue(app(), "FontType", "Unicode");
        settings.storePreferenceKeyValue(app(), "Language", "English");
        PO_Utilities.BuildLanguageFont(app());
        assertEquals("uni_", MyAudio.RenderFontPrefix);
        assertEquals("English", MyAudio.cLanguage);
    }
}
