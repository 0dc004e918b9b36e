/*
 * Shared helpers for the Robolectric tests of the app's screens. Activities are built with string
 * extras and driven to the resumed state. Their effects are read from the intent they start next,
 * the latest dialog or toast, and the photo database, which is reopened whenever Robolectric hands
 * a test a new application. Work posted to the main looper runs through idle, and background work
 * is polled by waitUntil with a timeout. The local app server starts once per run, while
 * MediaProvider and documentProviders register an in-memory media store and two document provider
 * authorities for screens that read photos.
 */
package com.welvodor.photoorganizer;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import appserver.AppServer;

/** Helpers of the tests: the app's photo database, dialogs, waiting for background work, the app server. */
final class TestSupport {
    /**
     * Static, so it lasts for the whole run in this class loader, and startServer sets it even
     * when the port was already taken.
     */
    private static boolean serverStarted;
    /**
     * The application the cached database was opened for. Each test gets a new application, so a
     * mismatch means the cache belongs to an earlier test.
     */
    private static Context photoDbFor;
    private static SQLiteDatabase photoDb;

    private TestSupport() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The photo database (R.array.Database[0]) as the app opens it. */
    static SQLiteDatabase photoDb() {
        if (photoDbFor != app()) {
            photoDbFor = app();
            // Opened through the app's own helper on the same file name, so tests see the rows the
            // screens write.
            photoDb = new DataBaseHelper3(app(), "PhotoOrganizer.dat").OpenMyReadableDatabase();
        }
        return photoDb;
    }

    static long addItem(int category, String name, String desc, String photo, String place) {
        ContentValues values = new ContentValues();
        values.put("Col_B", category);
        // Col_C and Col_D are the same for every test item; only the category, name, description,
        // photo name and place vary.
        values.put("Col_C", "A");
        values.put("Col_D", 1);
        values.put("Col_E", name);
        values.put("Col_F", desc);
        values.put("Col_G", photo);
        values.put("Col_H", place);
        // Returns the new row id, which the send screen takes as its SerialNo;
        // SQLiteDatabase.insert returns -1 if the row cannot be added.
        return photoDb().insert("tbl_Item", null, values);
    }

    static int count(String sql, String... args) {
        Cursor cursor = photoDb().rawQuery(sql, args);
        // Expects a query that yields at least one row, and the answer is that row's first column,
        // e.g. a count(*) of 2 gives 2.
        cursor.moveToFirst();
        int n = cursor.getInt(0);
        cursor.close();
        return n;
    }

    static Intent next(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    static String nextClass(Activity activity) {
        Intent intent = next(activity);
        // Gives null when nothing was started, the action for an intent without a component such
        // as a chooser, and otherwise the short class name, which starts with a dot for classes of
        // the app's package.
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getShortClassName();
    }

    static <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent(app(), type);
        // Extras come in key, value pairs; an odd count throws on the missing value.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup takes the activity through create, start and resume, so its views and initial work
        // are ready.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The row view at `position` of a list, after the list is laid out. */
    static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        // A RecyclerView binds rows only after measure and layout, and the fixed 1080 by 4000 size
        // decides how many rows exist.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Throws a NullPointerException for a position outside the laid-out rows, since no holder
        // exists for it.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(android.view.View parent, int id) {
        return ((android.widget.TextView) parent.findViewById(id)).getText().toString();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static ListView list(Dialog d) {
        // Works with both the platform AlertDialog and the AppCompat one; any other dialog type
        // fails the cast.
        return d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getListView()
                : ((androidx.appcompat.app.AlertDialog) d).getListView();
    }

    /** Taps row `position` of the latest list dialog. */
    static void pick(int position) {
        click(list(dialog()), position);
    }

    /** Taps row `position` of a list. */
    static void click(ListView lv, int position) {
        // The adapter builds the row view fresh, and the position is passed as both the position
        // and the id.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
        // Runs what the tap posted, such as a dialog or the start of an activity, before the
        // caller checks it.
        idle();
    }

    static void press(int which) {
        // Acts on the latest dialog, so the step before must be the one that opened it.
        Dialog d = dialog();
        (d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getButton(which)
                : ((androidx.appcompat.app.AlertDialog) d).getButton(which)).performClick();
        idle();
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Lets background tasks finish, handing their results to the main thread, until `done` holds. */
    static void waitUntil(Callable<Boolean> done) throws Exception {
        // Up to 200 rounds of 50 ms each, about ten seconds in all, before failing.
        for (int i = 0; i < 200; i++) {
            // Idling first hands posted background results to the main thread, so done can see
            // them.
            idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** Waits for a new dialog whose message starts with `start`: the end of a screen's background work. */
    static void waitForMessage(Dialog before, String start) throws Exception {
        // The identity check skips the dialog that was showing before, even if its message already
        // matched.
        waitUntil(() -> dialog() != before && dialog().findViewById(android.R.id.message) != null
                && ((android.widget.TextView) dialog().findViewById(android.R.id.message)).getText().toString().startsWith(start));
    }

    /** The replacement of the app's server on 127.0.0.1:80, once for the whole run. */
    static synchronized void startServer() throws Exception {
        if (!serverStarted) {
            try {
                // Listens on port 80 of this machine, with the store kept in a fresh temporary
                // folder.
                new AppServer(Files.createTempDirectory("server-store").toFile()).start(80);
            } catch (java.net.BindException alreadyRunning) {
                // an earlier sandbox of this run started it
            }
            // Set on both paths, so a failed bind is not retried within the run.
            serverStarted = true;
        }
    }

    /** The phone's photos, as a media store provider gives them (the device's part). */
    public static class MediaProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path makes an in-memory database, empty each time a provider is created.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _display_name TEXT, bucket_display_name TEXT, bucket_id TEXT, _size INTEGER)");
            return true;
        }

        void add(long id, String name, String bucket) {
            // bucket_id is the hash code of the bucket name and every size is 100, so a null
            // bucket throws.
            db.execSQL("INSERT INTO images VALUES (?,?,?,?,100)", new Object[] { id, name, bucket, bucket.hashCode() });
        }

        /** Like the phone's, it refuses a reader without the storage permission. */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The check runs on every query, so phonePhotos must grant the permission before any
            // screen reads.
            if (getContext().checkCallingOrSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("Permission Denial: reading the media store needs READ_EXTERNAL_STORAGE");
            }
            // An empty selection is passed as null, which selects every row.
            return db.query("images", projection, selection == null || selection.isEmpty() ? null : selection, args, null, null, order);
        }

        /** The photo's file, as the phone keeps it: "<id>.jpg" in the cache folder. */
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The mode argument is ignored, and every file opens read-only.
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), uri.getLastPathSegment() + ".jpg"), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Gives the same type for every uri.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert gives null, and delete and update change nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The phone's document providers of the media store and of the downloads, as the pickers know them. */
    static void documentProviders() {
        // Each authority is registered under the package name "documents" with the document
        // provider intent filter, so a lookup of document providers by that intent finds both.
        for (String authority : new String[] { "com.android.providers.media.documents", "com.android.providers.downloads.documents" }) {
            android.content.ComponentName provider = new android.content.ComponentName("documents", authority);
            Shadows.shadowOf(app().getPackageManager()).addProviderIfNotPresent(provider).authority = authority;
            Shadows.shadowOf(app().getPackageManager()).addIntentFilterForProvider(provider,
                    new android.content.IntentFilter(android.provider.DocumentsContract.PROVIDER_INTERFACE));
        }
    }

    /** The phone's photos, with the storage permission granted. */
    static MediaProvider phonePhotos() {
        // The permission is granted before the provider is set up, so queries made through it pass
        // the check.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registered under the authority "media".
        return Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    static File pictureFile(String name) {
        // Files go to the app's own picture folder, where the screens look up photos by name.
        return new File(PO_Utilities.getPicturePath(app()), name);
    }

    /** Writes a real 64 x 48 red JPEG. */
    static void jpeg(File file) throws Exception {
        // An RGB image without an alpha channel, which the JDK's JPEG writer can encode.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.RED);
        g.fillRect(0, 0, 64, 48);
        javax.imageio.ImageIO.write(image, "jpg", file);
    }
}
