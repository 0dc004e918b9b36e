/*
 * Shows one unit's menu screen: a custom action bar, a settings dialog, a navigation drawer and a
 * menu fragment built from the intent extras. The settings dialog stores language and font
 * preferences through PO_Utilities, then reloads the title and fragment so they pick up the new
 * prefix and typeface held in MyAudio. The drawer and the section scrolling share the parallel
 * EnglishCode and MyanmarCode lists, so doTheJob must fill them before updateDisplay_2 can map a
 * drawer position to a section. AsyncTaskCheckVersionRunner compares the server's reply with
 * LocationDb, fills DownTotalDb and starts DownloadTask. Both tasks show and close the same
 * pdialog field.
 */
package com.welvodor.photoorganizer;

import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.legacy.app.ActionBarDrawerToggle;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class PO_MenuActivity extends AppCompatActivity {

    //region Setting Variable
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    private ActionBarDrawerToggle mDrawerToggle;
    private CharSequence mDrawerTitle;
    private CharSequence mTitle;
    /**
     * Drawer rows, one per tbl_Main row in query order, so row i lines up with EnglishCode and
     * MyanmarCode entry i.
     */
    private List<RowItem> rowItems;
    private CustomAdapter4 adapter;
    int resID;
    /**
     * Section codes, parallel to MyanmarCode. Entry i is the code that updateDisplay_2 turns into
     * a view id when drawer row i is tapped.
     */
    ArrayList<String> EnglishCode;
    ArrayList<String> MyanmarCode;
    TypedArray menuIcons;
    MediaPlayer mediaPlayer = null;
    ScrollView scrollView = null;
    /**
     * Counts back presses. Only onBackPressed changes it, and nothing resets it, so any press
     * after the first one leaves the screen.
     */
    int exitCounter = 0;
    public static int scrollX = 0;
    public static int scrollY = 0;
    /**
     * Dialog action keys. The click handler matches the clicked position against these, so they
     * must stay in the same order as the label codes in values.
     */
    CharSequence[] items;
    CharSequence[] items2;
    int arr_resID = 0;
    String[] UnitArray2 = null;
    String[] menutitles;
    String[] unittitles;
    View vView;
    /**
     * A single progress dialog shared by both background tasks. Whichever task runs last replaces
     * it, and that task's callbacks show or cancel it.
     */
    ProgressDialog pdialog;
    //endregion

    //region PO_ Variable
    String unit_chap_items;
    String unit_eng_desc;
    String unit_myan_desc;
    String unit_no;
    String unit_number_pos;
    String myanmar_chp;
    String ScrollTO;
    /**
     * Local database version from the intent. It is compared with the second field of the server's
     * CheckVersion reply to decide whether to download.
     */
    String LocationDb;
    String[] values;
    /**
     * Names of database files to fetch. AsyncTaskCheckVersionRunner fills it before it starts
     * DownloadTask, which reads it on the worker thread.
     */
    ArrayList<String> DownTotalDb;
    /**
     * Created before any listener is attached, because the dialog callbacks use it to read and
     * store preferences.
     */
    PO_Utilities tempObj;
    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unit_layout_default_3);

        tempObj = new PO_Utilities();

        // region Get the Extra
        scrollView = (ScrollView) findViewById(R.id.myScroll);
        // Any extra that is absent is null. Only unit_chap_items, the three unit descriptions and
        // unit_no are forwarded to the fragment in RebuildUnicodeMenu.
        unit_chap_items = getIntent().getStringExtra("unit_chap_items");
        unit_eng_desc = getIntent().getStringExtra("unit_eng_desc");
        unit_myan_desc = getIntent().getStringExtra("unit_myan_desc");
        unit_no = getIntent().getStringExtra("unit_no");
        unit_number_pos = getIntent().getStringExtra("unit_number_pos");
        myanmar_chp = getIntent().getStringExtra("myanmar_chp");
        ScrollTO = getIntent().getStringExtra("ScrollTO");
        LocationDb = getIntent().getStringExtra("LocationDb");
        //endregion

        // region Toolbar Build
        this.setTitle(unit_chap_items);
        LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        vView = inflator.inflate(R.layout.action_bar, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.LEFT);
        // The resource name is the font prefix plus a fixed suffix, so a different prefix selects
        // a different string set. If no such string exists, getIdentifier returns 0 and getString
        // throws.
        int myTitileID=this.getResources().getIdentifier(MyAudio.RenderFontPrefix + "menu_title_1", "string", getPackageName());
        ((TextView)vView.findViewById(R.id.title)).setText(this.getResources().getString(myTitileID));
        ((TextView)vView.findViewById(R.id.title)).setTypeface(MyAudio.ZawGyiFont);
        ((TextView)vView.findViewById(R.id.title)).setTextColor(Color.BLACK);
        ((TextView)vView.findViewById(R.id.title)).setTextSize(17);

        // Hiding the default title and enabling the custom view makes vView the action bar
        // content. LoadTitle later edits this same view.
        getSupportActionBar().setCustomView(vView, params);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        ImageButton imageButton = (ImageButton) vView.findViewById(R.id.imageButton);
        imageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // English mode leaves out HowToUse. The items and values arrays are built together
                // so each position still pairs one action key with one label code.
                if (TextUtils.equals(MyAudio.cLanguage, "English") ) {
                    items = new CharSequence[]{"Language", "ZawgyiFont", "ShareThisApp", "MoreApp", "Privacy"};
                    values = new String[]{"5", "3", "1", "2", "6"};
                } else {
                    items = new CharSequence[]{"Language", "ZawgyiFont", "HowToUse", "ShareThisApp", "MoreApp", "Privacy"};
                    values = new String[]{"5", "3", "4", "1", "2", "6"};
                }
                // The adapter receives only the label codes. The click handler resolves a tapped
                // position through items[item], which works because the two arrays share an index.
                ListAdapter adapter = new MySimpleArrayAdapter3(v.getContext(), android.R.layout.simple_list_item_1, values);

                AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                builder.setIcon(R.drawable.main_bullet);
                builder.setTitle("Select to do");
                builder.setAdapter(adapter, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        if (TextUtils.equals("Language", items[item])) {
                            items2 = new CharSequence[]{"English", "Myanmar"};
                            // Starts at 0, so a stored value other than English or Myanmar, or
                            // none at all, preselects English.
                            int whichOne=0;
                            String prefValue=tempObj.getPreferenceValue(PO_MenuActivity.this,"Language");
                            if (TextUtils.equals(prefValue,"English")){
                                whichOne=0;
                            } else if (TextUtils.equals(prefValue,"Myanmar")){
                                whichOne=1;
                            }
                            AlertDialog.Builder builder2 = new AlertDialog.Builder(PO_MenuActivity.this);
                            builder2.setTitle("Select Preferred Language!");
                            builder2.setSingleChoiceItems(items2, whichOne, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog2, int item2) {
                                    if (TextUtils.equals("English", items2[item2])) {
                                        tempObj.storePreferenceKeyValue(PO_MenuActivity.this.getApplicationContext(), "Language", "English");
                                        // The fragment and title are rebuilt after
                                        // BuildLanguageFont. LoadTitle reads
                                        // MyAudio.RenderFontPrefix and MyAudio.ZawGyiFont at call
                                        // time, so it picks up whatever they hold once the
                                        // preference has been saved.
                                        PO_Utilities.BuildLanguageFont(PO_MenuActivity.this);
                                        LoadTitle();
                                        RebuildUnicodeMenu();
                                        Toast.makeText(getApplicationContext(),"English!",Toast.LENGTH_SHORT).show();

                                    }else if (TextUtils.equals("Myanmar", items2[item2])) {
                                        tempObj.storePreferenceKeyValue(PO_MenuActivity.this.getApplicationContext(), "Language", "Myanmar");
                                        PO_Utilities.BuildLanguageFont(PO_MenuActivity.this);
                                        LoadTitle();
                                        RebuildUnicodeMenu();
                                        Toast.makeText(getApplicationContext(),"Myanmar!",Toast.LENGTH_SHORT).show();
                                    }

                                    // Closes the language dialog once any row is picked, including
                                    // the row that is already selected.
                                    dialog2.cancel();
                                }
                            });

                            AlertDialog alert = builder2.create();
                            alert.show();
                        } else   if (TextUtils.equals("ShareThisApp", items[item])) {
                            // Sends a plain-text link to the app's store page, built from the
                            // package name, through a system chooser.
                            Intent share = new Intent();
                            share.setAction(Intent.ACTION_SEND);
                            share.setType("text/plain");
                            share.putExtra(Intent.EXTRA_TEXT,
                                    "https://play.google.com/store/apps/details?id=" + getPackageName());
                            startActivity(Intent.createChooser(share, "Share"));

                        } else   if (TextUtils.equals("HowToUse", items[item])) {
                            Intent i1 = new Intent(getBaseContext(), HowToUseActivity.class);
                            startActivity(i1);

                        } else   if (TextUtils.equals("MoreApp", items[item])) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=SampleDeveloper"));
                            startActivity(browserIntent);

                        } else if (TextUtils.equals("ZawgyiFont", items[item])) {
                            // Toggle: Zawgyi becomes Unicode, Unicode or unset becomes Zawgyi
                            if (!TextUtils.equals(tempObj.getPreferenceValue(PO_MenuActivity.this, "FontType"), "Unicode") && !TextUtils.equals(tempObj.getPreferenceValue(getApplicationContext(), "FontType"), "")) {
                                tempObj.storePreferenceKeyValue(PO_MenuActivity.this, "FontType", "Unicode");
                                PO_Utilities.BuildLanguageFont(PO_MenuActivity.this);
                                Toast.makeText(PO_MenuActivity.this, "Unicode Font!", Toast.LENGTH_SHORT).show();

                            } else {
                                tempObj.storePreferenceKeyValue(PO_MenuActivity.this, "FontType", "Zawgyi");
                                PO_Utilities.BuildLanguageFont(PO_MenuActivity.this);
                                Toast.makeText(PO_MenuActivity.this, "Zawgyi Font!", Toast.LENGTH_SHORT).show();
                            }
                            // Runs after either branch so the action bar title picks up the new
                            // font. This branch does not call RebuildUnicodeMenu, so the fragment
                            // is not recreated.
                            LoadTitle();
                        }else   if (TextUtils.equals("Privacy", items[item])) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://vendor.example/privacy.aspx"));
                            startActivity(browserIntent);

                        }
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
        // Builds the first fragment from the extras. Later language changes call this again to
        // replace it.
        RebuildUnicodeMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // About opens its own screen. An item with a submenu returns false so the framework can
        // open the submenu. Any other item just shows its title as a toast.
        if (item.getItemId() == R.id.about_us) {
            Intent ma_a = new Intent();
            ma_a.setClass(this, AboutUs.class);
            startActivity(ma_a);
            return true;
        } else if (item.hasSubMenu()) {
            return false;
        } else {
            Toast.makeText(this, item.getTitle(), Toast.LENGTH_SHORT).show();
            return true;
        }
    }

    /**
     * Scrolls to the section of the selected drawer item and closes the drawer
     */
    private void updateDisplay_2(int position) {
        try {
            // The section code is offset and turned into a resource name. For example, code "5"
            // becomes 112216, and the id resource with that name is looked up. A missing view or a
            // code that is not a number ends in the catch below.
            int myID2=(Integer.parseInt(EnglishCode.get(position)))+112211;
            String myID=String.valueOf(myID2);
            int resID = getApplicationContext().getResources().getIdentifier(myID, "id", getApplicationContext().getPackageName());

            ScrollView sv = (ScrollView) findViewById(R.id.myScroll);

            LinearLayout tv = (LinearLayout) findViewById(resID);
            sv.scrollTo(0, tv.getTop());
            // The drawer closes only after a successful scroll. On failure it stays open and a
            // toast appears instead.
            mDrawerLayout.closeDrawer(mDrawerList);
        } catch (Exception e) {
            Toast.makeText(this, "Navigation Error!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Does the same lookup as updateDisplay_2 without a try block or drawer handling. A code with
     * no matching view or a non-numeric code throws to the caller.
     */
    private void ScrollToSection(String mycode) {
        int myID2=(Integer.parseInt(mycode))+112211;
        String myID=String.valueOf(myID2);
        int resID = getApplicationContext().getResources().getIdentifier(myID, "id",  getApplicationContext().getPackageName());
        ScrollView sv = (ScrollView) findViewById(R.id.myScroll);
        LinearLayout tv = (LinearLayout) findViewById(resID);
        sv.scrollTo(0, tv.getTop());
    }

    /**
     * Keeps the title in mTitle without passing it to the superclass, so the window title stays as
     * it was.
     */
    @Override
    public void setTitle(CharSequence title) {
        mTitle = title;

    }

    /**
     * Reads every tbl_Main row through DataBaseHelper3 into the parallel code lists, then fills
     * the drawer and attaches a toggle that renames the action bar when the drawer opens or
     * closes.
     */
    public void doTheJob() {
        rowItems = new ArrayList<RowItem>();

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.left_drawer);
        resID = this.getResources().getIdentifier("main_bullet", "drawable", this.getPackageName());

        EnglishCode = new ArrayList<String>();
        MyanmarCode = new ArrayList<String>();


        try {
            DataBaseHelper3 myDB = new DataBaseHelper3(this, this.getResources().getString(R.string.myDatabase));
            myDB = new DataBaseHelper3(this, this.getResources().getString(R.string.myDatabase));

            try {
                // Failures here are swallowed, so the code goes on to open whatever database
                // already exists.
                myDB.createDataBase();

            } catch (Exception e) {
            }

            SQLiteDatabase myDBs = myDB.OpenMyReadableDatabase();

            String selectQuery = "select * from tbl_Main";

            Cursor cursor = myDBs.rawQuery(selectQuery, null);

            while (cursor.moveToNext()) {

                // Column 0 is the section code and column 1 is the drawer label. Both lists grow
                // together, so their indexes stay matched.
                EnglishCode.add(cursor.getString(0));
                MyanmarCode.add(cursor.getString(1));
            }
        } catch (SQLException sqle) {
            throw sqle;
        }


        for (int i = 0; i < EnglishCode.size(); i++) {
            // Each row shows the MyanmarCode label with the bullet drawable found above, in the
            // same order as EnglishCode.
            RowItem item = new RowItem(MyanmarCode.get(i), resID);
            rowItems.add(item);
        }

        adapter = new CustomAdapter4(this.getApplicationContext(), rowItems);

        // Setting the nav drawer list adapter
        mDrawerList.setAdapter(adapter);

        // enabling action bar app icon and behaving it as toggle button
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
                R.drawable.home_icon, R.string.app_name, R.string.app_name) {
            // Closing the drawer restores the unit_title extra. Opening it shows a fixed caption.
            // Both redraw the options menu.
            public void onDrawerClosed(View view) {
                getSupportActionBar().setTitle(getIntent().getStringExtra("unit_title"));
                invalidateOptionsMenu();

            }

            public void onDrawerOpened(View drawerView) {
                getSupportActionBar().setTitle("Content");

                invalidateOptionsMenu();
            }
        };

        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    @Override
    public void onBackPressed() {
        // The first press only shows a hint. Once exitCounter is at least 1, the normal back
        // handling runs.
        if (exitCounter >= 1) {
            super.onBackPressed();
        } else {
            exitCounter++;
            Toast.makeText(this.getApplicationContext(), "Press One More Time!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Repeats the title lookup from onCreate on the saved vView, so it needs onCreate to have
     * inflated and installed that view first.
     */
    void LoadTitle() {
        int myTitileID=this.getResources().getIdentifier(MyAudio.RenderFontPrefix + "menu_title_1", "string", getPackageName());
        ((TextView)vView.findViewById(R.id.title)).setText(this.getResources().getString(myTitileID));
        ((TextView)vView.findViewById(R.id.title)).setTypeface(MyAudio.ZawGyiFont);
    }

    /**
     * Builds a new PO_MenuFragment from the stored extras and swaps it into layout_id_2. Calling
     * this again replaces the old fragment rather than stacking another on top.
     */
    void RebuildUnicodeMenu() {
        // Begin the transaction
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        PO_MenuFragment frag = new PO_MenuFragment();
        Bundle myData = new Bundle();
        myData.putString("unit_chap_items", unit_chap_items);
        myData.putString("unit_eng_desc", unit_eng_desc);
        myData.putString("unit_myan_desc", unit_myan_desc);
        myData.putString("unit_no", unit_no);
        frag.setArguments(myData);
        // Replace the contents of the container with the new fragment
        ft.replace(R.id.layout_id_2, frag);

        // Complete the changes added above
        ft.commit();
    }

    /**
     * Asks the web service for version data in the background, then either offers a retry or
     * starts a database download on the UI thread.
     */
    class AsyncTaskCheckVersionRunner extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            WebserviceCall obj = new WebserviceCall();
            EncryptDecrypt ed = new EncryptDecrypt();
            String mystring = null;
            try {
                // The plaintext is the app id and main database name joined by a pipe. If
                // encryption throws, mystring stays null and is still sent.
                mystring = ed.Encrypt(getResources().getString(R.string.app_id) + "|" + getResources().getString(R.string.main_db), "ENCRYPTION_KEY_PLACEHOLDER");
            } catch (Exception e) {
                e.printStackTrace();
            }
            String result = obj.getConvertedWeight("CheckVersion", mystring);
            return result;
        }

        @Override
        protected void onPreExecute() {
            pdialog = new ProgressDialog(PO_MenuActivity.this);
            pdialog.show();
        }

        @Override
        protected void onPostExecute(String result) {
            // Closes the dialog shown in onPreExecute before the reply is examined.
            pdialog.cancel();

            // A reply that starts with a Java or org package name, or contains "soap", is treated
            // as error text rather than version data.
            if (result.startsWith("java") || result.startsWith("org") || result.contains("soap")) {
                AlertDialog.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Try Again starts a fresh task instance, since an AsyncTask can run only
                        // once. OK closes this activity.
                        switch (id) {
                            case DialogInterface.BUTTON_POSITIVE:
                                new AsyncTaskCheckVersionRunner().execute();
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                finish();
                                break;

                            default:
                                break;
                        }
                    }
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(PO_MenuActivity.this)
                        .setTitle("Info!")
                        .setIcon(R.drawable.main_bullet_red)
                        .setMessage("Hello world")
                        .setPositiveButton("Try Again!", listener)
                        .setNegativeButton("OK", listener);
                // create alert dialog
                AlertDialog alertDialog = builder.show();

                final TextView message = (TextView) alertDialog.findViewById(android.R.id.message);
                // The fixed placeholder message is replaced after show(), because the message
                // TextView can be found only once the dialog exists. The new text uses the
                // localized buyer_message string and the app font.
                int myTitileID=PO_MenuActivity.this.getResources().getIdentifier(MyAudio.RenderFontPrefix + "buyer_message", "string", getPackageName());

                message.setText(PO_MenuActivity.this.getResources().getString(myTitileID));
                message.setTextSize(15);
                message.setTypeface(MyAudio.ZawGyiFont);
                alertDialog.show();
            } else {
                if (!TextUtils.equals(result, "anyType{}")) {

                    // Fields are pipe-separated and index 1 holds the location database version.
                    // For "a|7" with LocationDb "7", nothing is downloaded. With LocationDb "6",
                    // LocationDb is queued.
                    String[] CateStrArrays = result.split("\\|");

                    // The list is rebuilt on every reply, so DownloadTask sees only files queued
                    // by this check.
                    DownTotalDb = new ArrayList<String>();
                    boolean IsUpdate = false;
                    if (TextUtils.equals(LocationDb, CateStrArrays[1])) {
                        // Location database is up to date
                    } else {
                        IsUpdate = true;
                        DownTotalDb.add("LocationDb");
                    }

                    if (IsUpdate) {
                        // pdialog must be replaced before execute(), because
                        // DownloadTask.onPreExecute shows whatever pdialog holds at that moment.
                        pdialog = new ProgressDialog(PO_MenuActivity.this);
                        pdialog.setMessage("Downloading Your Database ...");
                        pdialog.setIndeterminate(true);
                        pdialog.setCancelable(true);

                        // execute this when the downloader must be fired
                        final DownloadTask downloadTask = new DownloadTask(getApplicationContext());
                        downloadTask.execute();
                    }
                }
            }

        }

    }

    /**
     * Downloads each file named in DownTotalDb into the app folder as <name>.dat. Files already on
     * disk are skipped, and a failed file is removed so a later check fetches it again.
     */
    private class DownloadTask extends AsyncTask<String, Integer, String> {

        private Context context;

        public DownloadTask(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(String... sUrl) {
            String folderPath = PO_Utilities.getFolderPath(this.context);
            // Cancellation is checked only once, before the loop. A cancel that arrives during a
            // download does not stop it.
            if (isCancelled()) {
                cancel(true);
            } else {
                for (int i = 0; i < DownTotalDb.size(); i++) {
                    InputStream input = null;
                    OutputStream output = null;
                    try {
                        File futureFile = new File(folderPath, DownTotalDb.get(i) + ".dat");
                        // An existing file counts as downloaded, so this task does nothing for
                        // names already present, whatever their content.
                        if (!futureFile.exists()) {
                            String folderUrl = "http://service.vendor.example/" + PO_MenuActivity.this.getResources().getString(R.string.app_id);

                            File futureFile2 = new File(folderPath, DownTotalDb.get(i) + ".dat");
                            int count;

                            URL url = new URL(folderUrl + "/" + getResources().getString(R.string.app_id) + "/" + DownTotalDb.get(i) + ".dat");
                            URLConnection connection = url.openConnection();
                            connection.connect();

                            HttpClient client = new DefaultHttpClient();
                            HttpGet get = new HttpGet(folderUrl + "/" + getResources().getString(R.string.app_id) + "/" + DownTotalDb.get(i) + ".dat");
                            HttpResponse response = client.execute(get);

                            // download the file
                            input = new BufferedInputStream(response.getEntity().getContent(),
                                    1024 * 8);
                            byte data[] = new byte[1024];

                            output = new FileOutputStream(futureFile2.getPath());

                            // Writes only count bytes per pass, so a short final read does not
                            // copy stale bytes from the previous chunk.
                            while ((count = input.read(data)) != -1) {
                                output.write(data, 0, count);
                            }

                            output.flush();
                            output.close();

                            // Aborting the request releases the connection once the body has been
                            // fully written and closed.
                            get.abort();
                            input.close();
                        }
                    } catch (Exception e) {
                        e.getMessage();
                        // Closing the response's stream also hands its connection back to the client.
                        IOUtils.closeQuietly(output);
                        IOUtils.closeQuietly(input);
                        // A broken download leaves no partial file, so the next check fetches it again.
                        new File(folderPath, DownTotalDb.get(i) + ".dat").delete();
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pdialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Closes the download dialog whether the files succeeded or not, because
            // doInBackground returns null in every case.
            pdialog.cancel();
        }
    }

    /**
     * Renders the settings dialog rows. Each label code is mapped to a localized string chosen by
     * the current font prefix.
     */
    class MySimpleArrayAdapter3 extends ArrayAdapter<String> {
        private final Context context;
        private final String[] values;

        public MySimpleArrayAdapter3(Context context, int simple_list_item_1, String[] labels) {
            // The -1 layout is never inflated by the base class, because getView below builds each
            // row from its own layout.
            super(context, -1, labels);
            this.context = context;
            this.values = labels;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new row is inflated on every call and convertView is not reused.
            View rowView = inflater.inflate(R.layout.mytesting3, parent, false);
            TextView textView = (TextView) rowView.findViewById(R.id.mytitle);
            TextView mytitle2 = (TextView) rowView.findViewById(R.id.mytitle2);

            // Codes map to string names as follows: 1 share, 2 more apps, 3 font, 4 how-to-use, 5
            // language, 6 privacy. The prefix is added to each name, so code "5" looks up
            // RenderFontPrefix + "clanguage".
            if (TextUtils.equals(values[position], "1")) {
                int myTitileID=PO_MenuActivity.this.getResources().getIdentifier(MyAudio.RenderFontPrefix + "to_shwe_1", "string", getPackageName());
                textView.setText(PO_MenuActivity.this.getResources().getString(myTitileID));
            } else if (TextUtils.equals(values[position], "2")) {
                int myTitileID=PO_MenuActivity.this.getResources().getIdentifier(MyAudio.RenderFontPrefix + "to_shwe_2", "string", getPackageName());
                textView.setText(PO_MenuActivity.this.getResources().getString(myTitileID));
            } else if (TextUtils.equals(values[position], "3")) {
                int myTitileID=PO_MenuActivity.this.getResources().getIdentifier(MyAudio.RenderFontPrefix + "select_zaw_2", "string", getPackageName());
                textView.setText(PO_MenuActivity.this.getResources().getString(myTitileID));
            } else if (TextUtils.equals(values[position], "4")) {
                int myTitileID=PO_MenuActivity.this.getResources().getIdentifier(MyAudio.RenderFontPrefix + "to_do_m_19", "string", getPackageName());
                textView.setText(PO_MenuActivity.this.getResources().getString(myTitileID));
            } else if (TextUtils.equals(values[position], "5")) {
                int myTitileID=PO_MenuActivity.this.getResources().getIdentifier(MyAudio.RenderFontPrefix + "clanguage", "string", getPackageName());
                textView.setText(PO_MenuActivity.this.getResources().getString(myTitileID));
            } else if (TextUtils.equals(values[position], "6")) {
                int myTitileID=PO_MenuActivity.this.getResources().getIdentifier(MyAudio.RenderFontPrefix + "to_do_a11", "string", getPackageName());
                textView.setText(PO_MenuActivity.this.getResources().getString(myTitileID));
            }

            textView.setTypeface(MyAudio.ZawGyiFont);
            textView.setTextSize(16);
            textView.setPadding(0, 15, 0, 15); //set text properties

            // The layout's second text line is hidden, so each row shows a single label.
            mytitle2.setVisibility(View.GONE);

            return rowView;
        }
    }

    /**
     * Loads the section codes and labels for one unit number, passed as params[0], through
     * DataBaseHelper. It replaces the activity's shared lists on the worker thread, and
     * onPostExecute does nothing with the result.
     */
    public class AsyncTaskRunner extends AsyncTask<String, String, String> {
        String tempPara;
        Context myInn;
        AsyncTaskRunner(PO_MenuActivity tempCon){
            myInn =tempCon ;
        }

        @Override
        protected void onPreExecute() {


        }

        @Override
        protected String doInBackground(String... params) {
            tempPara=params[0];
            // The drawer rows and both code lists are reset here, and only the code lists are
            // refilled. No drawer adapter is built from the new data.
            rowItems = new ArrayList<RowItem>();

            mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
            mDrawerList = (ListView) findViewById(R.id.left_drawer);
            resID = PO_MenuActivity.this.getResources().getIdentifier("main_bullet", "drawable", PO_MenuActivity.this.getPackageName());

            EnglishCode = new ArrayList<String>();
            MyanmarCode = new ArrayList<String>();


            try {
                DataBaseHelper myDB = new DataBaseHelper(PO_MenuActivity.this.getApplicationContext());
                myDB = new DataBaseHelper(PO_MenuActivity.this.getApplicationContext());

                try {
                    myDB.createDataBase();

                } catch (IOException myError) {
                    // A failure to create the database is rethrown as an Error, which ends the
                    // task instead of continuing with an empty query.
                    throw new Error("Unable to create database");
                }
                try {
                    myDB.openDataBase();
                    SQLiteDatabase myDBs = myDB.getReadableDatabase();

                    // Only rows for the requested unit that have a non-empty CodeNo are returned.
                    // The unit number is bound as a query argument.
                    String selectQuery = "select * from tbl_Main Where tbl_Main.Unit_No = ? And tbl_Main.CodeNo != ''";

                    Cursor cursor = myDBs.rawQuery(selectQuery, new String[]{String.valueOf(params[0])});

                    while (cursor.moveToNext()) {

                        // Columns 8 and 9 fill the code and label lists here, unlike doTheJob,
                        // which reads columns 0 and 1.
                        EnglishCode.add(cursor.getString(8));
                        MyanmarCode.add(cursor.getString(9));
                    }
                } catch (SQLException sqle) {
                    throw sqle;
                }catch (java.sql.SQLException e1) {
                    e1.printStackTrace();
                }
            } catch (SQLException sqle) {
                throw sqle;
            }

            // The empty result carries no data; all output is left in the activity's fields.
            return "";
        }



        @Override
        protected void onPostExecute(String result) {
        }
    }

}
