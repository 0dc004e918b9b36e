/*
 * Shows photo item rows from a SQLite join of tbl_Item with tbl_Category in a RecyclerView, and
 * lets the user open, edit, map, sort and delete them. The intent's "Status" and "SearchSql"
 * extras pick the query in onCreate. LoadMainData then rebuilds rowItem, the parallel tick list
 * rowItemCB and a fresh MyListAdapter; every path that deletes or re-sorts rows calls it again.
 * Multi-remove mode is state shared by the adapter and the action bar: currState false blocks row
 * taps, removeIDs gathers Col_A keys, and myib shows while any are ticked and deletes them all on
 * confirm. A banner ad is requested only when more than six rows are loaded.
 */
package com.welvodor.photoorganizer;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Size;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PO_ListItemActivity extends AppCompatActivity {

    AsyncTask<Void, Void,String> registerBackGround;
    AsyncTask<Void, Void,String> shareRegidTask;
    // Data Storage => Variable
    List<DatabaseColumn> rowItem;
    /**
     * Holds one "0" or "1" flag per entry of rowItem at the same index, where "1" means the row is
     * ticked in multi-remove mode. LoadMainData replaces both lists together, so their sizes match
     * and every flag starts at "0".
     */
    ArrayList<String> rowItemCB;
    String Status;
    /**
     * Query passed by the caller. Besides the "SearchByMyCate" case in onCreate, it is the query
     * rerun after every delete and on restart, so those reloads show the caller's filter rather
     * than the query picked from Status.
     */
    String SearchSql;
    String OrgLocName;
    String regId2;
    String regId;
    ImageButton myib;
    View v2;
    /**
     * Col_A keys of the rows ticked in multi-remove mode, kept in tick order. The action bar
     * delete button joins them into one SQL IN list, and the title shows their count.
     */
    ArrayList<String> removeIDs;
    /**
     * Progress dialog shared with InternetAsyncTaskRunner: its onPreExecute creates and shows it,
     * and onPostExecute cancels whatever the field holds then. Only one check should therefore run
     * at a time.
     */
    ProgressDialog dialog;
    ListView lv;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter mAdapter;
    ShareExternalServer appUtil;
    private CustomAdapter adapter;
    /**
     * Screen width in pixels, taken once in onCreate from the default display.
     */
    int width;
    /**
     * Static typeface copied from MyAudio.ZawGyiFont in onCreate. It is applied to the title, list
     * rows, option rows and dialog messages, and being static it is shared by every instance of
     * this activity.
     */
    static Typeface typeFace;
    ImageLoader imageLoader;
    // Share Variable
    public static final String REG_ID = "regId";
    private static final String APP_VERSION = "appVersion";
    /**
     * Private preferences file named after this class's simple name and opened in onCreate. Being
     * static, it holds the handle from the most recently created instance.
     */
    static SharedPreferences prefs;
    private AdView mAdView;

    /**
     * Labels of the row-tap options dialog; values holds the matching codes at the same indexes.
     * Both are fields because the dialog's click listener maps the clicked index back to a label
     * through items.
     */
    CharSequence[] items = null;
    String[] values = null;
    String displayName = "";
    /**
     * True in normal mode. The RemoveMulti option sets it false, which makes row taps do nothing
     * until a successful multi delete sets it true again.
     */
    boolean currState = true;
    ViewHolder viewHolder = null;

    /**
     * Reloads with SearchSql only when the "Reload" preference holds exactly "Reload". onCreate
     * sets it to an empty string and this method does not reset it, so once set it also applies to
     * later restarts.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (TextUtils.equals(new PO_Utilities().getPreferenceValue(this, "Reload"), "Reload")) {
            LoadMainData(SearchSql);
        }
    }

    /**
     * Builds a default ad request and sizes mAdView to the anchored adaptive banner for the
     * current width before loading. The container becomes visible only through the onAdLoaded
     * listener set in onCreate, so mAdView must already exist when this runs.
     */
    private void loadBanner() {
        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();

        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        mAdView.setAdSize(adSize);

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }

    /**
     * The adaptive size API takes a width in density-independent pixels, so the pixel width is
     * divided by the display density.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // The cast truncates. For example, 1080 px at density 2.625 gives 411.43 and is passed as
        // 411 dp; 1080 px at density 3.0 gives 360.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(PO_ListItemActivity.this, adWidth);
    }


    /**
     * Order matters here. The intent extras must be read and setContentView called before
     * LoadMainData, which looks up my_recycler_view. Each title line reads rowItem.size(), so it
     * must follow the load, and the banner decision also uses the loaded row count.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the reload flag so that onRestart does not reload because of a value left over
        // from before this instance.
        new PO_Utilities().storePreferenceKeyValue(getApplicationContext(), "Reload", "");
        // Change Font
        typeFace = MyAudio.ZawGyiFont;
        removeIDs = new ArrayList<>();
        // PO_ImageLoader
        imageLoader = ImageLoader.getInstance();
        // Screen metrics come from the window manager's default display; only widthPixels is kept.
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        // Status picks both the query and what a row tap does; SearchSql and OrgLocName are the
        // other caller inputs.
        Status = getIntent().getStringExtra("Status");
        SearchSql = getIntent().getStringExtra("SearchSql");
        OrgLocName = getIntent().getStringExtra("OrgLocName");
        // Shared Preferences
        prefs = getSharedPreferences(PO_ListItemActivity.class.getSimpleName(), Context.MODE_PRIVATE);
        setContentView(R.layout.menu_main_activity_4);

        //Banner
        final RelativeLayout adContainerView = (RelativeLayout) findViewById(R.id.layout_indi1);
        // The ad container starts hidden and is shown only by onAdLoaded, so a failed or skipped
        // ad takes no space. The isOnline check below hides it again when the device is offline.
        adContainerView.setVisibility(View.GONE);

        if (!PO_Utilities.isOnline(this)) {
            adContainerView.setVisibility(View.GONE);
        }
        // Starts the Mobile Ads SDK with an empty completion callback; loadBanner does not wait
        // for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The AdView is created in code with the unit id from the banner_ad_unit_id string and
        // added to the container. Its size is set later, in loadBanner.
        mAdView = new AdView(this);
        mAdView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adContainerView.setVisibility(View.VISIBLE);
            }
        });
        // Add the ad view to the ad container.
        adContainerView.addView(mAdView);
        // Action bar
        final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Custom action bar view holding the title text and the delete ImageButton. v2 is kept as
        // a field so later code can rewrite the title and reach the button.
        v2 = inflater.inflate(R.layout.action_bar, null);
        ActionBar.LayoutParams p = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.LEFT);
        // Load Main Data to Screen
        if (TextUtils.equals(Status, "SearchByMyCate")) {
            // "SearchByMyCate" runs the caller's SearchSql unchanged. The other branches use fixed
            // queries ordered by tbl_Item.Col_A descending, so the newest keys come first.
            LoadMainData(SearchSql);
            ((TextView) v2.findViewById(R.id.title)).setText("Photo Data (" + rowItem.size() + ")");
        } else {
            if (TextUtils.equals(Status, "Select")) {
                // "Select" keeps only rows whose Col_H is not the empty string. In SQL a NULL
                // Col_H also fails the <> test, so those rows are left out too.
                LoadMainData("select * from tbl_Item Join tbl_Category On tbl_Item.Col_B = tbl_Category.Col_A Where tbl_Item.Col_H <> ''  Order By tbl_Item.Col_A DESC");
                ((TextView) v2.findViewById(R.id.title)).setText("Photo Data (" + rowItem.size() + ")");
            } else {
                // "Export" lists every row like the default branch and differs only in its "Sent
                // Photo Data" title. Any other or missing Status takes the default branch.
                if (TextUtils.equals(Status, "Export")) {
                    LoadMainData("select * from tbl_Item Join tbl_Category On tbl_Item.Col_B = tbl_Category.Col_A Order By tbl_Item.Col_A DESC");
                    ((TextView) v2.findViewById(R.id.title)).setText("Sent Photo Data (" + rowItem.size() + ")");
                } else {
                    LoadMainData("select * from tbl_Item Join tbl_Category On tbl_Item.Col_B = tbl_Category.Col_A Order By tbl_Item.Col_A DESC");
                    ((TextView) v2.findViewById(R.id.title)).setText("Photo Data (" + rowItem.size() + ")");

                }
            }

        }
        ((TextView) v2.findViewById(R.id.title)).setTypeface(typeFace);
        ((TextView) v2.findViewById(R.id.title)).setTextColor(Color.BLACK);
        ((TextView) v2.findViewById(R.id.title)).setTextSize(17);

        // The custom view replaces the default title: p anchors it left at wrap size, and the
        // built-in title text is hidden.
        getSupportActionBar().setCustomView(v2, p);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        // A banner is requested only for more than six rows: 6 rows leave the container hidden,
        // while 7 rows call loadBanner.
        if (rowItem.size() > 6) {
            loadBanner();
        } else {
            adContainerView.setVisibility(View.GONE);
        }
        // Banner
        myib = (ImageButton) v2.findViewById(R.id.imageButton);
        // The delete button stays invisible until a row is ticked in multi-remove mode; the
        // checkbox handler toggles it from removeIDs.size().
        myib.setVisibility(View.INVISIBLE);
        // Asks for confirmation, then deletes every row in removeIDs with a single statement.
        myib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            // The Col_A keys go unquoted into one IN list. For example, removeIDs
                            // ["12", "7"] gives "(12,7)" and the statement "Delete from tbl_Item
                            // Where Col_A IN (12,7)".
                            case DialogInterface.BUTTON_POSITIVE:
                                // Yes

                                try {
                                    // Removing String Value
                                    String removeList = "(" + TextUtils.join(",", removeIDs) + ")";
                                    // Create Appropriate Database
                                    DataBaseHelper3 myDbHelper3 = new DataBaseHelper3(PO_ListItemActivity.this, getResources().getStringArray(R.array.Database)[0]);
                                    SQLiteDatabase Croc = myDbHelper3.OpenMyReadableDatabase();
                                    // Deleting Query
                                    Croc.execSQL("Delete from tbl_Item Where Col_A IN " + removeList);
                                    // Close db
                                    Croc.close();
                                    // Close helper3
                                    myDbHelper3.close();
                                    // Load Main Data to Screen
                                    LoadMainData(SearchSql);
                                    ((TextView) v2.findViewById(R.id.title)).setText("Photo Data (" + rowItem.size() + ")");
                                    myib.setVisibility(View.INVISIBLE);
                                    // LoadMainData above has already installed an adapter with the
                                    // normal main_list_item2 layout and all-"0" tick flags. Hiding
                                    // the button and restoring currState completes the return to
                                    // normal mode. An exception anywhere in the block is swallowed
                                    // and skips the remaining steps.
                                    currState = true;
                                } catch (Exception ex) {
                                }
                                break;

                            case DialogInterface.BUTTON_NEGATIVE:
                                //No
                                break;
                        }
                    }
                };

                // The builder's message is overwritten right after show() through the dialog's
                // android.R.id.message view.
                AlertDialog alertDialog = new AlertDialog.Builder(v.getContext())
                        .setTitle("Info!!")
                        .setIcon(R.drawable.main_bullet_red)
                        .setMessage("Hello world")
                        .setPositiveButton("Yes", dialogClickListener)
                        .setNegativeButton("No", dialogClickListener)
                        .show();
                TextView msg = (TextView) alertDialog.findViewById(android.R.id.message);
                // The text is built from two string resources looked up by name at run time, each
                // MyAudio.RenderFontPrefix plus a fixed key, with the number of ticked rows
                // between them.
                msg.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "speaking_burmese_1", "string", getPackageName())) + " " +
                        removeIDs.size() + " " + getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "speaking_burmese_2", "string", getPackageName())));
                msg.setTextSize(15);
                msg.setTypeface(typeFace);
                alertDialog.show();
            }
        });
    }

    /**
     * Runs sqlString on the database named by the first entry of R.array.Database and copies the
     * first twelve columns of each row, by position, into a DatabaseColumn. With "select *" over
     * the join, those positions follow the tables' column order, so a schema change shifts which
     * value reaches which Col_ setter. It then rebuilds the RecyclerView adapter from the new
     * list.
     */
    public void LoadMainData(String sqlString) {
        SQLiteDatabase Croc;
        try {

            DataBaseHelper3 myDbHelper3 = new DataBaseHelper3(PO_ListItemActivity.this, getResources().getStringArray(R.array.Database)[0]);
            Croc = myDbHelper3.OpenMyReadableDatabase();

            // An SQLException anywhere in the block is swallowed. If it fires before the lists are
            // replaced, rowItem and rowItemCB keep their previous contents and the adapter below
            // is rebuilt from them.
            Cursor c = Croc.rawQuery(sqlString, null);
            // New list objects are made on each call, so adapters made earlier keep their own old
            // lists; the adapter is rebuilt below so the view sees the new one.
            rowItem = new ArrayList<>();
            rowItemCB = new ArrayList<>();
            while (c.moveToNext()) {

                DatabaseColumn item = new DatabaseColumn();
                // Store Row From Database
                item.setCol_A(c.getString(0));
                item.setCol_B(c.getString(1));
                item.setCol_C(c.getString(2));
                item.setCol_D(c.getString(3));
                item.setCol_E(c.getString(4));
                item.setCol_F(c.getString(5));
                item.setCol_G(c.getString(6));
                item.setCol_H(c.getString(7));
                item.setCol_I(c.getString(8));
                item.setCol_J(c.getString(9));
                item.setCol_K(c.getString(10));
                item.setCol_L(c.getString(11));
                //Store Row Into Array
                rowItem.add(item);
                // Every freshly loaded row starts unticked.
                rowItemCB.add("0");
            }
            // Cursor, database and helper are all closed before the UI work, so the list holds
            // only copied strings.
            c.close();
            // Closing Connection
            Croc.close();
            myDbHelper3.close();
        } catch (SQLException exs) {
            // Error in Opening
        }
        // Load Main Data to Screen
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);
        //use a linear layout manager
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(
                recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        // The divider is added only when none exists. This method runs on every reload, and each
        // call would otherwise stack one more divider line.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(mDividerItemDecoration);
        }
        // Always uses the normal main_list_item2 layout, so any reload also leaves the
        // main_list_item3 multi-remove layout.
        mAdapter = new MyListAdapter(this, rowItem, R.layout.main_list_item2);
        recyclerView.setAdapter(mAdapter);
        // Records "MMENG" as the view mode, which the language choice dialog reads to preselect
        // its third entry.
        new PO_Utilities().storePreferenceKeyValue(this, "VIEW", "MMENG");
    }

    public String getPath(Uri uri) {
        String selectedImagePath = "";
        String[] projection = {MediaStore.Images.Media.DATA};
        // Media id is the trailing number of the uri
        Pattern pattern = Pattern.compile("(\\d+)$");
        Matcher matcher = pattern.matcher(uri.toString());

        if (!matcher.find())
            return "";

        String imageID = matcher.group();
        Cursor cursor = getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection, MediaStore.Images.Media._ID + "=?", new String[]{imageID}, null);

        int column_index = cursor.getColumnIndex(projection[0]);
        if (cursor.moveToFirst())
            selectedImagePath = cursor.getString(column_index);
        cursor.close();

        return selectedImagePath;
    }

    /**
     * Handles only request code 234, and only when the first permission was granted; an empty
     * result array, as on a cancelled request, does nothing. On grant the list reloads with the
     * same Status-based query as onCreate, except that "SearchByMyCate" has no branch here and
     * gets the full list.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 234: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (TextUtils.equals(Status, "Select")) {
                        LoadMainData("select * from tbl_Item Join tbl_Category On tbl_Item.Col_B = tbl_Category.Col_A Where tbl_Item.Col_H <> ''  Order By tbl_Item.Col_A DESC");
                        ((TextView) v2.findViewById(R.id.title)).setText("Photo Data (" + rowItem.size() + ")");
                    } else if (TextUtils.equals(Status, "Export")) {
                        LoadMainData("select * from tbl_Item Join tbl_Category On tbl_Item.Col_B = tbl_Category.Col_A Order By tbl_Item.Col_A DESC");
                        ((TextView) v2.findViewById(R.id.title)).setText("Sent Photo Data (" + rowItem.size() + ")");
                    } else {
                        LoadMainData("select * from tbl_Item Join tbl_Category On tbl_Item.Col_B = tbl_Category.Col_A Order By tbl_Item.Col_A DESC");
                        ((TextView) v2.findViewById(R.id.title)).setText("Photo Data (" + rowItem.size() + ")");
                    }
                }
                return;
            }
        }

    }

    /**
     * Checks connectivity off the main thread. onPreExecute shows the shared progress dialog,
     * doInBackground returns "OK" or "NOTOK", and onPostExecute cancels the dialog and shows the
     * network message when the result is not "OK".
     */
    public class InternetAsyncTaskRunner extends AsyncTask<String, String, String> {
        Context innerContext;
        /**
         * Default result, kept when there is no connected network or the request throws.
         */
        String conStat = "NOTOK";

        public InternetAsyncTaskRunner(Context tempCox) {
            innerContext = tempCox;
        }

        @Override
        public String doInBackground(String... params) {
            // Check Internet Connection
            ConnectivityManager cm = (ConnectivityManager) innerContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            // test for connection
            NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
            // Without an active, connected network no request is made and "NOTOK" is returned.
            if (activeNetInfo != null
                    && activeNetInfo.isConnected()) {
                try {
                    // A fixed HTTP address is probed with a 5000 ms connect timeout. Any response
                    // code sets "OK"; only an IOException, such as a timeout or an unresolved
                    // host, sets "NOTOK".
                    URL url = new URL("http://m.google.com/");
                    HttpURLConnection urlc = (HttpURLConnection) url
                            .openConnection();
                    urlc.setRequestProperty("User-Agent", "test");
                    // Asks the server to close the connection after the response instead of
                    // keeping it open.
                    urlc.setRequestProperty("Connection", "close");
                    urlc.setConnectTimeout(5000);
                    urlc.connect();
                    urlc.getResponseCode();
                    if (urlc.getResponseCode() == 200) {
                        conStat = "OK";

                    } else {
                        conStat = "OK";
                    }
                } catch (IOException e) {
                    Log.i("warning", "Error checking internet connection", e);
                    conStat = "NOTOK";
                }
            }
            return conStat;

        }

        @Override
        protected void onPostExecute(String result) {
            // The shared dialog is cancelled whatever the result.
            dialog.cancel();
            // Notify
            if (!TextUtils.equals(result, "OK")) {
                // Only a negative button, labelled "OK", is added below, and pressing it finishes
                // this activity.
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                Intent intent = new Intent();
                                intent.setClass(innerContext, InformationForm.class);
                                PO_ListItemActivity.this.startActivity(intent);
                                break;

                            case DialogInterface.BUTTON_NEGATIVE:
                                //No
                                finish();
                                break;
                        }
                    }
                };

                AlertDialog alertDialog = new AlertDialog.Builder(innerContext)
                        .setTitle("Info!!")
                        .setIcon(R.drawable.main_bullet)
                        .setMessage("Hello world")
                        .setNegativeButton("OK", dialogClickListener)
                        .show();
                TextView msg = (TextView) alertDialog.findViewById(android.R.id.message);
                // Replaces the builder's message with the network_message string resource.
                msg.setText(R.string.network_message);
                msg.setTextSize(15);
                msg.setTypeface(typeFace);
                alertDialog.show();
            }

        }

        @Override
        protected void onPreExecute() {
            // Cancelable, so the user can dismiss the wait dialog with back while the check
            // continues.
            dialog = new ProgressDialog(innerContext);
            dialog.setMessage("Please wait while checking ...");
            dialog.setIndeterminate(true);
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    /**
     * Stores the DISPLAY_NAME of the first row returned for uri in the displayName field. A null
     * or empty cursor leaves displayName as it was, and the finally block closes any cursor that
     * was opened.
     */
    public void getPhotoCursor(Uri uri, int iPostion) {

        Cursor cursor = getContentResolver().query(uri, null, null,
                null, null, null);
        try {
            // moveToFirst returns false on an empty cursor, so only the first row's name is ever
            // read.
            if (cursor != null && cursor.moveToFirst()) {
                displayName = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }


    }

    /**
     * Binds rowItem entries to rows inflated from the layout id given at construction. The
     * activity makes a new instance with main_list_item2 for normal mode or main_list_item3 for
     * multi-remove mode. Each bind also wires the row's checkbox and tap handlers to the
     * activity's shared state.
     */
    public class MyListAdapter extends RecyclerView.Adapter<MyListAdapter.ViewHolder> {
        private List<DatabaseColumn> listdata;
        private Context ctx;
        private int tempLayoutId;

        public MyListAdapter(Context mctx, List<DatabaseColumn> listdata, int layoutId) {
            this.listdata = listdata;
            ctx = mctx;
            tempLayoutId = layoutId;
            // Stable ids come from getItemId, which returns the position itself.
            setHasStableIds(true);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against parent with attachToRoot false, because RecyclerView attaches the
            // row view itself.
            View listItem = LayoutInflater.from(parent.getContext()).inflate(tempLayoutId, parent, false);
            return new ViewHolder(listItem);

        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
            // Column mapping: Col_L in italics on top, Col_E as the name, Col_F as the
            // description, and Col_C and Col_D as the two category texts. Col_H controls the
            // location icon and Col_G the thumbnail.
            viewHolder.tv_CategoryItem.setText(listdata.get(position).getCol_L());
            viewHolder.tv_CategoryItem.setTypeface(typeFace, Typeface.ITALIC);
            // Item Name
            viewHolder.tv_ItemName.setText(listdata.get(position).getCol_E());
            viewHolder.tv_ItemName.setTypeface(typeFace);
            // Item Desc
            viewHolder.tv_ItemDesc.setText(listdata.get(position).getCol_F());
            viewHolder.tv_ItemDesc.setTypeface(typeFace);
            // Item Category
            viewHolder.tv_CateABC.setText(listdata.get(position).getCol_C());
            viewHolder.tv_CateABC.setTypeface(typeFace);
            viewHolder.tv_Cate123.setText(listdata.get(position).getCol_D());
            viewHolder.tv_Cate123.setTypeface(typeFace, Typeface.ITALIC);
            // Check Geolocation
            if (TextUtils.equals(listdata.get(position).getCol_H(), "") || TextUtils.equals(listdata.get(position).getCol_H(), null)) {
                // Both null and "" in Col_H hide the location icon.
                viewHolder.iv_geoloc.setVisibility(View.GONE);
            } else {
                viewHolder.iv_geoloc.setVisibility(View.VISIBLE);
            }
            // Thumbnail
            if (TextUtils.equals(listdata.get(position).getCol_G(), "") || TextUtils.equals(listdata.get(position).getCol_G(), null)) {
                // With no Col_G, the bundled no_image drawable is shown directly, without Glide.
                viewHolder.iv_ThumbPhoto.setImageBitmap(BitmapFactory.decodeResource(ctx.getResources(), R.drawable.no_image));

            } else {
                try {
                    // The last "/" segment of Col_G is used below either as a file name in the app
                    // picture folder or as a numeric MediaStore id; for example, ".../media/42"
                    // gives "42".
                    String[] imagePathArray = listdata.get(position).getCol_G().split("/");

                    // PO_Utilities.getMyUri turns the stored Col_G string into the URI used on
                    // Android 10 and up, in the fileprovider test and on the oldest path.
                    Uri myUri = PO_Utilities.getMyUri(listdata.get(position).getCol_G());

                    // On Android 10 and up, the content resolver builds a 100x100 thumbnail for
                    // the URI. The call runs synchronously during binding, and its IOException
                    // reaches the outer catch, which only prints the trace.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Size mySize = new Size(100, 100);

                        Glide.with(ctx)
                                .load(ctx.getContentResolver().loadThumbnail(myUri, mySize, null))
                                .apply(new RequestOptions().centerCrop())
                                .addListener(new RequestListener<Drawable>() {
                                    // Returning true from onLoadFailed tells Glide the failure is
                                    // handled, so it applies no error handling of its own after
                                    // no_image is set. Returning false from onResourceReady lets
                                    // Glide set the image.
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model,
                                                                Target<Drawable> target, boolean isFirstResource) {
                                        viewHolder.iv_ThumbPhoto.setImageBitmap(BitmapFactory.decodeResource(ctx.getResources(), R.drawable.no_image));
                                        return true;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        return false;
                                    }
                                })
                                .into(viewHolder.iv_ThumbPhoto);


                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // On Android 5 to 9, URIs containing "fileprovider" are decoded from the
                        // file of that name in the PO_Utilities.getPicturePath folder. Other URIs
                        // have their last segment parsed as a MediaStore image id, and that
                        // image's MINI_KIND thumbnail is loaded.
                        if (myUri.toString().contains("fileprovider")) {
                            // Loading Hidden file
                            File file = new File(PO_Utilities.getPicturePath(ctx) + "/" + imagePathArray[imagePathArray.length - 1]);
                            // decodeFile returns a full-size bitmap, which extractThumbnail
                            // center-crops to 100x100 before Glide receives it.
                            Glide.with(ctx).load(ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(file.getAbsolutePath()), 100, 100))
                                    .apply(new RequestOptions().centerCrop())
                                    .addListener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            viewHolder.iv_ThumbPhoto.setImageBitmap(BitmapFactory.decodeResource(ctx.getResources(), R.drawable.no_image));
                                            return true;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            return false;
                                        }
                                    })
                                    .into(viewHolder.iv_ThumbPhoto);
                        } else {
                            // Loading Local Image
                            Glide.with(ctx).load(MediaStore.Images.Thumbnails.getThumbnail(ctx.getContentResolver(),
                                    Long.parseLong(imagePathArray[imagePathArray.length - 1]), MediaStore.Images.Thumbnails.MINI_KIND, (BitmapFactory.Options) null))
                                    .apply(new RequestOptions().centerCrop())
                                    .addListener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            viewHolder.iv_ThumbPhoto.setImageBitmap(BitmapFactory.decodeResource(ctx.getResources(), R.drawable.no_image));
                                            return true;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            return false;
                                        }
                                    })
                                    .into(viewHolder.iv_ThumbPhoto);

                        }
                    } else {
                        try {
                            // Below Android 5 the test is on Col_G itself: a "JPEG" substring
                            // means a file in the picture folder; otherwise Glide loads the URI
                            // scaled to 100x100.
                            if (listdata.get(position).getCol_G().contains("JPEG")) {
                                // Loading Hidden file
                                File file = new File(PO_Utilities.getPicturePath(ctx) + "/" + imagePathArray[imagePathArray.length - 1]);
                                Glide.with(ctx).load(ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(file.getAbsolutePath()), 100, 100))
                                        .apply(new RequestOptions().centerCrop())
                                        .addListener(new RequestListener<Drawable>() {
                                            @Override
                                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                viewHolder.iv_ThumbPhoto.setImageBitmap(BitmapFactory.decodeResource(ctx.getResources(), R.drawable.no_image));
                                                return true;
                                            }

                                            @Override
                                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                return false;
                                            }
                                        })
                                        .into(viewHolder.iv_ThumbPhoto);
                            } else {
                                Glide.with(ctx)
                                        .load(myUri)
                                        .override(100, 100)
                                        .apply(new RequestOptions().centerCrop())
                                        .addListener(new RequestListener<Drawable>() {
                                            @Override
                                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                viewHolder.iv_ThumbPhoto.setImageBitmap(BitmapFactory.decodeResource(ctx.getResources(), R.drawable.no_image));
                                                return true;
                                            }

                                            @Override
                                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                return false;
                                            }
                                        })
                                        .into(viewHolder.iv_ThumbPhoto);

                            }

                        } catch (Exception e) {
                            // Any exception in this branch is printed and binding continues.
                            e.printStackTrace();
                        }

                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            // Restore the multi-remove check state
            try {
                // Views are recycled, so the checkbox is set from rowItemCB on every bind. Any
                // exception here is swallowed so the rest of the row still binds.
                if (TextUtils.equals(rowItemCB.get(position), "1")) {
                    viewHolder.cb_remove_multi.setChecked(true);
                } else {
                    viewHolder.cb_remove_multi.setChecked(false);
                }

            } catch (Exception ex) {
            }
            // The listener uses the bind-time position. For example, ticking rows with Col_A "12"
            // then "7" makes removeIDs ["12","7"] and the title "Selected Photo (2)". Unticking
            // the first gives ["7"] and "(1)", and the delete button hides again when the count
            // reaches 0.
            viewHolder.cb_remove_multi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.equals(rowItemCB.get(position), "1")) {
                        viewHolder.cb_remove_multi.setChecked(false);
                        rowItemCB.set(position, "0");
                        // remove(Object) drops the first equal string from removeIDs.
                        removeIDs.remove(rowItem.get(position).getCol_A());
                        ((TextView) v2.findViewById(R.id.title)).setText("Selected Photo (" + removeIDs.size() + ")");

                    } else {
                        viewHolder.cb_remove_multi.setChecked(true);
                        rowItemCB.set(position, "1");
                        removeIDs.add(rowItem.get(position).getCol_A());
                        ((TextView) v2.findViewById(R.id.title)).setText("Selected Photo (" + removeIDs.size() + ")");
                    }
                    // The delete button is visible exactly while at least one row is ticked.
                    if (removeIDs.size() > 0) {
                        myib.setVisibility(View.VISIBLE);
                    } else {
                        myib.setVisibility(View.INVISIBLE);
                    }
                }
            });
            // The position is stored in the view tag and parsed back in onClick, where a local
            // variable of the same name shadows the bound parameter.
            viewHolder.relativeLayout.setTag(position);
            viewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View arg0) {
                    int position = Integer.parseInt(arg0.getTag().toString());
                    // Check Current State
                    if (currState) {
                        // Row taps act only in normal mode. "Export" opens
                        // ExportImportFormActivity for the row's Col_A, and "Select" opens
                        // GoogleMapRoutingActivity with Col_H as the destination and Col_E as the
                        // title; both then finish this activity. Any other Status opens the
                        // options dialog.
                        if (TextUtils.equals(Status, "Export")) {
                            Intent intent = new Intent(arg0.getContext(),
                                    ExportImportFormActivity.class);
                            intent.putExtra("Status", "Export");
                            intent.putExtra("SerialNo",
                                    rowItem.get(position).getCol_A());
                            intent.putExtra("ActivityTitle",
                                    getResources().getString(R.string.menu_title_10));
                            startActivity(intent);
                            finish();
                        } else {
                            if (TextUtils.equals(Status, "Select")) {
                                Intent intent = new Intent(arg0.getContext(),
                                        GoogleMapRoutingActivity.class);
                                intent.putExtra("DESTINATION",
                                        rowItem.get(position).getCol_H());
                                intent.putExtra("GeoTitle",
                                        rowItem.get(position).getCol_E());
                                startActivity(intent);
                                finish();
                            } else {
                                try {
                                    // The options depend on whether Col_G and Col_H are empty.
                                    // Neither present gives four options; Col_G adds "View Item
                                    // Photo", Col_H adds "View In Map", and both add both.
                                    // TextUtils.equals treats null as different from "", so a null
                                    // column counts as present here, unlike in binding. The four
                                    // cases cover every combination, so items and values are
                                    // always set.
                                    if (TextUtils.equals(
                                            rowItem.get(position).getCol_G(), "")
                                            && TextUtils
                                            .equals(rowItem.get(position)
                                                    .getCol_H(), "")) {
                                        // Codes sit at the same index as their labels;
                                        // MySimpleArrayAdapter3 renders each code as its localized
                                        // text and icon.
                                        CharSequence[] tempItems = {"View By", "Edit", "Remove", "RemoveMulti"};
                                        String[] tempValues = {"1", "3", "4", "7"};
                                        items = tempItems;
                                        values = tempValues;
                                    } else if (!TextUtils.equals(
                                            rowItem.get(position).getCol_G(), "")
                                            && TextUtils.equals(
                                            rowItem.get(position).getCol_H(), "")) {
                                        CharSequence[] tempItems = {"View Item Photo", "View By", "Edit", "Remove", "RemoveMulti"};
                                        String[] tempValues = {"6", "1", "3", "4", "7"};
                                        items = tempItems;
                                        values = tempValues;
                                    } else if (TextUtils.equals(
                                            rowItem.get(position).getCol_G(), "")
                                            && !TextUtils.equals(
                                            rowItem.get(position).getCol_H(), "")) {
                                        CharSequence[] tempItems = {"View In Map", "View By", "Edit", "Remove", "RemoveMulti"};
                                        String[] tempValues = {"5", "1", "3", "4", "7"};
                                        items = tempItems;
                                        values = tempValues;
                                    } else if (!TextUtils.equals(
                                            rowItem.get(position).getCol_G(), "")
                                            && !TextUtils.equals(
                                            rowItem.get(position).getCol_H(), "")) {
                                        CharSequence[] tempItems = {"View In Map", "View Item Photo", "View By", "Edit", "Remove", "RemoveMulti"};
                                        String[] tempValues = {"5", "6", "1", "3", "4", "7"};
                                        items = tempItems;
                                        values = tempValues;
                                    }

                                    // The dialog shows the codes through MySimpleArrayAdapter3,
                                    // while the listener compares items[item]. This works only
                                    // because items and values list the same options in the same
                                    // order.
                                    MySimpleArrayAdapter3 adapter = new MySimpleArrayAdapter3(arg0.getContext(),
                                            android.R.layout.simple_list_item_1, values);
                                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(
                                            arg0.getContext());
                                    builder.setIcon(R.drawable.main_bullet);
                                    builder.setTitle("Select to do!");
                                    // Opening Dialog
                                    builder.setAdapter(adapter,
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(
                                                        DialogInterface dialog,
                                                        int item) {
                                                    if (TextUtils.equals("View Item Photo",
                                                            items[item])) {
                                                        // The full list and the tapped index go to the
                                                        // full-screen viewer through static fields on
                                                        // MyAudio, alongside extras for the photo reference,
                                                        // title and description.
                                                        MyAudio.rowItem = rowItem;
                                                        MyAudio.currentPhoto = position;
                                                        Intent intent = new Intent(
                                                                arg0.getContext(),
                                                                FullScreenImageActivity.class);
                                                        intent.putExtra(
                                                                "Image_ID",
                                                                rowItem.get(
                                                                        position)
                                                                        .getCol_G());
                                                        intent.putExtra(
                                                                "Image_Title",
                                                                rowItem.get(
                                                                        position)
                                                                        .getCol_E());
                                                        intent.putExtra(
                                                                "Image_Desc",
                                                                rowItem.get(
                                                                        position)
                                                                        .getCol_F());
                                                        startActivity(intent);
                                                    } else if (TextUtils.equals("View In Map",
                                                            items[item])) {
                                                        // The map screen gets Col_E as "City" and Col_H as
                                                        // "Address".
                                                        Intent i = new Intent();
                                                        i.putExtra("City", rowItem.get(position).getCol_E());
                                                        i.putExtra("Address", rowItem.get(position).getCol_H());
                                                        i.setClass(arg0.getContext(), PO_MapActivity_1.class);
                                                        startActivity(i);
                                                    } else if (TextUtils.equals("View By",
                                                            items[item])) {
                                                        // View By
                                                        CharSequence[] items = {"ViewByABC", "ViewByCBA", "ViewBy123", "ViewBy321", "NormalView"};
                                                        // Sort codes "1" to "5", rendered by
                                                        // MySimpleArrayAdapter4, line up with the local
                                                        // items labels, which shadow the items field inside
                                                        // this block.
                                                        String[] mValues = {"1", "2", "3", "4", "5"};
                                                        MySimpleArrayAdapter4 adapter = new MySimpleArrayAdapter4(arg0.getContext(),
                                                                android.R.layout.simple_list_item_1, mValues);
                                                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                                                arg0.getContext());

                                                        // Opening Dialog
                                                        builder.setAdapter(adapter,
                                                                new DialogInterface.OnClickListener() {
                                                                    public void onClick(
                                                                            DialogInterface dialog,
                                                                            int item) {
                                                                        // Each choice reloads every row with a fixed query:
                                                                        // Col_C ascending or descending, Col_D ascending or
                                                                        // descending, or the default Col_A descending. The
                                                                        // Status or SearchSql filter is not applied.
                                                                        if (TextUtils
                                                                                .equals(items[item],
                                                                                        "ViewByABC")) {
                                                                            LoadMainData("select * from tbl_Item Join tbl_Category On tbl_Item.Col_B = tbl_Category.Col_A Order By tbl_Item.Col_C");
                                                                        } else {
                                                                            if (TextUtils
                                                                                    .equals(items[item],
                                                                                            "ViewByCBA")) {
                                                                                LoadMainData("select * from tbl_Item Join tbl_Category On tbl_Item.Col_B = tbl_Category.Col_A Order By tbl_Item.Col_C DESC");
                                                                            } else {
                                                                                if (TextUtils
                                                                                        .equals(items[item],
                                                                                                "ViewBy123")) {
                                                                                    LoadMainData("select * from tbl_Item Join tbl_Category On tbl_Item.Col_B = tbl_Category.Col_A Order By tbl_Item.Col_D");
                                                                                } else {
                                                                                    if (TextUtils
                                                                                            .equals(items[item],
                                                                                                    "ViewBy321")) {
                                                                                        LoadMainData("select * from tbl_Item Join tbl_Category On tbl_Item.Col_B = tbl_Category.Col_A Order By tbl_Item.Col_D DESC");
                                                                                    } else {
                                                                                        if (TextUtils
                                                                                                .equals(items[item],
                                                                                                        "NormalView")) {
                                                                                            LoadMainData("select * from tbl_Item Join tbl_Category On tbl_Item.Col_B = tbl_Category.Col_A Order By tbl_Item.Col_A DESC");
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                });
                                                        AlertDialog alert = builder
                                                                .create();
                                                        alert.show();
                                                    } else {
                                                        if (TextUtils
                                                                .equals(items[item],
                                                                        "Search By")) {

                                                        } else if (TextUtils
                                                                .equals(items[item],
                                                                        "Edit")) {
                                                            // Edit hands the row's key and all editable columns
                                                            // to PO_NewItemActivity, with Status set to "Edit".
                                                            Intent intent = new Intent(
                                                                    arg0.getContext(),
                                                                    PO_NewItemActivity.class);
                                                            intent.putExtra(
                                                                    "Status",
                                                                    "Edit");
                                                            intent.putExtra(
                                                                    "SerialNo",
                                                                    rowItem.get(
                                                                            position)
                                                                            .getCol_A());
                                                            intent.putExtra(
                                                                    "CateABC",
                                                                    rowItem.get(
                                                                            position)
                                                                            .getCol_C());
                                                            intent.putExtra(
                                                                    "Cate123",
                                                                    rowItem.get(
                                                                            position)
                                                                            .getCol_D());
                                                            intent.putExtra(
                                                                    "MyCate",
                                                                    rowItem.get(
                                                                            position)
                                                                            .getCol_L());
                                                            intent.putExtra(
                                                                    "ItemName",
                                                                    rowItem.get(
                                                                            position)
                                                                            .getCol_E());
                                                            intent.putExtra(
                                                                    "ItemDesc",
                                                                    rowItem.get(
                                                                            position)
                                                                            .getCol_F());
                                                            intent.putExtra(
                                                                    "PicName",
                                                                    rowItem.get(
                                                                            position)
                                                                            .getCol_G());

                                                            intent.putExtra(
                                                                    "GeoLoc",
                                                                    rowItem.get(
                                                                            position)
                                                                            .getCol_H());
                                                            startActivity(intent);
                                                        } else if (TextUtils
                                                                .equals(items[item],
                                                                        "Remove")) {

                                                            // Delete From Database
                                                            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                                                                // Yes deletes the row by its unquoted Col_A; for
                                                                // example, Col_A "15" gives "Delete from tbl_Item
                                                                // Where Col_A = 15". It then reloads with SearchSql
                                                                // and updates the count title. Any exception
                                                                // silently skips the remaining steps.
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    switch (which) {
                                                                        case DialogInterface.BUTTON_POSITIVE:
                                                                            // Yes

                                                                            try {
                                                                                // Create Appropriate Database
                                                                                DataBaseHelper3 myDbHelper3 = new DataBaseHelper3(arg0.getContext(), getResources().getStringArray(R.array.Database)[0]);
                                                                                SQLiteDatabase Croc = myDbHelper3.OpenMyReadableDatabase();
                                                                                // Deleting Query
                                                                                Croc.execSQL("Delete from tbl_Item Where Col_A = " + rowItem.get(position).getCol_A());
                                                                                // Close db
                                                                                Croc.close();
                                                                                myDbHelper3.close();

                                                                                // Delete the app's own stored image
                                                                                if (rowItem.get(position).getCol_G().contains("my_images")) {
                                                                                    // When Col_G contains "my_images", it is parsed as a
                                                                                    // content URI and deleted through the content
                                                                                    // resolver. A failure there is ignored, so the
                                                                                    // database delete stands either way.
                                                                                    try {
                                                                                        Uri uri = Uri.parse(rowItem.get(position).getCol_G());
                                                                                        getContentResolver().delete(uri, null, null);
                                                                                    } catch (Exception e) {

                                                                                    }
                                                                                }

                                                                                // Load Main Data to Screen
                                                                                LoadMainData(SearchSql);
                                                                                ((TextView) v2.findViewById(R.id.title)).setText("Photo Data (" + rowItem.size() + ")");

                                                                            } catch (Exception ex) {
                                                                            }

                                                                            break;

                                                                        case DialogInterface.BUTTON_NEGATIVE:
                                                                            //No
                                                                            break;
                                                                    }
                                                                }
                                                            };

                                                            AlertDialog alertDialog = new AlertDialog.Builder(arg0.getContext())
                                                                    .setTitle("Info!!")
                                                                    .setIcon(R.drawable.main_bullet_red)
                                                                    .setMessage("Hello world")
                                                                    .setPositiveButton("Yes", dialogClickListener)
                                                                    .setNegativeButton("No", dialogClickListener)
                                                                    .show();
                                                            TextView msg = (TextView) alertDialog.findViewById(android.R.id.message);
                                                            // The confirmation text is the codeMessage_1 string,
                                                            // looked up by name with the
                                                            // MyAudio.RenderFontPrefix prefix.
                                                            msg.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "codeMessage_1", "string", getPackageName())));
                                                            msg.setTextSize(15);
                                                            msg.setTypeface(typeFace);
                                                            alertDialog.show();
                                                        } else if (TextUtils
                                                                .equals(items[item],
                                                                        "RemoveMulti")) {
                                                            ((TextView) v2.findViewById(R.id.title)).setText("Selected Photo (0)");
                                                            // Enters multi-remove mode: row taps stop, and the
                                                            // same rowItem is shown with the main_list_item3
                                                            // layout. The delete button gets the not_ok icon and
                                                            // removeIDs starts empty, while the tick flags in
                                                            // rowItemCB are reused as they stand.
                                                            currState = false;
                                                            // A new adapter is created rather than notifying the
                                                            // old one, because the row layout is fixed per
                                                            // adapter instance.
                                                            mAdapter = new MyListAdapter(arg0.getContext(), rowItem, R.layout.main_list_item3);
                                                            recyclerView.setAdapter(mAdapter);
                                                            myib.setImageResource(R.drawable.not_ok);
                                                            removeIDs = new ArrayList<>();

                                                        } else if (TextUtils
                                                                .equals(items[item],
                                                                        "View By")) {
                                                            // View By
                                                            final CharSequence[] gtasks = {"Myanmar", "English", "Myanmar => English", "English => Myanmar"};
                                                            String[] mValues = {"Myanmar", "English", "Myanmar => English", "English => Myanmar"};
                                                            final ArrayAdapter<String> adapter5 = new ArrayAdapter<String>(arg0.getContext(), android.R.layout.simple_list_item_single_choice, mValues);
                                                            final androidx.appcompat.app.AlertDialog.Builder myalertDialog5 = new androidx.appcompat.app.AlertDialog.Builder(arg0.getContext());
                                                            // Setting Custom Title

                                                            TextView title = new TextView(arg0.getContext());
                                                            title.setText("View By");
                                                            title.setBackgroundColor(Color.DKGRAY);
                                                            title.setPadding(10, 10, 10, 10);
                                                            title.setGravity(Gravity.CENTER);
                                                            title.setTextColor(Color.WHITE);
                                                            title.setTextSize(20);
                                                            PO_Utilities storeValue = new PO_Utilities();
                                                            // Preselect the stored view mode
                                                            int tempPos = 0;

                                                            // Preselects from the "VIEW" preference: "MM" gives
                                                            // 0, "ENG" 1, "MMENG" 2 and "ENGMM" 3. Empty or any
                                                            // other value keeps 0.
                                                            if (!TextUtils.equals(storeValue.getPreferenceValue(arg0.getContext(), "VIEW"), "")) {
                                                                if (TextUtils.equals(storeValue.getPreferenceValue(arg0.getContext(), "VIEW"), "MM")) {
                                                                    tempPos = 0;
                                                                } else if (TextUtils.equals(storeValue.getPreferenceValue(arg0.getContext(), "VIEW"), "ENG")) {
                                                                    tempPos = 1;
                                                                } else if (TextUtils.equals(storeValue.getPreferenceValue(arg0.getContext(), "VIEW"), "MMENG")) {
                                                                    tempPos = 2;
                                                                } else if (TextUtils.equals(storeValue.getPreferenceValue(arg0.getContext(), "VIEW"), "ENGMM")) {
                                                                    tempPos = 3;
                                                                }
                                                            }

                                                            myalertDialog5.setCustomTitle(title);
                                                            // Listview
                                                            myalertDialog5.setSingleChoiceItems(adapter5, tempPos
                                                                    , new DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                            // Choosing any entry rebuilds the normal adapter on
                                                                            // the same rowItem; the choice is not written back
                                                                            // to "VIEW".
                                                                            mAdapter = new MyListAdapter(PO_ListItemActivity.this, rowItem, R.layout.main_list_item2);
                                                                            recyclerView.setAdapter(mAdapter);

                                                                        }
                                                                    });
                                                            androidx.appcompat.app.AlertDialog al = myalertDialog5.create();
                                                            al.show();
                                                        } else if (TextUtils.equals(items[item],
                                                                "Info!")) {
                                                            Intent intent2 = new Intent();
                                                            intent2.setClass(arg0.getContext(), InformationForm.class);
                                                            startActivity(intent2);
                                                        } else if (TextUtils.equals(items[item],
                                                                "MoreApps")) {
                                                            Intent intent2 = new Intent();
                                                            intent2.setClass(arg0.getContext(), AdvertiseActivity.class);
                                                            startActivity(intent2);
                                                        } else if (TextUtils.equals(items[item],
                                                                "ShareThisApp")) {
                                                            Intent i = new Intent();
                                                            i.setAction(Intent.ACTION_SEND);
                                                            i.setType("text/plain");
                                                            i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                                                            startActivity(Intent.createChooser(i, "Share"));
                                                        } else if (TextUtils.equals(items[item],
                                                                "About us")) {
                                                            Intent i = new Intent();
                                                            i.setClass(getApplicationContext(), AboutUs.class);
                                                            startActivity(i);
                                                        }
                                                    }
                                                }
                                            });
                                    androidx.appcompat.app.AlertDialog alert = builder.create();
                                    alert.show();
                                } catch (Exception ex) {
                                }
                            }
                        }
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return listdata.size();
        }

        /**
         * Caches the row's child views once per inflated row, so binding does no lookups. Inside
         * MyListAdapter this class is what the name ViewHolder refers to, not the activity's
         * private static one.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView iv_ThumbPhoto;
            public ImageView iv_geoloc;
            public CheckBox cb_remove_multi;
            public TextView tv_CategoryItem;
            public TextView tv_CateABC;
            public TextView tv_Cate123;
            public TextView tv_ItemName;
            public TextView tv_ItemDesc;
            public RelativeLayout relativeLayout;

            public ViewHolder(View itemView) {
                super(itemView);
                this.iv_ThumbPhoto = (ImageView) itemView.findViewById(R.id.iv_ThumbPhoto);
                this.iv_geoloc = (ImageView) itemView.findViewById(R.id.iv_geoloc);
                this.cb_remove_multi = (CheckBox) itemView.findViewById(R.id.cb_remove_multi);
                this.tv_CategoryItem = (TextView) itemView.findViewById(R.id.tv_CategoryItem);
                this.tv_CateABC = (TextView) itemView.findViewById(R.id.tv_CateABC);
                this.tv_Cate123 = (TextView) itemView.findViewById(R.id.tv_Cate123);
                this.tv_ItemName = (TextView) itemView.findViewById(R.id.tv_ItemName);
                this.tv_ItemDesc = (TextView) itemView.findViewById(R.id.tv_ItemDesc);
                this.relativeLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout);
            }
        }

        /**
         * Ids equal positions, consistent with setHasStableIds(true) in the constructor.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Every position is its own view type, so a row view is reused only for the same position.
         * This matches the bind-time position captured by the click listeners.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

    }

    /**
     * Renders the sort codes "1" to "5" as the localized labels viewby_a1 to viewby_a5, looked up
     * by name with the MyAudio.RenderFontPrefix prefix, in the mytesting4 row. An unknown code
     * leaves the layout's own text.
     */
    class MySimpleArrayAdapter4 extends ArrayAdapter<String> {
        private final Context context;
        private final String[] values;

        public MySimpleArrayAdapter4(Context context, int activtiy, String[] values) {
            // The layout argument is ignored and -1 is passed, because getView inflates its own
            // row.
            super(context, -1, values);
            this.context = context;
            this.values = values;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater;
            inflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            View rowView = inflater.inflate(R.layout.mytesting4, parent, false);
            final TextView textView = (TextView) rowView.findViewById(R.id.mytitle);
            final TextView textView2 = (TextView) rowView.findViewById(R.id.mytitle2);
            if (TextUtils.equals(values[position], "1")) {
                textView2.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "viewby_a1", "string", getPackageName())));

            } else {
                if (TextUtils.equals(values[position], "2")) {
                    textView2.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "viewby_a2", "string", getPackageName())));

                } else if (TextUtils.equals(values[position], "3")) {
                    textView2.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "viewby_a3", "string", getPackageName())));

                } else if (TextUtils.equals(values[position], "4")) {
                    textView2.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "viewby_a4", "string", getPackageName())));

                } else {
                    if (TextUtils.equals(values[position], "5")) {
                        textView2.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "viewby_a5", "string", getPackageName())));
                    }
                }

            }
            // The first text view is hidden, so each row shows only the localized label, padded 15
            // px above and below.
            textView.setVisibility(View.GONE);
            textView2.setPadding(0, 15, 0, 15);
            textView2.setTypeface(typeFace);
            textView2.setTextSize(16);
            return rowView;
        }
    }

    /**
     * Renders the row-tap option codes: "1" View By, "3" Edit, "4" Remove and "7" RemoveMulti with
     * the bullet icon, "5" View In Map with the geolocation icon, and "6" View Item Photo with the
     * photo icon; "2" has its own text and bullet. For example, values {"5","1","3","4","7"} shows
     * the map row first, then four bulleted rows.
     */
    class MySimpleArrayAdapter3 extends ArrayAdapter<String> {
        private final Context context;
        private final String[] values;

        public MySimpleArrayAdapter3(Context context, int activtiy, String[] values) {
            super(context, -1, values);
            this.context = context;
            this.values = values;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater;
            inflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            View rowView = inflater.inflate(R.layout.mytesting3, parent, false);
            final TextView textView = (TextView) rowView.findViewById(R.id.mytitle);
            final TextView textView2 = (TextView) rowView.findViewById(R.id.mytitle2);
            final ImageView imageView = (ImageView) rowView.findViewById(R.id.imageView1);
            if (TextUtils.equals(values[position], "1")) {
                textView2.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "to_do_m_1", "string", getPackageName())));
                imageView.setImageResource(R.drawable.bullet_right);
            } else {
                if (TextUtils.equals(values[position], "2")) {
                    textView2.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "to_do_m_2", "string", getPackageName())));
                    imageView.setImageResource(R.drawable.bullet_right);
                } else {
                    if (TextUtils.equals(values[position], "3")) {
                        // Edit
                        textView2.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "to_do_m_3", "string", getPackageName())));
                        imageView.setImageResource(R.drawable.bullet_right);
                    } else {
                        if (TextUtils.equals(values[position], "4")) {
                            // Remove
                            textView2.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "to_do_m_4", "string", getPackageName())));
                            imageView.setImageResource(R.drawable.bullet_right);
                        } else {
                            if (TextUtils.equals(values[position], "5")) {
                                // View In Map
                                textView2.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "to_do_m_9", "string", getPackageName())));
                                imageView.setImageResource(R.drawable.geolocation2);
                            } else {
                                if (TextUtils.equals(values[position], "6")) {
                                    textView2.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "to_do_m_11", "string", getPackageName())));
                                    imageView.setImageResource(R.drawable.photo);
                                } else {
                                    if (TextUtils.equals(values[position], "7")) {
                                        textView2.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "to_do_m_15", "string", getPackageName())));
                                        imageView.setImageResource(R.drawable.bullet_right);
                                    }
                                }
                            }
                        }
                    }
                }

            }
            textView.setVisibility(View.GONE);
            textView2.setPadding(0, 15, 0, 15);
            textView2.setTypeface(typeFace);
            textView2.setTextSize(16);
            return rowView;
        }
    }

    /**
     * Uses two parallel lists: values gives each row's title, and values2 gives its counter text
     * at the same index. The row count comes from values, so values2 must be at least as long.
     */
    class MySimpleArrayAdapter6 extends ArrayAdapter<String> {
        private final Context context;
        private final ArrayList<String> values;
        private final ArrayList<String> values2;

        public MySimpleArrayAdapter6(Context context, int activtiy, ArrayList<String> values, ArrayList<String> values2) {
            super(context, -1, values);
            this.context = context;
            this.values = values;
            this.values2 = values2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater;
            inflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            View rowView = inflater.inflate(R.layout.mytesting4, parent, false);
            final TextView textView = (TextView) rowView.findViewById(R.id.mytitle);
            final TextView textView2 = (TextView) rowView.findViewById(R.id.mytitle2);
            // Title
            textView.setText(values.get(position));
            // Counter
            textView2.setText(values2.get(position));
            textView.setTypeface(typeFace);
            textView.setTextSize(16);
            // Counter
            textView2.setTypeface(typeFace);
            textView2.setTextSize(12);
            return rowView;
        }
    }

    /**
     * Shows one text per row from values in the mytesting5 layout; the second text view is left as
     * the layout defines it.
     */
    class MySimpleArrayAdapter7 extends ArrayAdapter<String> {
        private final Context context;
        private final ArrayList<String> values;

        public MySimpleArrayAdapter7(Context context, int activtiy, ArrayList<String> values) {
            super(context, -1, values);
            this.context = context;
            this.values = values;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater;
            inflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            View rowView = inflater.inflate(R.layout.mytesting5, parent, false);
            final TextView textView = (TextView) rowView.findViewById(R.id.mytitle);
            final TextView textView2 = (TextView) rowView.findViewById(R.id.mytitle2);
            textView.setText(values.get(position));
            textView.setTypeface(typeFace);
            textView.setTextSize(16);
            return rowView;
        }
    }

    /**
     * Plain holder of row view references; the viewHolder field is of this type. MyListAdapter's
     * own inner ViewHolder shadows this name inside the adapter.
     */
    private static class ViewHolder {

        ImageView iv_ThumbPhoto;
        ImageView iv_geoloc;
        TextView tv_CategoryItem;
        TextView tv_CateABC;
        TextView tv_Cate123;
        TextView tv_ItemName;
        TextView tv_ItemDesc;
        CheckBox cb_remove_multi;
    }

    /**
     * Decodes an image file off the main thread and shows it in the given ImageView. A missing
     * file or a decode exception gives a null result and sets the blank_60_60 background instead.
     */
    private class AsyncLoadImages extends AsyncTask<String, String, String> {
        Context inCon;
        String inVal;
        Bitmap b = null;
        ImageView inTemp;

        AsyncLoadImages(Context out, String Val, ImageView temp) {
            inCon = out;
            inVal = Val;
            inTemp = temp;
        }


        @Override
        protected String doInBackground(String... params) {
            // Decode a downsampled bitmap
            File tempFile = new File(inVal);
            // A missing file skips decoding and returns null.
            if (tempFile.exists()) {

                try {
                    BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                    // inSampleSize 8 keeps every eighth pixel in each dimension, so a 4000x3000
                    // photo decodes to 500x375, about 1/64 of the memory.
                    bmOptions.inSampleSize = 8;
                    b = BitmapFactory.decodeFile(inVal, bmOptions);
                    return "OK";

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Show Result in UI Thread
            if (result != null && result.contains("OK")) {

                // The bitmap was stored in field b by doInBackground and is applied here on the
                // main thread.
                inTemp.setImageBitmap(b);

            } else {
                // On failure the blank_60_60 drawable is set as the view's background, leaving its
                // image content untouched.
                inTemp.setBackgroundResource(R.drawable.blank_60_60);
            }
        }
    }

}
