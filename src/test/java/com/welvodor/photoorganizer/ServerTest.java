/*
 * Runs the app's send and receive screens against a local app server. export opens the form in
 * Export mode for one item, waits for the dialog that announces a code and reads that code back
 * from the clipboard. receive opens the form in Import mode with a typed code. Each test seeds
 * tbl_Item through TestSupport, exports, then receives and checks the rows and photo files the
 * receiving side wrote, or checks the toast that a refused request leaves.
 */
package com.welvodor.photoorganizer;

import static com.welvodor.photoorganizer.TestSupport.addItem;
import static com.welvodor.photoorganizer.TestSupport.count;
import static com.welvodor.photoorganizer.TestSupport.pictureFile;
import static com.welvodor.photoorganizer.TestSupport.press;
import static com.welvodor.photoorganizer.TestSupport.start;
import static com.welvodor.photoorganizer.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ServerTest {

    @Before
    public void server() throws Exception {
        // Runs before every test, but TestSupport starts the server only once per run, so later
        // tests reuse it and whatever it already stores.
        TestSupport.startServer();
    }

    /** Sends item `id` and answers the code the server gave for it. */
    private String export(long id) throws Exception {
        // Kept so the wait below ignores a dialog that was already showing and accepts only one
        // that this export opens.
        Dialog before = ShadowDialog.getLatestDialog();
        ExportImportFormActivity send = start(ExportImportFormActivity.class, "Status", "Export", "SerialNo", String.valueOf(id));
        send.findViewById(R.id.button1).performClick();
        TestSupport.waitForMessage(before, "Your code is");
        // The test relies on the positive button having copied the code to the clipboard, which
        // the next lines read.
        press(DialogInterface.BUTTON_POSITIVE);
        ClipboardManager clipboard = (ClipboardManager) send.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private void receive(String code) {
        ExportImportFormActivity receive = start(ExportImportFormActivity.class, "Status", "Import");
        ((EditText) receive.findViewById(R.id.editText_name)).setText(code);
        // Nothing waits here: a refusal is seen at once through the toast, while a real import is
        // awaited by receiveAll.
        receive.findViewById(R.id.button1).performClick();
    }

    /** Receives the item of `code` and waits until the photo data is saved. */
    private void receiveAll(String code) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        receive(code);
        TestSupport.waitForMessage(before, "Received!");
    }

    @Test
    public void sendAnItemWithItsPhotoAndReceiveItByItsCode() throws Exception {
        byte[] photo = { 1, 2, 3, 4, 5 };
        Files.write(pictureFile("100000001.jpg").toPath(), photo);
        long id = addItem(1, "Lake", "blue water", "100000001.jpg", "16.8,96.1");
        TestSupport.photoDb().execSQL("INSERT INTO tbl_Category (Col_B, Col_C) VALUES ('Trips', '')");
        // Moving the sent item out of category 1 lets the check below show that the received copy
        // is filed under category 1, not under the sender's category.
        TestSupport.photoDb().execSQL("UPDATE tbl_Item SET Col_B = 2 WHERE Col_A = " + id);
        String code = export(id);
        assertTrue(code.matches("[0-9]{9}"));

        receiveAll(code);
        // The received copy is renamed: its photo column holds the code plus ".jpg", and the place
        // text carries over unchanged.
        assertEquals(1, count("select count(*) from tbl_Item where Col_B = 1 and Col_G = ? and Col_H = '16.8,96.1'", code + ".jpg"));
        assertArrayEquals(photo, Files.readAllBytes(pictureFile(code + ".jpg").toPath()));
    }

    @Test
    public void anItemWithoutPhotoSendsTheDatabaseAlone() throws Exception {
        String code = export(addItem(1, "Note", "text only", "", ""));
        receiveAll(code);
        // Two rows: the sender's own item plus the received copy, so an empty photo name still
        // imports.
        assertEquals(2, count("select count(*) from tbl_Item where Col_E = 'Note'"));
        // The same holds when the photo column is null.
        receiveAll(export(addItem(1, "Memo", "no photo at all", null, "")));
        assertEquals(2, count("select count(*) from tbl_Item where Col_E = 'Memo'"));
    }

    @Test
    public void sendRefusesAnItemThatIsGone() {
        start(ExportImportFormActivity.class, "Status", "Export", "SerialNo", "999").findViewById(R.id.button1).performClick();
        // The refusal toast is checked without waiting, so it comes straight from the click.
        assertEquals("Error. Try Again!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void receiveRefusesAnEmptyOrUnknownCode() throws Exception {
        receive("");
        assertEquals("Enter Code Number!", ShadowToast.getTextOfLatestToast());
        receive("999999999");
        // Unlike the empty code, an unknown code is refused only after the server has been asked,
        // so the toast is polled for.
        waitUntil(() -> "Error. No File Found!".equals(ShadowToast.getTextOfLatestToast()));
    }
}
