/*
 * Lists photo categories from a local SQLite database, each with a count of its items whose Col_G
 * is non-empty, and opens an action menu when a row is tapped. LoadMainData runs a grouped query
 * and refills four parallel static lists (key, name, Col_C text, count) that the list adapter
 * reads by row position. It then rebinds the ListView and is rerun from onCreate, onRestart, after
 * a category is deleted and after picked photos are saved. Menu choices set static fields on
 * MyAudio and start other activities or the system picker. Picker results return through
 * onActivityResult and are inserted by AsyncTaskSave, whose onPostExecute reloads the list.
 */
package com.welvodor.photoorganizer;

import android.app.ListFragment;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class ListCategoryItemActivity extends AppCompatActivity {
    /**
     * Read from the launching intent's "Status" extra in onCreate; null when the extra is absent.
     */
    String Status;
    /**
     * Read from the launching intent's "OrgLocName" extra in onCreate; null when the extra is
     * absent.
     */
    String OrgLocName;
    /**
     * Assigned in onCreate and static so the static ArrayListFragment can read it; it must be set
     * before that fragment's rows are drawn.
     */
    static SharedPreferences prefs;
    /**
     * Preference key under which storeRegistrationId keeps the versionCode that getRegistrationId
     * compares against.
     */
    private static final String APP_VERSION = "appVersion";
    /**
     * Preference key for the versioned registration id written by storeRegistrationId.
     */
    public static final String REG_ID = "regId";
    String regId;
    /**
     * Column 1 (tbl_Category.Col_B) of each loaded row, shown as the row's name and passed as
     * "ItemName" on Edit.
     */
    static ArrayList<String> myCategoryItems;
    /**
     * Column 2 (tbl_Category.Col_C) of each loaded row, used as row description, folder name and
     * viewer title.
     */
    static ArrayList<String> category_ABCItems;
    /**
     * Column 0 (tbl_Category.Col_A) of each loaded row; this key is concatenated into later SQL
     * and stored in MyAudio.GroupID.
     */
    static ArrayList<String> serialnoItems;
    /**
     * Copied from MyAudio.ZawGyiFont in onCreate and applied to the title, dialogs and every list
     * row.
     */
    static Typeface typeFace;
    /**
     * Item count per category as text, so a category with no photos holds "0", which selects the
     * shorter menu.
     */
    static ArrayList<String> totalItems;

    String regId2;
    /**
     * Screen width in pixels, measured once in onCreate.
     */
    int width;

    private CustomAdapter adapter;
    /**
     * Menu labels for the current tap; a dialog click index is looked up here, so it must line up
     * with values.
     */
    CharSequence[] items;
    ListView lv;
    /**
     * Menu codes for the current tap, same length and order as items; MySimpleArrayAdapter3 turns
     * each code into display text.
     */
    String[] values;

    ShareExternalServer appUtil;
    AsyncTask<Void, Void, String> shareRegidTask;
    AsyncTask<Void, Void, String> registerBackGround;

    /**
     * Reloads the list on return from another activity so edits, additions and counts made there
     * show up.
     */
    @Override
    protected void  onRestart() {
        super.onRestart();
        // The LEFT JOIN keeps categories with no matching items, and count(tt.Col_A) counts only
        // non-null joined rows, so they get 0; one row per category key.
        LoadMainData("SELECT tbl_Category.Col_A,tbl_Category.Col_B,tbl_Category.Col_C,count(tt.Col_A) " +
                "FROM tbl_Category " +
                " Left Join (SELECT * from tbl_Item Where tbl_Item.Col_G <> '') tt On tt.Col_B = tbl_Category.Col_A " +
                "Group By tbl_Category.Col_A");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any view is built so the title and every row use this typeface.
        typeFace = MyAudio.ZawGyiFont;

        //Get Screen Width
        WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);

        // Screen width comes from the default display's metrics.
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        width = metrics.widthPixels;


        // Both extras are read once here; the rest of the shown code works without them.
        Status = getIntent().getStringExtra("Status");
        OrgLocName = getIntent().getStringExtra("OrgLocName");

        //Saving Key value
        prefs = getSharedPreferences(
                ListCategoryItemActivity.class.getSimpleName(), Context.MODE_PRIVATE);

        // Only the exact string "Status_OK" selects layout 2; any other value, null included, gets
        // layout 3.
        String PaidState = new CheckPaidStatus().getPaidState(ListCategoryItemActivity.this.getApplicationContext());
        if (TextUtils.equals(PaidState, "Status_OK")) {
            // setContentView must run before LoadMainData, which looks up R.id.listView in this
            // layout.
            setContentView(R.layout.menu_main_activity_2);
        } else {
            setContentView(R.layout.menu_main_activity_3);
        }

        // Inflate Action Bar
        LayoutInflater mInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; it is attached later through setCustomView.
        View mCustomView = mInflater.inflate(R.layout.action_bar_2, null);

        //Show at list
        LoadMainData("SELECT tbl_Category.Col_A,tbl_Category.Col_B,tbl_Category.Col_C,count(tt.Col_A) " +
                "FROM tbl_Category " +
                " Left Join (SELECT * from tbl_Item Where tbl_Item.Col_G <> '') tt On tt.Col_B = tbl_Category.Col_A " +
                "Group By tbl_Category.Col_A");

        //Show Action Bar text
        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,ActionBar.LayoutParams.WRAP_CONTENT, Gravity.LEFT);
        TextView tv = (TextView)mCustomView.findViewById(R.id.title);
        // Resource name is MyAudio.RenderFontPrefix plus "group_title"; getIdentifier returns 0 if
        // no such string exists, and getString(0) then throws Resources.NotFoundException.
        String TitleTxt = getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "group_title","string", getPackageName()));
        // With five categories loaded the title reads the resource text followed by " (5)"; it is
        // set here only and is not refreshed by later reloads.
        tv.setText(TitleTxt + " (" + serialnoItems.size() + ")");
        tv.setTypeface(typeFace);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(17);

        // The custom view replaces the default title, which is hidden by the next call.
        getSupportActionBar().setCustomView(mCustomView, layout);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
    }

    /**
     * Stores the id together with the current versionCode; commit writes synchronously before
     * returning.
     */
    private void storeRegistrationId(Context context, String regId) {
        final SharedPreferences prefs = getSharedPreferences(
                ListCategoryItemActivity.class.getSimpleName(), Context.MODE_PRIVATE);
        int appVersion = getAppVersion(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(REG_ID, regId);
        editor.putInt(APP_VERSION, appVersion);
        editor.commit();
    }

    /**
     * Stores a second id under "REG_ID2" with no version stamp, so getRegistrationId2 never
     * invalidates it.
     */
    private void storeRegistrationId2(Context context, String regId) {
        final SharedPreferences prefs = getSharedPreferences(
                ListCategoryItemActivity.class.getSimpleName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("REG_ID2", regId);
        editor.commit();
    }

    /**
     * Returns "" when no id is stored or when it was stored under a different versionCode; e.g.
     * stored version 3 with installed version 4 gives "".
     */
    private String getRegistrationId(Context context) {

        final SharedPreferences prefs = getSharedPreferences(
                ListCategoryItemActivity.class.getSimpleName(), Context.MODE_PRIVATE);
        String registrationId = prefs.getString(REG_ID, "");
        if (registrationId.isEmpty()) {
            return "";
        }
        // Check if app was updated; if so, it must clear the registration ID
        // since the existing regID is not guaranteed to work with the new
        // app version.
        int registeredVersion = prefs.getInt(APP_VERSION, Integer.MIN_VALUE);
        int currentVersion = getAppVersion(context);
        if (registeredVersion != currentVersion) {

            return "";
        }
        return registrationId;
    }

    /**
     * Returns the "REG_ID2" value or "" when it is missing or empty.
     */
    private String getRegistrationId2(Context context) {
        final SharedPreferences prefs = getSharedPreferences(
                ListCategoryItemActivity.class.getSimpleName(), Context.MODE_PRIVATE);
        String registrationId = prefs.getString("REG_ID2", "");
        if (registrationId.isEmpty()) {
            return "";
        }

        return registrationId;
    }

    /**
     * Reads versionCode of this app's own package; NameNotFoundException is rethrown as an
     * unchecked RuntimeException.
     */
    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // should never happen
            Log.d("RegisterActivity",
                    "I never expected this! Going down, going down!" + e);
            throw new RuntimeException(e);
        }
    }

    //Show items with sql data
    public void LoadMainData(String SqlString){
        // Fresh lists are built on each call; the list adapter reads these static fields at draw
        // time, so it always sees the lists from the latest load.
        myCategoryItems = new ArrayList<String>();
        category_ABCItems = new ArrayList<String>();
        serialnoItems = new ArrayList<String>();
        totalItems = new ArrayList<String>();


        try {
            // The database name is the first entry of R.array.Database; the same lookup is
            // repeated for every query in this class.
            DataBaseHelper3 myDbHelper = new DataBaseHelper3(ListCategoryItemActivity.this,getResources().getStringArray(R.array.Database)[0]);
            SQLiteDatabase db = myDbHelper.OpenMyReadableDatabase();
            Cursor c=null;



            // The query must return at least four columns in key, name, Col_C, count order, since
            // getString reads indexes 0 to 3 and fills the four lists in step.
            c = db.rawQuery(SqlString,null);
            while(c.moveToNext()){
                serialnoItems.add(c.getString(0));
                myCategoryItems.add(c.getString(1));
                category_ABCItems.add(c.getString(2));
                totalItems.add(c.getString(3));
            }
            // Cursor, database and helper are closed here; an exception before this point leaves
            // them open.
            c.close();
            db.close();
            myDbHelper.close();
        }  catch(SQLException sqle){
            // Rethrowing means a failed query propagates out and the ListView below is not
            // rebound.
            throw sqle;
        }



        // Found in whichever layout onCreate chose; both layouts must contain R.id.listView.
        lv = (ListView)findViewById(R.id.listView);
        lv.setVerticalFadingEdgeEnabled(true);
        lv.setBackgroundColor(Color.parseColor("#fbf0d9"));

        PO_Utilities printListItem = new PO_Utilities();
        // Each load records the preference pair "VIEW" = "MMENG" through PO_Utilities.
        printListItem.storePreferenceKeyValue(ListCategoryItemActivity.this,"VIEW","MMENG");

        // Passing the activity picks the ListCategoryItemActivity constructor over the Context
        // one, since it is the more specific overload, so the preference-based text sizes are not
        // read.
        MyanmarEnglishCustomListAdapter displayAdapter = new MyanmarEnglishCustomListAdapter(this);
        lv.setAdapter(displayAdapter);
        // position indexes all four static lists, so they must not change between drawing and
        // tapping.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(final AdapterView<?> arg0, final View v, final int position,long arg3) {
                // Any exception raised while building or showing the menu is caught by the empty
                // handler below, and the tap then shows nothing.
                try
                {
                    // With count "0" there is nothing to view, so only add, edit and remove are
                    // offered; e.g. values[0] "3" renders as to_do_m_10 and runs the AddPhotos
                    // branch.
                    if(TextUtils.equals(totalItems.get(position), "0")) {
                        items = new CharSequence[]{"AddPhotos", "AddPhotos2", "Edit", "Remove"};
                        values = new String[]{"3", "6", "1", "2"};
                    }else{
                        // Non-empty categories also get ViewPhotos (code "4") and ViewList (code
                        // "5") at the top.
                        items = new CharSequence[] {"ViewPhotos","ViewList","AddPhotos","AddPhotos2","Edit","Remove"};
                        values = new String[] {"4","5","3","6","1","2"};
                    }


                    String whichTodo = "Select to do!";
                    MySimpleArrayAdapter3 adapter = null;
                    // The layout id is not used: MySimpleArrayAdapter3 passes -1 to its superclass
                    // and inflates its own row layout.
                    adapter = new MySimpleArrayAdapter3(v.getContext(),android.R.layout.simple_list_item_1, values);

                    AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                    builder.setIcon(R.drawable.main_bullet);
                    builder.setTitle(whichTodo);
                    final MySimpleArrayAdapter3 finalAdapter = adapter;
                    // item is the chosen row of the dialog, matched against items by label, not
                    // against the displayed text.
                    builder.setAdapter(finalAdapter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int item) {

                            // ViewPhotos sets MyAudio.GroupID, strStatus and strTitle before
                            // collecting photo URIs for this category.
                            if(TextUtils.equals("ViewPhotos", items[item])){
                                //Loading Custom Title for Activity Title
                                //Get Photo URI List
                                MyAudio.GroupID = serialnoItems.get(position);
                                MyAudio.strStatus = "ViewPhotos2";
                                MyAudio.strTitle = category_ABCItems.get(position);

                                ArrayList<String> URIs = new ArrayList<String>();
                                try {
                                    //load database

                                    DataBaseHelper3 myDbHelper = new DataBaseHelper3(v.getContext(),getResources().getStringArray(R.array.Database)[0]);
                                    SQLiteDatabase db = myDbHelper.OpenMyReadableDatabase();
                                    Cursor c = null;

                                    // Selects only items of this category with non-empty Col_G;
                                    // with select * the tbl_Item columns come first in the joined
                                    // row.
                                    String SqlString = "select * from tbl_Item Join tbl_Category On tbl_Item.Col_B = tbl_Category.Col_A " +
                                            "Where tbl_Category.Col_A = " + MyAudio.GroupID + " And tbl_Item.Col_G <> ''";

                                    c = db.rawQuery(SqlString,null);
                                    // looping through all rows and adding to list
                                    while (c.moveToNext()) {
                                        // Index 6 is the seventh column of the joined row, which
                                        // lies within tbl_Item's columns.
                                        URIs.add(c.getString(6)); //For ImageURL
                                    }
                                    c.close();
                                    db.close();
                                    myDbHelper.close();


                                } catch(SQLException sqle){
                                    throw sqle;
                                }



                                //Call ImgageDisplay
                                Intent i = new Intent(v.getContext(), ImageDisplay.class);
                                i.putExtra("folderName",category_ABCItems.get(position));
                                i.putExtra("photoIDs", URIs);

                                // With no URIs only a toast is shown and ImageDisplay is not
                                // started.
                                if (URIs.size()==0){
                                    Toast.makeText(getApplicationContext(),"No Photos!",Toast.LENGTH_SHORT).show();
                                }else{
                                    startActivity(i);
                                }


                            }
                            else if (TextUtils.equals("ViewList", items[item])){
                                // PO_ListItemActivity receives a ready SQL string listing this
                                // category's items, newest Col_A first.
                                Intent intent = new Intent(ListCategoryItemActivity.this, PO_ListItemActivity.class);
                                intent.putExtra("Status","SearchByMyCate"); //By Categories
                                intent.putExtra("Title","SearchByMyCate");
                                intent.putExtra("SearchSql",
                                        "select * from tbl_Item Join tbl_Category On tbl_Item.Col_B = tbl_Category.Col_A "+
                                                "Where tbl_Item.Col_B = " + serialnoItems.get(position) + " " +
                                                "Order By tbl_Item.Col_A DESC");
                                startActivity(intent);

                            }
                            else if (TextUtils.equals("AddPhotos", items[item])){
                                //Loading Custom Title for Activity Title
                                MyAudio.GroupID = serialnoItems.get(position);
                                MyAudio.strStatus = "AddPhotos";
                                MyAudio.strTitle = "Select Photos";

                                Intent intent = new Intent(v.getContext(), MainActivity.class);
                                startActivity(intent);

                            }
                            else if (TextUtils.equals("AddPhotos2", items[item])){

                                // GroupID is kept in a static because the picker result arrives
                                // later in onActivityResult, which reads it from there.
                                MyAudio.GroupID = serialnoItems.get(position);

                                Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                                photoPickerIntent.setType("image/*");
                                // EXTRA_ALLOW_MULTIPLE lets the picker return several images as
                                // ClipData; 1234 must match the request code checked in
                                // onActivityResult.
                                photoPickerIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,true);
                                startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Pictures"),1234);


                            }else if (TextUtils.equals("Edit", items[item])){
                                //New Category Activity For Update
                                Intent i = new Intent(v.getContext(), NewCategoryItemActivity.class);
                                // Passes the category's key, name and Col_C text so
                                // NewCategoryItemActivity can fill its form for editing.
                                i.putExtra("Status","Edit");//IF Update,Edit String
                                i.putExtra("SerialNo", serialnoItems.get(position));//if Update
                                i.putExtra("ItemName", myCategoryItems.get(position));
                                i.putExtra("ItemDesc", category_ABCItems.get(position));


                                startActivity(i);

                            }else if (TextUtils.equals("Remove", items[item])){

                                //Cannot Delete Serial No = 1
                                if (TextUtils.equals(serialnoItems.get(position), "1")) {
                                    Toast.makeText(v.getContext(), "Can't Remove!", Toast.LENGTH_SHORT).show();
                                }else
                                {
                                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            switch (which){
                                                case DialogInterface.BUTTON_POSITIVE:
                                                    // Limit 1 means the loop runs at most once, so i
                                                    // ends as 0 (no items) or 1 (at least one item).
                                                    int i = 0;
                                                    DataBaseHelper3 myDbHelper = new DataBaseHelper3(v.getContext(),getResources().getStringArray(R.array.Database)[0]);
                                                    SQLiteDatabase db = myDbHelper.OpenMyReadableDatabase();
                                                    Cursor cursor = db.rawQuery("select * from tbl_Item Where Col_B = " + serialnoItems.get(position) + " Limit 1", null);
                                                    while (cursor.moveToNext()){
                                                        i = i + 1;
                                                    }

                                                    // A category that still has any tbl_Item row,
                                                    // including rows with empty Col_G, is not deleted.
                                                    if (i == 1){
                                                        showMessage("Cannot Remove!",getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "not_found","string", getPackageName())));
                                                    }else{
                                                        String text = "Delete from tbl_Category Where Col_A = " + serialnoItems.get(position);
                                                        // Deletes only the category row; the reload below
                                                        // refreshes the list with the removed category gone.
                                                        db.execSQL(text);


                                                        //load data default, after deleting data from table
                                                        LoadMainData("SELECT tbl_Category.Col_A,tbl_Category.Col_B,tbl_Category.Col_C,count(tt.Col_A) " +
                                                                "FROM tbl_Category " +
                                                                " Left Join (SELECT * from tbl_Item Where tbl_Item.Col_G <> '') tt On tt.Col_B = tbl_Category.Col_A " +
                                                                "Group By tbl_Category.Col_A");

                                                    }
                                                    // Cursor and database are closed after both
                                                    // branches, including after the reload.
                                                    cursor.close();
                                                    db.close();
                                                    myDbHelper.close();
                                                    break;

                                                case DialogInterface.BUTTON_NEGATIVE:
                                                    break;
                                            }
                                        }
                                    };

                                    android.app.AlertDialog.Builder builder2 = new android.app.AlertDialog.Builder(v.getContext());
                                    // The placeholder message gives the dialog a message TextView,
                                    // which is then replaced below with localized text in the
                                    // custom typeface.
                                    android.app.AlertDialog alert = builder2.setTitle("Remove ?").
                                            setIcon(R.drawable.main_bullet_red).
                                            setMessage("Hello world").
                                            setPositiveButton("Yes", dialogClickListener).
                                            setNegativeButton("No", dialogClickListener).
                                            show();

                                    //Custom TextView
                                    TextView textView = (TextView) alert.findViewById(android.R.id.message);
                                    // Confirmation text comes from the "WebSiteMessage_1" resource
                                    // under the current font prefix.
                                    String TitleTxt = getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "WebSiteMessage_1","string", getPackageName()));
                                    textView.setText(TitleTxt);
                                    textView.setTextSize(15);
                                    textView.setTypeface(typeFace);
                                    alert.show();



                                }
                            }
                        }
                    });

                    // The menu dialog is built only after items, values and the adapter for this
                    // tap are set.
                    AlertDialog alert = builder.create();
                    alert.show();
                }//On Item Click
                catch(Exception e){

                }
            }
        });


    }

    /**
     * Shows a one-button dialog; the OK listener does nothing, so pressing OK only dismisses it,
     * and the message is applied through the message TextView so the custom typeface and size 15
     * take effect.
     */
    public void showMessage(String title,String message){

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        };

        android.app.AlertDialog alert = new android.app.AlertDialog.Builder(this).
                setTitle(title).
                setIcon(R.drawable.main_bullet_red).
                setMessage("Hello world").
                setNegativeButton("OK", dialogClickListener).
                show();

        //Custom TextView
        TextView textView = (TextView) alert.findViewById(android.R.id.message);
        textView.setText(message);
        textView.setTextSize(15);
        textView.setTypeface(typeFace);
        alert.show();
    }

    /**
     * Draws each category row from the static lists; getCount follows serialnoItems, so the four
     * lists must be the same length.
     */
    class MyanmarEnglishCustomListAdapter extends BaseAdapter {

        private Context myContext;
        public ImageLoader_My imageLoaderMy;
        PO_Utilities textSizeObj = new PO_Utilities();
        int titleTsize = 14;
        int bodyTsize = 14;
        private LayoutInflater inflate;

        /**
         * Used by LoadMainData; keeps the default sizes of 14 and stores an inflater, while
         * getView fetches its own.
         */
        public MyanmarEnglishCustomListAdapter(ListCategoryItemActivity songMainMenuActivity) {
            inflate=(LayoutInflater)songMainMenuActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            myContext=songMainMenuActivity;

        }
        /**
         * Title size is the "TextSize" preference plus 2 and body size is the preference itself;
         * e.g. "15" gives 17 and 15, while a missing or non-numeric value falls back to 16 and 14.
         */
        public MyanmarEnglishCustomListAdapter(Context applicationContext) {
            myContext = applicationContext;
            try {
                titleTsize = Integer.parseInt(textSizeObj.getPreferenceValue(applicationContext,"TextSize")) +2;
                bodyTsize = Integer.parseInt(textSizeObj.getPreferenceValue(applicationContext,"TextSize"));
            }
            catch (Exception e) {
                titleTsize = 16;
                bodyTsize = 14;

            }
        }
        @Override
        public int getCount() {
            return serialnoItems.size();
        }
        @Override
        public Object getItem(int arg0) {
            // Item and id are both just the position; callers index the static lists themselves.
            return arg0;
        }
        @Override
        public long getItemId(int arg0) {
            return arg0;
        }
        @Override
        public View getView(int position, View convertview, ViewGroup arg2) {

            // A new row is inflated on every call and the recycled convertview is not reused.
            convertview = ((LayoutInflater)myContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.category_list_item, arg2, false);

            TextView tv_total = (TextView)convertview.findViewById(R.id.tv_total);

            TextView tv_ItemName= (TextView)convertview.findViewById(R.id.tv_ItemName);

            TextView tv_ItemDesc= (TextView)convertview.findViewById(R.id.tv_ItemDesc);

            tv_ItemName.setText(myCategoryItems.get(position));
            tv_ItemName.setTypeface(typeFace);

            tv_ItemDesc.setText(category_ABCItems.get(position));
            tv_ItemDesc.setTypeface(typeFace);

            // The count column shows the text from column 3 of the query, in bold blue.
            tv_total.setText(totalItems.get(position));
            tv_total.setTextColor(Color.BLUE);
            tv_total.setTypeface(typeFace,Typeface.BOLD);

            return convertview;
        }
    }

    private static class ViewHolder {
        ImageView iv;
        TextView tv_chapter;
        TextView tv_English;
        TextView tv_Korean;
    }

    /**
     * Dialog adapter mapping menu codes to localized labels: "1" to_do_m_3, "2" to_do_m_16, "3"
     * to_do_m_10, "4" to_do_m_14, "5" to_do_m_17, "6" to_do_m_20.
     */
    class MySimpleArrayAdapter3 extends ArrayAdapter<String> {

        private final Context context;
        private final String[] values;

        public MySimpleArrayAdapter3(Context context, int resourceId, String[] values) {
            // -1 is passed as the layout because getView inflates R.layout.mytesting3 itself.
            super(context, -1, values);
            this.context = context;
            this.values = values;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView = inflater.inflate(R.layout.mytesting3, parent, false);
            TextView line1 = (TextView) rowView.findViewById(R.id.mytitle);
            TextView line2 = (TextView) rowView.findViewById(R.id.mytitle2);


            // A code outside "1" to "6" leaves line2 with its layout text; only line2 is shown
            // since line1 is hidden below.
            if(TextUtils.equals(values[position],"1")){
                line2.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "to_do_m_3","string", getPackageName())));
            }else if(TextUtils.equals(values[position],"2")){
                line2.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "to_do_m_16","string", getPackageName())));
            }else if(TextUtils.equals(values[position],"3")){
                line2.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "to_do_m_10","string", getPackageName())));
            }else if(TextUtils.equals(values[position],"4")){
                line2.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "to_do_m_14","string", getPackageName())));
            }else if(TextUtils.equals(values[position],"5")){
                line2.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "to_do_m_17","string", getPackageName())));
            }else if(TextUtils.equals(values[position],"6")){
                line2.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "to_do_m_20","string", getPackageName())));
            }


            line1.setVisibility(View.GONE);
            line2.setPadding(0,15,0,15);
            line2.setTypeface(typeFace);
            line2.setTextSize(16);
            return rowView;
        }
    }
    /**
     * Same pattern with layout mytesting4, mapping codes "1" to "5" to the viewby_a1 to viewby_a5
     * strings.
     */
    class MySimpleArrayAdapter4 extends ArrayAdapter<String> {

        private final Context context;
        private final String[] values;

        public MySimpleArrayAdapter4(Context context, int resourceId, String[] values) {
            super(context, -1, values);
            this.context = context;
            this.values = values;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView = inflater.inflate(R.layout.mytesting4, parent, false);
            TextView line1 = (TextView) rowView.findViewById(R.id.mytitle);
            TextView line2 = (TextView) rowView.findViewById(R.id.mytitle2);


            if(TextUtils.equals(values[position],"1")){
                line2.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "viewby_a1","string", getPackageName())));
            }else if(TextUtils.equals(values[position],"2")){
                line2.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "viewby_a2","string", getPackageName())));
            }else if(TextUtils.equals(values[position],"3")){
                line2.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "viewby_a3","string", getPackageName())));
            }else if(TextUtils.equals(values[position],"4")){
                line2.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "viewby_a4","string", getPackageName())));
            }else if(TextUtils.equals(values[position],"5")){
                line2.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "viewby_a5","string", getPackageName())));
            }


            line1.setVisibility(View.GONE);
            line2.setPadding(0,15,0,15);
            line2.setTypeface(typeFace);
            line2.setTextSize(16);
            return rowView;
        }
    }
    /**
     * Same pattern as MySimpleArrayAdapter4, mapping "1" to "4" to searchby_a1 to searchby_a4 and
     * "5" to viewby_a5.
     */
    class MySimpleArrayAdapter5 extends ArrayAdapter<String> {

        private final Context context;
        private final String[] values;

        public MySimpleArrayAdapter5(Context context, int resourceId, String[] values) {
            super(context, -1, values);
            this.context = context;
            this.values = values;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView = inflater.inflate(R.layout.mytesting4, parent, false);
            TextView line1 = (TextView) rowView.findViewById(R.id.mytitle);
            TextView line2 = (TextView) rowView.findViewById(R.id.mytitle2);


            if(TextUtils.equals(values[position],"1")){
                line2.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "searchby_a1","string", getPackageName())));
            }else if(TextUtils.equals(values[position],"2")){
                line2.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "searchby_a2","string", getPackageName())));
            }else if(TextUtils.equals(values[position],"3")){
                line2.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "searchby_a3","string", getPackageName())));
            }else if(TextUtils.equals(values[position],"4")){
                line2.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "searchby_a4","string", getPackageName())));
            }else if(TextUtils.equals(values[position],"5")){
                line2.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "viewby_a5","string", getPackageName())));
            }


            line1.setVisibility(View.GONE);
            line2.setPadding(0,15,0,15);
            line2.setTypeface(typeFace);
            line2.setTextSize(16);
            return rowView;
        }
    }
    /**
     * Static, so it reaches the activity's data only through the static fields serialnoItems,
     * category_ABCItems, prefs and typeFace.
     */
    public static class ArrayListFragment extends ListFragment {
        Context myContext;
        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // Binds serialnoItems, so the list length follows the last LoadMainData call.
            setListAdapter(new MyArrayAdapter(getActivity(), R.id.textview1, android.R.layout.simple_list_item_1,serialnoItems));
        }

        @Override
        public void onListItemClick(ListView l, View v, int position, long id) {
        }
        private class MyArrayAdapter extends ArrayAdapter<String>{


            public MyArrayAdapter(Context context, int resource, int textViewResourceId,ArrayList<String> objects) {
                super(context, resource, textViewResourceId, objects);
                // Stores the context in the enclosing fragment's myContext, which getView uses to
                // get an inflater.
                myContext = context;
            }


            public View getView(int position, View convertview, ViewGroup arg2) {
                LayoutInflater inflate=(LayoutInflater)myContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // Reads the static prefs, which is only set after the activity's onCreate has run.
                String LanguageState = prefs.getString("LANGUAGE_SHOW_HIDE", "");

                convertview = inflate.inflate(R.layout.home_list_item, arg2, false);

                ImageView iv = (ImageView)convertview.findViewById(R.id.imageView1);
                TextView tv_unitno= (TextView)convertview.findViewById(R.id.tv_unitno);
                TextView tv_English= (TextView)convertview.findViewById(R.id.tv_english);
                TextView tv_Korean= (TextView)convertview.findViewById(R.id.tv_myanmar1);

                // Each row shows the category's Col_C text and its key with a fixed icon.
                tv_unitno.setText(category_ABCItems.get(position));
                tv_unitno.setTypeface(typeFace);

                //Main MM Title
                tv_Korean.setText(serialnoItems.get(position));
                tv_Korean.setTypeface(typeFace);
                iv.setImageResource(R.drawable.icon11);
                return convertview;
            }
        }
    }

    /**
     * Only request code 1234 with RESULT_OK is handled; a cancelled pick leaves the database
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1234) {
            if (resultCode == RESULT_OK) {
                //If only one image was selected
                if (data.getClipData() == null) {
                    if (data.getData() != null) {
                        List<Uri> uris = new ArrayList<>();
                        uris.add(data.getData());
                        new AsyncTaskSave(uris).execute(MyAudio.GroupID);
                    }
                }
                //If more than one image was selected
                else {
                    // Several picks arrive as ClipData; e.g. three images give count 3 and one
                    // task saving three URIs.
                    ClipData clipData = data.getClipData();
                    int count = clipData.getItemCount();
                    List<Uri> uris = new ArrayList<>(count);
                    for (int i = 0; i < count; i++) {
                        uris.add(clipData.getItemAt(i).getUri());
                    }
                    // The category key is read from MyAudio.GroupID as set by the AddPhotos2
                    // choice and handed to the task as args[0].
                    new AsyncTaskSave(uris).execute(MyAudio.GroupID);
                }
            }
        }
    }

    //Saves the picked photos into the given group
    class AsyncTaskSave extends AsyncTask<String, String, String> {
        private String resp;
        private List<Uri> result;

        /**
         * Keeps the URI list to save; the category key comes later as the first execute argument.
         */
        public AsyncTaskSave(List<Uri> result) {
            this.result = result;
        }

        @Override
        protected String doInBackground(String... args) {
            int i = 0;

            // Runs off the UI thread, so the activity's list fields are not touched here.
            DataBaseHelper3 myDbHelper = new DataBaseHelper3(ListCategoryItemActivity.this, getResources().getStringArray(R.array.Database)[0]);
            SQLiteDatabase db2 = myDbHelper.OpenMyReadableDatabase();
            for (i = 0; i < result.size(); i++) {
                // Each URI is resolved to a stored path by PO_Utilities.getPhotoUrl before
                // insertion.
                String photoURL = PO_Utilities.getPhotoUrl(ListCategoryItemActivity.this, result.get(i));
                // The category key is concatenated into the SQL while the photo path is bound as a
                // parameter; e.g. key 7 with two URIs inserts two rows with Col_B 7, Col_C 'A' and
                // Col_D 1.
                String text = "INSERT INTO tbl_Item (Col_B,Col_C,Col_D,Col_E,Col_F,Col_G,Col_H) " + "VALUES(" + args[0] + ",'A',1,'','',?,'')";
                db2.execSQL(text, new Object[]{photoURL});
            }
            db2.close();
            myDbHelper.close();

            return resp;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread after all inserts, so the reload shows the new counts before
            // the success message appears.
            LoadMainData("SELECT tbl_Category.Col_A,tbl_Category.Col_B,tbl_Category.Col_C,count(tt.Col_A) " +
                    "FROM tbl_Category " +
                    " Left Join (SELECT * from tbl_Item Where tbl_Item.Col_G <> '') tt On tt.Col_B = tbl_Category.Col_A " +
                    "Group By tbl_Category.Col_A");
            // Success text is the "group_insert" resource under the current font prefix.
            showMessage("Success", getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "group_insert","string", getPackageName())));

        }

        @Override
        protected void onPreExecute() {
        }
    }
}
