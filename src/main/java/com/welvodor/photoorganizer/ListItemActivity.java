/*
 * Lists the joined rows of tbl_Item and tbl_Category, and the "Status" intent extra picks the
 * query, the title text and what a tap does. "Select" shows only rows with a non-empty Col_H and
 * opens a routing screen. "Export" opens an export form. Any other value opens a per-row action
 * menu whose entries depend on which of Col_G and Col_H are filled. LoadMainData is the one path
 * that queries the database, replaces the shared rowItem list and rebinds the ListView with a
 * fresh adapter and click listener; onCreate, onRestart, the sort menu, row removal and the
 * permission callback all go through it. A banner is requested only when more than six rows load,
 * and its container stays hidden until an ad arrives.
 */
package com.welvodor.photoorganizer;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Screen state lives in instance fields that LoadMainData and the nested adapters and listeners
 * read and overwrite in place, so the order in which onCreate fills them matters.
 */
public class ListItemActivity extends AppCompatActivity {
	
	String OrgLocName;
	/**
	 * Read from the intent in onCreate. "Select", "Export" and any other value, null included,
	 * lead to different queries, titles and tap handling, here and in onRequestPermissionsResult.
	 */
	String Status;
	
	/**
	 * Set from MyAudio.ZawGyiFont in onCreate and applied to every title, row and dialog text,
	 * including those drawn by the nested adapters.
	 */
	static Typeface typeFace;
	/**
	 * Preference keys in the file named after this class; REG_ID is stored together with the
	 * APP_VERSION it was saved under.
	 */
	public static final String REG_ID = "regId";
	private static final String APP_VERSION = "appVersion";
	ImageLoader imageLoader;
	private CustomAdapter adapter;

	/**
	 * Rebuilt on each tap in the default mode as two parallel arrays: items holds the labels the
	 * dialog handler matches, and values holds the codes MySimpleArrayAdapter3 renders, so the
	 * same index must mean the same action in both.
	 */
	CharSequence[] items = null;
	String[] values = null;
	
	int width;
	
	/**
	 * Replaced as a whole by every LoadMainData call; list positions, adapter rows and dialog
	 * actions all index into whichever list is current when they run.
	 */
	List<DatabaseColumn> rowItem;
	ListView lv;

	ShareExternalServer appUtil;
	String regId,regId2;
    AsyncTask<Void, Void, String> shareRegidTask;
	/**
	 * Points at the same private preferences file that the registration helpers open again on
	 * their own.
	 */
	static SharedPreferences prefs;
	ProgressDialog dialog;
	AsyncTask<Void, Void, String> registerBackGround;

	/**
	 * Custom action bar view inflated in onCreate; its title TextView is rewritten with the row
	 * count after loads that change the list.
	 */
	View v2;

	/**
	 * Reloads only when another screen has stored "Reload" under the "Reload" key; onCreate clears
	 * that key, so a plain return keeps the current list and sort order.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();

		String PassStatus = new PO_Utilities().getPreferenceValue(this, "Reload");
		if (TextUtils.equals(PassStatus, "Reload")) {
			LoadMainData("select * from tbl_Item Join tbl_Category On tbl_Item.Col_B = tbl_Category.Col_A Order By tbl_Item.Col_A DESC");
		}
	}

	/**
	 * Created and attached in onCreate before loadBanner can run, so loadBanner must not be called
	 * earlier.
	 */
	private AdView mAdView;

	/**
	 * The size has to be set before loadAd. The container only becomes visible through the
	 * listener attached in onCreate.
	 */
	private void loadBanner() {

		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Get the adaptive ad size.
		AdSize adSize = getAdSize();
		// Set the adaptive ad size on the ad view.
		mAdView.setAdSize(adSize);

		// Start loading the ad in the background.
		mAdView.loadAd(adRequest);
	}

	/**
	 * Converts the screen width from pixels to density-independent units for the adaptive banner;
	 * for example 1080 px at density 2.75 gives 392.7, which the int cast cuts to 392.
	 */
	private AdSize getAdSize() {
		// Determine the screen width to use for the ad width.
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		int adWidth = (int) (widthPixels / density);

		// Get adaptive ad size and return for setting on the ad view.
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}

	/**
	 * Runs in this order: clear the reload flag, read the extras and preferences, build the hidden
	 * ad container, inflate the action bar view, load the rows for the current Status, then decide
	 * on the banner from the row count.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		PO_Utilities main_util = new PO_Utilities();
		// Resets the flag that onRestart checks, so only a later write of "Reload" by another
		// screen triggers a reload.
		main_util.storePreferenceKeyValue(getApplicationContext(), "Reload", "");
		
		typeFace=MyAudio.ZawGyiFont;
		imageLoader=ImageLoader.getInstance();

		WindowManager wm2 = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics2 = new DisplayMetrics();
		wm2.getDefaultDisplay().getMetrics(metrics2);
		width=metrics2.widthPixels;

		// Status and OrgLocName may be null when the launching intent has no such extras;
		// TextUtils.equals then sends a null Status to the default branch.
		Status=getIntent().getStringExtra("Status");
		OrgLocName=getIntent().getStringExtra("OrgLocName");
		
		prefs = getSharedPreferences(ListItemActivity.class.getSimpleName(), Context.MODE_PRIVATE);

		setContentView(R.layout.menu_main_activity);
		final RelativeLayout adContainerView = findViewById(R.id.layout_indi1);
		// Starts hidden; only onAdLoaded shows it, so a failed or skipped ad request leaves no
		// empty space.
		adContainerView.setVisibility(View.GONE);

		// Keep the AdView hidden without an Internet connection.
		boolean isInternetPresent = PO_Utilities.isOnline(this);
		if (!isInternetPresent) {
			// Internet Connection is not present
			adContainerView.setVisibility(View.GONE);
		}

		// Initialize Google Mobile Ads SDK.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {}
		});

		// Create a new ad view.
		mAdView = new AdView(this);
		mAdView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
		// Shows the container only after an ad has actually loaded.
		mAdView.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						super.onAdLoaded();
						adContainerView.setVisibility(View.VISIBLE);
					}
				});
		adContainerView.addView(mAdView);

		final LayoutInflater inflater2 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the layout params built on the next line are supplied when
        // the view is set as the action bar's custom view.
        v2 = inflater2.inflate(R.layout.action_bar_2, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.LEFT);

        // In SQL, "Col_H <> ''" is false for NULL as well as for empty text, so this mode lists
        // only rows with a non-empty Col_H, the value later passed on as DESTINATION.
        if(TextUtils.equals(Status, "Select")){
			LoadMainData("select * from tbl_Item Join tbl_Category On tbl_Item.Col_B = tbl_Category.Col_A Where tbl_Item.Col_H <> ''  Order By tbl_Item.Col_A DESC");
            TextView textCart = (TextView) v2.findViewById(R.id.title);
            // Reads rowItem only after LoadMainData has replaced it, so the count matches the rows
            // on screen.
            textCart.setText("Photo Data (" + rowItem.size() + ")");
		} else if(TextUtils.equals(Status, "Export")){
			LoadMainData("select * from tbl_Item Join tbl_Category On tbl_Item.Col_B = tbl_Category.Col_A Order By tbl_Item.Col_A DESC");
			TextView textCart = (TextView) v2.findViewById(R.id.title);
			textCart.setText("Sent Photo Data (" + rowItem.size() + ")");
		} else {
			LoadMainData("select * from tbl_Item Join tbl_Category On tbl_Item.Col_B = tbl_Category.Col_A Order By tbl_Item.Col_A DESC");
            TextView textCart = (TextView) v2.findViewById(R.id.title);
            textCart.setText("Photo Data (" + rowItem.size() + ")");
        }
        // Styling shared by all three Status branches; only the title text differs between them.
        TextView textCart = (TextView) v2.findViewById(R.id.title);
        textCart.setTypeface(typeFace);
        textCart.setTextColor(Color.BLACK);
        textCart.setTextSize(17);
        
        getSupportActionBar().setCustomView(v2, params);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

		// Requests a banner only when more than six rows loaded; for example 7 rows load an ad,
		// while 6 rows keep the container hidden.
		if (rowItem.size() > 6){
			loadBanner();
		}else{
			adContainerView.setVisibility(View.GONE);
		}
		
	}

	/**
	 * Saves the ID together with the current versionCode so that getRegistrationId can discard it
	 * after an app update; commit writes synchronously before returning.
	 */
	private void storeRegistrationId(Context context, String regId) {
        SharedPreferences prefs = getSharedPreferences(
        		ListItemActivity.class.getSimpleName(), Context.MODE_PRIVATE);
        int appVersion = getAppVersion(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(REG_ID, regId);
        editor.putInt(APP_VERSION, appVersion);
        editor.commit();
    }
	
	/**
	 * Stores the second ID under the literal key "REG_ID2" with no version attached, so it
	 * survives app updates.
	 */
	private void storeRegistrationId2(Context context, String regId2) {
        SharedPreferences prefs = getSharedPreferences(
        		ListItemActivity.class.getSimpleName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("REG_ID2", regId2);
        editor.commit();
    }
	
	/**
	 * Returns "" when no ID is stored or when it was saved under another versionCode; for example,
	 * an ID stored under 5 reads back as "" once the app runs as 6.
	 */
	private String getRegistrationId(Context context) {
        SharedPreferences prefs = getSharedPreferences(
        		ListItemActivity.class.getSimpleName(), Context.MODE_PRIVATE);
        String registrationId = prefs.getString(REG_ID, "");
        if (registrationId.isEmpty()) {
            return "";
        }
        // Ignore the stored ID if the app version has changed.
        int registeredVersion = prefs.getInt(APP_VERSION, Integer.MIN_VALUE);
        int currentVersion = getAppVersion(context);
        if (registeredVersion != currentVersion) {
            return "";
        }
        return registrationId;
    }
	
	/**
	 * Unlike getRegistrationId, it makes no version check, so any non-empty stored value is
	 * returned as is.
	 */
	private String getRegistrationId2(Context context)
	{
		SharedPreferences prefs = getSharedPreferences(
				ListItemActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		String registrationId = prefs.getString("REG_ID2", "");
		if (registrationId.isEmpty()) {
			return "";
		}

		return registrationId;
		
	}
	
	/**
	 * Looks up this app's own package, so the NameNotFoundException path is treated as impossible
	 * and rethrown unchecked instead of returning a made-up version.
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
	
	/**
	 * The query must return at least twelve columns, which are read by position 0 to 11 into Col_A
	 * to Col_L. With "select *" over the join, the tbl_Item columns come first, followed by the
	 * tbl_Category ones. Each call also resets the "VIEW" preference and installs a new adapter
	 * and a new click listener on the list.
	 */
	public void LoadMainData(String sqlString){
		try{
			// The database name is the first entry of the R.array.Database resource.
			String Database=getResources().getStringArray(R.array.Database)[0];
			DataBaseHelper3 myDbHelper = new DataBaseHelper3(this, Database);
			SQLiteDatabase myDatabase=myDbHelper.OpenMyReadableDatabase();

			// An SQLException from opening or querying skips the remaining reads and closes, and
			// execution continues to the list binding below.
			Cursor cur = myDatabase.rawQuery(sqlString , null);
			// A new list rather than a cleared one, so rowItem references already handed out, such
			// as MyAudio.rowItem, keep their old rows.
			rowItem = new ArrayList<DatabaseColumn>();
			while(cur.moveToNext()){
				DatabaseColumn item = new DatabaseColumn();
				item.setCol_A(cur.getString(0));
				item.setCol_B(cur.getString(1));
				item.setCol_C(cur.getString(2));
				item.setCol_D(cur.getString(3));
				item.setCol_E(cur.getString(4));
				item.setCol_F(cur.getString(5));
				item.setCol_G(cur.getString(6));
				item.setCol_H(cur.getString(7));
				item.setCol_I(cur.getString(8));
				item.setCol_J(cur.getString(9));
				item.setCol_K(cur.getString(10));
				item.setCol_L(cur.getString(11));
				rowItem.add(item);
			}
			
			// Closed in order: cursor, then database, then helper, once every row has been copied
			// into rowItem.
			cur.close();
			myDatabase.close();
			myDbHelper.close();
			
		}catch(SQLException se){
			
		}
  
		// Rebinding on each call replaces both the previous adapter and the previous click
		// listener.
		lv = (ListView)findViewById(R.id.listView);
		lv.setBackgroundColor(Color.parseColor("#fbf0d9"));

		// LoadMainData stores "MMENG" here on every call, and the view-choice dialog maps that
		// value to preselected index 2.
		new PO_Utilities().storePreferenceKeyValue(this, "VIEW", "MMENG");
		
		// With "this" as the argument, Java picks the ListItemActivity constructor, which skips
		// the TextSize preference, so the size fields keep their 14 and 14 defaults.
		MyanmarEnglishCustomListAdapter adapter = new MyanmarEnglishCustomListAdapter(this);
		lv.setAdapter(adapter);
		
		// position is captured at tap time and used to read the current rowItem, so it stays valid
		// only until the next reload replaces the list.
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		    	public void onItemClick(final AdapterView<?> arg0,final View v, final int position, long arg3) {
					// In export mode the row's Col_A goes out as "SerialNo" and this screen
					// finishes, so coming back starts a fresh instance.
					if(TextUtils.equals(Status, "Export")){
						Intent intent = new Intent(arg0.getContext(),ExportImportFormActivity.class);
						intent.putExtra("Status", "Export");
						intent.putExtra("SerialNo", rowItem.get(position).getCol_A());
						intent.putExtra("ActivityTitle",getResources().getString(R.string.menu_title_10));
						startActivity(intent);
						finish();
					} else if (TextUtils.equals(Status, "Select")) {
						Intent intent = new Intent(arg0.getContext(), GoogleMapRoutingActivity.class);
						intent.putExtra("DESTINATION", rowItem.get(position).getCol_H());
						intent.putExtra("GeoTitle", rowItem.get(position).getCol_E());
						startActivity(intent);
						finish();
					} else {
						try{
							// Picks one of four menus from whether Col_G and Col_H are empty. For
							// example, Col_G "a.jpg" with an empty Col_H puts "View Item Photo"
							// (code 6) first. TextUtils.equals(null, "") is false, so a null
							// column counts as filled here.
							if(TextUtils.equals(rowItem.get(position).getCol_G(), "") && TextUtils.equals(rowItem.get(position).getCol_H(), "")){
								items = new CharSequence[] {"View By", "Search By","Edit","Remove"};
								values = new String[] { "1","2","3","4"};
							}else if(!TextUtils.equals(rowItem.get(position).getCol_G(), "") && TextUtils.equals(rowItem.get(position).getCol_H(), "")){
								items = new CharSequence[] {"View Item Photo","View By", "Search By","Edit","Remove"};
								values = new String[] {"6","1","2","3","4"};
							}else if(TextUtils.equals(rowItem.get(position).getCol_G(), "") && !TextUtils.equals(rowItem.get(position).getCol_H(), "")){
								items = new CharSequence[] {"View In Map","View By", "Search By","Edit","Remove"};
								values = new String[] {"5","1","2","3","4"};
							}else if(!TextUtils.equals(rowItem.get(position).getCol_G(), "") && !TextUtils.equals(rowItem.get(position).getCol_H(), "")){
								items = new CharSequence[] {"View In Map","View Item Photo","View By", "Search By","Edit","Remove"};
								values = new String[] {"5","6","1","2","3","4"};
							}
							
							
							// The adapter draws the codes in values, while the click handler looks
							// up items at the same index, so both arrays must stay in the same
							// order.
							MySimpleArrayAdapter3 adapter = new MySimpleArrayAdapter3(v.getContext(), android.R.layout.simple_list_item_1, values);
							AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
							builder.setIcon(R.drawable.main_bullet);
							builder.setTitle("Select to do!");
							builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int item) {
									
									// Actions are chosen by comparing labels rather than codes, so
									// a label changed in the arrays above must also be changed
									// here.
									if(TextUtils.equals("View Item Photo", items[item])){
										// Hands the whole list and the tapped index to the
										// full-screen viewer through static fields of MyAudio, in
										// addition to the extras.
										MyAudio.rowItem = rowItem;
										MyAudio.currentPhoto = position;
										Intent intent = new Intent(v.getContext(), FullScreenImageActivity.class);
										intent.putExtra("Image_ID", rowItem.get(position).getCol_G());
										intent.putExtra("Image_Title", rowItem.get(position).getCol_E());
										intent.putExtra("Image_Desc", rowItem.get(position).getCol_F());
										startActivity(intent);
									}else if(TextUtils.equals("View In Map", items[item])){
										Intent intent = new Intent();
										intent.putExtra("City", rowItem.get(position).getCol_E());
										intent.putExtra("Address", rowItem.get(position).getCol_H());
										intent.setClass(arg0.getContext(),PO_MapActivity_1.class);
										startActivity(intent);
										
									}
									else if(TextUtils.equals("View By", items[item])){
										// These local arrays shadow the fields with the same names
										// inside this dialog; a label here must match its
										// comparison below, and a code must match a case in
										// MySimpleArrayAdapter4.
										final CharSequence[] items = {"ViewByABC","ViewByCBA","ViewBy123","ViewBy321","NormalView"};
										final String[] values = { "1","2","3","4","5"};
	
										MySimpleArrayAdapter4 adapter = new MySimpleArrayAdapter4(v.getContext(), android.R.layout.simple_list_item_1, values);
										android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(v.getContext());
										builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int item) {
												if(TextUtils.equals("ViewByABC", items[item])){
													// The five choices sort by tbl_Item.Col_C ascending
													// or descending, by Col_D ascending or descending,
													// or restore the default newest-first order by
													// Col_A.
													LoadMainData("select * from tbl_Item Join tbl_Category On tbl_Item.Col_B = tbl_Category.Col_A Order By tbl_Item.Col_C");
												}else if(TextUtils.equals("ViewByCBA", items[item])){
													LoadMainData("select * from tbl_Item Join tbl_Category On tbl_Item.Col_B = tbl_Category.Col_A Order By tbl_Item.Col_C DESC");
												}else if(TextUtils.equals("ViewBy123", items[item])){
													LoadMainData("select * from tbl_Item Join tbl_Category On tbl_Item.Col_B = tbl_Category.Col_A Order By tbl_Item.Col_D");
												}else if(TextUtils.equals("ViewBy321", items[item])){
													LoadMainData("select * from tbl_Item Join tbl_Category On tbl_Item.Col_B = tbl_Category.Col_A Order By tbl_Item.Col_D DESC");
												}else if(TextUtils.equals("NormalView", items[item])){
													LoadMainData("select * from tbl_Item Join tbl_Category On tbl_Item.Col_B = tbl_Category.Col_A Order By tbl_Item.Col_A DESC");
												}
											}
										});
										builder.create().show();
									}
									else if(TextUtils.equals("Search By", items[item])){
										
									}
									else if(TextUtils.equals("Edit", items[item])){
										// Passes the row's fields to the editor; the list
										// refreshes on return only if the editor stored "Reload",
										// which onRestart checks.
										Intent intent = new Intent(v.getContext(), PO_NewItemActivity.class);
										intent.putExtra("Status", "Edit");
										intent.putExtra("SerialNo", rowItem.get(position).getCol_A());
										intent.putExtra("CateABC", rowItem.get(position).getCol_C());
										intent.putExtra("Cate123", rowItem.get(position).getCol_D());
										intent.putExtra("MyCate", rowItem.get(position).getCol_L());
										intent.putExtra("ItemName", rowItem.get(position).getCol_E());
										intent.putExtra("ItemDesc", rowItem.get(position).getCol_F());
										intent.putExtra("PicName", rowItem.get(position).getCol_G());
										intent.putExtra("GeoLoc", rowItem.get(position).getCol_H());
										startActivity(intent);
									}
									else if(TextUtils.equals("Remove", items[item])){
										// Runs only after the user confirms with Yes. It deletes
										// the row by Col_A, removes the MediaStore entry for the
										// picture file, reloads in default order and resets the
										// title count.
										DialogInterface.OnClickListener dialogClickListener = 
												new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog, int which) {
														switch (which){
														case DialogInterface.BUTTON_POSITIVE:
															try{
																String Database=getResources().getStringArray(R.array.Database)[0];
				
																DataBaseHelper3 myDbHelper = new DataBaseHelper3(v.getContext(), Database);
				
																SQLiteDatabase myDatabase=myDbHelper.OpenMyReadableDatabase();
				
																// The database row is deleted first. The reload
																// further down runs even if the media delete fails.
																myDatabase.execSQL("Delete from tbl_Item Where Col_A = " + rowItem.get(position).getCol_A());
				
																myDatabase.close();
				
																myDbHelper.close();

																try {
																	// Matches the media row whose DATA path is the
																	// picture folder from PO_Utilities, plus a
																	// separator, plus the row's Col_G file name; zero
																	// matches simply deletes nothing.
																	getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + "=?", new String[]{PO_Utilities.getPicturePath(ListItemActivity.this) + File.separator + rowItem.get(position).getCol_G()});
																}catch(Exception e)
																{
																	e.printStackTrace();
																}
				
																LoadMainData("select * from tbl_Item Join tbl_Category On tbl_Item.Col_B = tbl_Category.Col_A Order By tbl_Item.Col_A DESC");
																
																// After a removal the title always reads "Photo
																// Data", whatever Status is.
																TextView textCart = (TextView) v2.findViewById(R.id.title);
																textCart.setText("Photo Data (" + rowItem.size() + ")");
																
															}catch(Exception se2){
																
															}
															break;
														case DialogInterface.BUTTON_NEGATIVE:
				
															break;
														}
													}
												};
				
										// The message is looked up at runtime by the name
										// MyAudio.RenderFontPrefix plus "codeMessage_1"; if no
										// such string exists, getIdentifier returns 0 and
										// getString throws.
										String s = getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "codeMessage_1", "string", getPackageName()));
										// A non-empty placeholder message is set so that the
										// dialog creates its android.R.id.message view, whose
										// text, size and typeface are then replaced.
										android.app.AlertDialog removeDialog = new android.app.AlertDialog.Builder(v.getContext())
										.setTitle("Info!!")
										.setIcon(R.drawable.main_bullet_red)
										.setMessage("Hello world")
										.setPositiveButton("Yes", dialogClickListener)
										.setNegativeButton("No", dialogClickListener).show();
	
										TextView dialogText = (TextView)removeDialog.findViewById(android.R.id.message);
										dialogText.setText(s);
										dialogText.setTextSize(15);
										dialogText.setTypeface(typeFace);
	
										removeDialog.show();
									}
									else if(TextUtils.equals("View By", items[item])){
										final CharSequence[] list2 = {"Myanmar","English","Myanmar => English","English => Myanmar"};
										final String[] items2 = {"Myanmar","English","Myanmar => English","English => Myanmar"};
	
										ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(v.getContext(), android.R.layout.simple_list_item_single_choice,items2);
										AlertDialog.Builder listAdapter2 = new AlertDialog.Builder(v.getContext());
										TextView textView5 = new TextView(v.getContext());
										textView5.setText("View By");
										textView5.setBackgroundColor(Color.DKGRAY);
										textView5.setPadding(10, 10, 10, 10);
										textView5.setGravity(Gravity.CENTER);
										textView5.setTextColor(Color.WHITE);
										textView5.setTextSize(20);
	
										// Maps the "VIEW" preference to the preselected entry: ""
										// or "MM" gives 0, "ENG" gives 1, "MMENG" gives 2 and
										// "ENGMM" gives 3; any other value stays at 0.
										int previousIndex=0;
										String languagepref2=new PO_Utilities().getPreferenceValue(v.getContext(), "VIEW");
										if(TextUtils.equals(languagepref2,"")){
											previousIndex=0;
										}else if(TextUtils.equals(languagepref2,"MM")){
											previousIndex=0;
										}else if(TextUtils.equals(languagepref2,"ENG")){
											previousIndex=1;
										}else if(TextUtils.equals(languagepref2,"MMENG")){
											previousIndex=2;
										}else if(TextUtils.equals(languagepref2,"ENGMM")){
											previousIndex=3;
										}
	
										listAdapter2.setCustomTitle(textView5);
										listAdapter2.setSingleChoiceItems(adapter2, previousIndex,new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int item) {
												
												// The chosen index is not read; choosing any entry
												// rebinds the list to the current rowItem through
												// the Context constructor, which applies the
												// TextSize preference.
												lv=(ListView)findViewById(R.id.listView);
												lv.setBackgroundColor(Color.parseColor("#fbf0d9"));
												MyanmarEnglishCustomListAdapter adapter = new MyanmarEnglishCustomListAdapter(v.getContext());
												lv.setAdapter(adapter);
											}
										});
										listAdapter2.create().show();
									} 
									else if(TextUtils.equals("Info!", items[item])){
										Intent intent = new Intent();
										intent.setClass(v.getContext(), InformationForm.class);
										startActivity(intent);
									} 
									else if(TextUtils.equals("MoreApps", items[item])){
										Intent intent = new Intent();
										intent.setClass(v.getContext(), AdvertiseActivity.class);
										startActivity(intent);
									} 
									else if(TextUtils.equals("ShareThisApp", items[item])){
										Intent sharingIntent = new Intent();
										sharingIntent.setAction(Intent.ACTION_SEND);
										sharingIntent.setType("text/plain");
										// The shared text is the store page address built from
										// this app's package name, offered through the system
										// chooser.
										sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
										startActivity(Intent.createChooser(sharingIntent, "Share"));
										
									} 
									else if(TextUtils.equals("About us", items[item])){
										Intent intent = new Intent();
										intent.setClass(getApplicationContext(), AboutUs.class);
										startActivity(intent);
									} 
									
								}
							});
							builder.create().show();
						}catch(Exception e){
							
						}
					}
		    	}
	    });
	}

	/**
	 * Takes the run of digits at the end of the URI as the media ID; for example, a URI ending in
	 * "/42" looks up _ID 42. It returns "" when the URI has no trailing digits or no row matches.
	 */
	public String getPath(final Uri uri) {
		final Pattern p = Pattern.compile("(\\d+)$");
		final Matcher m = p.matcher(uri.toString());
		if (!m.find()) return "";
		final String imgId = m.group();
		final String[] column = { MediaStore.Images.Media.DATA };
		final String sel = MediaStore.Images.Media._ID + "=?";
		final Cursor cursor = getContentResolver().
				query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						column, sel, new String[]{ imgId }, null);
		String path = "";
		// The column index is read before moveToFirst, and the path stays "" if the cursor is
		// empty.
		int columnIndex = cursor.getColumnIndex(column[0]);
		if (cursor.moveToFirst()) {
			path = cursor.getString(columnIndex);
		}
		cursor.close();
		return path;
	}


	/**
	 * Reads rowItem from the enclosing activity on every call, so it always shows whatever the
	 * latest LoadMainData stored; getView inflates a new row each time instead of reusing
	 * convertview.
	 */
	class MyanmarEnglishCustomListAdapter extends BaseAdapter{
		private Context myContext;
		public ImageLoader_My imageLoaderMy;
		int titleTsize=14;
		int bodyTsize=14;
		PO_Utilities textSizeObj=new PO_Utilities();
		private LayoutInflater inflate;
		
		/**
		 * Title size is the stored "TextSize" plus 2; for example "12" gives a title of 14 and a
		 * body of 12, and a missing or non-numeric value falls back to 16 and 14.
		 */
		public MyanmarEnglishCustomListAdapter(Context context) {
			myContext=context;
			try{
				 titleTsize=Integer.parseInt(textSizeObj.getPreferenceValue(context, "TextSize"))+2;    
				 bodyTsize=Integer.parseInt(textSizeObj.getPreferenceValue(context, "TextSize"));
				}catch(Exception ex){
					
					 titleTsize=16;
					 bodyTsize=14;
					}
		}
		    /**
		     * Chosen over the Context constructor whenever the argument's static type is
		     * ListItemActivity; it sets the inflater and context but leaves both text sizes at 14.
		     */
		    public MyanmarEnglishCustomListAdapter(ListItemActivity listItemActivity) {
				inflate=(LayoutInflater)listItemActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				myContext=listItemActivity;
			}
			
		    /**
		     * The count is the current rowItem size, so a reload must be followed by a new
		     * adapter, as LoadMainData does, for the list to match.
		     */
		    @Override public int getCount() { 
		    	return rowItem.size();
		    }
		    
		    /**
		     * Returns the position itself rather than a row object; callers read rowItem directly.
		     */
		    @Override
		    public Object getItem(int position) { 
		    	return position;
	    	}
		    
		    @Override
		    public long getItemId(int position) { 
		    	return position;
		    }
		    
		    @Override
		    public View getView(final int position, View convertview, ViewGroup group) { 
                LayoutInflater li = (LayoutInflater) myContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view;
                view = li.inflate(R.layout.main_list_item2, group, false);
                
                final ImageView iv_Thumb = (ImageView) view.findViewById(R.id.iv_ThumbPhoto);
                final TextView tv_CategoryItem = (TextView) view.findViewById(R.id.tv_CategoryItem);
                final TextView tv_CateABC = (TextView) view.findViewById(R.id.tv_CateABC);
				final TextView tv_Cate123 = (TextView) view.findViewById(R.id.tv_Cate123);
                final TextView tv_ItemName = (TextView) view.findViewById(R.id.tv_ItemName);
				final TextView tv_ItemDesc = (TextView) view.findViewById(R.id.tv_ItemDesc);
				final ImageView iv_GeoLoc = (ImageView) view.findViewById(R.id.iv_geoloc);                
			    
				tv_CategoryItem.setText(rowItem.get(position).getCol_L());
                tv_CategoryItem.setTypeface(typeFace, Typeface.ITALIC);
                tv_ItemName.setText(rowItem.get(position).getCol_E());
                tv_ItemName.setTypeface(typeFace);
				tv_ItemDesc.setText(rowItem.get(position).getCol_F());
				tv_ItemDesc.setTypeface(typeFace);
				tv_CateABC.setText(rowItem.get(position).getCol_C());
				tv_CateABC.setTypeface(typeFace);
				tv_Cate123.setText(rowItem.get(position).getCol_D());
				tv_Cate123.setTypeface(typeFace, Typeface.ITALIC);

            
                // The location icon shows only when Col_H is neither empty nor null.
                if(TextUtils.equals(rowItem.get(position).getCol_H(), "") || TextUtils.equals(rowItem.get(position).getCol_H(), null)){
                	iv_GeoLoc.setVisibility(View.GONE);
                }else{
                	iv_GeoLoc.setVisibility(View.VISIBLE);
                }
				//when Load Item photo, checking photo null
				if(TextUtils.equals(rowItem.get(position).getCol_G(), "") || TextUtils.equals(rowItem.get(position).getCol_G(), null)){
                	iv_Thumb.setBackgroundResource(R.drawable.blank_60_60);
                }else{
					// Col_G is appended as a path segment of the external images content URI, and
					// the thumbnail is cropped to fill a 150 by 150 image.
					Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rowItem.get(position).getCol_G());
 					Picasso.with(ListItemActivity.this)
 					.load( uri)
					.centerCrop().resize(150,150)
					.into(iv_Thumb);
                }

                return view;
		      }
	}
	
		
	/**
	 * Decodes the image file at path inVal in the background and then, on the UI thread, sets it
	 * on the target view or falls back to the blank drawable.
	 */
	private class AsyncLoadImages extends AsyncTask<String, String,String>{
		
		Context inCon;
		String inVal;
		ImageView inTemp;
		Bitmap b = null;
		AsyncLoadImages(Context out,String Val,ImageView temp) {
			inCon=out;
			inVal=Val;
			inTemp=temp;
		}
	@Override
	protected String doInBackground(String... params) {
		File a;
			a= new File(inVal);
		
		// A missing file skips decoding and returns null, which onPostExecute turns into the blank
		// placeholder.
		if(a.exists()){
			try {
				// Decode a downsampled bitmap to save memory
				BitmapFactory.Options o2 = new BitmapFactory.Options(); 
				// Each dimension shrinks by 8, so a 4000 by 3000 photo decodes as about 500 by
				// 375, using one sixty-fourth of the pixels.
				o2.inSampleSize = 8;
				b = BitmapFactory.decodeFile(inVal, o2); 
				return "OK";
			} catch (Exception e){
			e.printStackTrace();	
			}
		}
		return null;
	}
	
	/**
	 * Only a result containing "OK" counts as success; null, from a missing file or a decode
	 * exception, shows the blank drawable instead.
	 */
	protected void onPostExecute(String result) {
	super.onPostExecute(result);
	if(result != null && result.contains("OK")){
		inTemp.setImageBitmap(b);
	}else{
	inTemp.setBackgroundResource(R.drawable.blank_60_60);	
	}
	}

	}

	/**
	 * Shows a progress dialog in onPreExecute, checks connectivity off the main thread, then
	 * closes the dialog in onPostExecute. The progress dialog is kept in the activity's shared
	 * dialog field, so both callbacks must belong to the same run.
	 */
	public class InternetAsyncTaskRunner extends AsyncTask<String, String, String>{
		
		Context innerContext;
	 	String conStat = "NOTOK";  
	
	 	public InternetAsyncTaskRunner(Context tempCox){
	 		innerContext=tempCox;
	 		
	 	}
		@Override
		public String doInBackground(String... params) {
			
			ConnectivityManager connMgr = (ConnectivityManager) 

					innerContext.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

			// Without an active connected network, no request is made and the result stays
			// "NOTOK".
			if (networkInfo != null && networkInfo.isConnected()) 

			{
			
			try {

				// After connecting, both branches set "OK", so any HTTP response, whatever its
				// code, counts as online; only an IOException or a missing network gives "NOTOK".
				URL url = new URL("http://m.google.com/");

				HttpURLConnection urlc = (HttpURLConnection)url.openConnection();

				urlc.setRequestProperty("User-Agent", "test");

				urlc.setRequestProperty("Connection", "close");

				// Caps only the connection phase at 5000 ms; a failure to connect in that time
				// surfaces as an IOException.
				urlc.setConnectTimeout(5000);

				urlc.connect();

				int re = urlc.getResponseCode();
			
			 if(urlc.getResponseCode()==200){
				 
				 	
					 conStat = "OK";
				
				 
			 }
			 else{
				 conStat = "OK";
			 }
			}
			catch (IOException ie) {

				Log.i("warning", "Error checking internet connection", ie);
				
				conStat = "NOTOK";

			}
			
			}
			else{
				
				conStat = "NOTOK";
			}
			
			
			
			
			
			return conStat;
		}
		
		@Override
		protected void onPostExecute(String result) {
				
			  // Cancels the progress dialog created in onPreExecute before any result dialog is
			  // shown.
			  dialog.cancel();
				if(TextUtils.equals(result, "OK")){
					
				}
				else{

					// The result dialog has a single button registered as negative, so pressing it
					// closes this activity.
					DialogInterface.OnClickListener dialogClickListener = 
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									switch (which){
									case DialogInterface.BUTTON_POSITIVE:
										
										Intent intent = new Intent();
										intent.setClass(innerContext, InformationForm.class);
										startActivity(intent);
										break;
									case DialogInterface.BUTTON_NEGATIVE:
										finish();
										break;
									}
								}
							};

					// As with the removal dialog, the placeholder message makes the message view
					// exist so its text and typeface can be replaced with the network string.
					String s = getResources().getString(R.string.network_message);
					android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(innerContext)
					.setTitle("Info!!")
					.setIcon(R.drawable.main_bullet)
					.setMessage("Hello world")
					.setNegativeButton("OK", dialogClickListener).show();

					TextView dialogText = (TextView)dialog.findViewById(android.R.id.message);
					dialogText.setText(s);
					dialogText.setTextSize(15);
					dialogText.setTypeface(typeFace);

					dialog.show();
				}
				
			
			
		}


		/**
		 * Creates the dialog that onPostExecute cancels; because it is cancelable, the user can
		 * dismiss it while the check is still running.
		 */
		@Override
		protected void onPreExecute() {
		    dialog = new ProgressDialog(innerContext);
		    dialog.setMessage("Please wait while checking ...");
		    dialog.setIndeterminate(true);
		    dialog.setCancelable(true);
		    dialog.show();
		}
}
	
	
	private static class ViewHolder {
		public TextView tv_Korean;
		public TextView tv_English;
		public TextView tv_chapter;
		public ImageView iv;
	}
	
	/**
	 * Draws one line per string with the mytesting5 layout; the int constructor argument is not
	 * used, and -1 goes to the superclass because getView inflates its own layout.
	 */
	class MySimpleArrayAdapter7 extends ArrayAdapter<String> {
		  private final Context context;
		  private final ArrayList<String> values;

		  public MySimpleArrayAdapter7(Context context, int moreattributevalue, ArrayList<String> values) {
		    super(context, -1, values);
		    this.context = context;
		    this.values = values;
		  }

		@Override
		  public View getView(int position, View convertView, ViewGroup parent) {
		    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    View rowView = inflater.inflate(R.layout.mytesting5, parent, false);
		    TextView textView = (TextView) rowView.findViewById(R.id.mytitle);
			TextView textView2 = (TextView) rowView.findViewById(R.id.mytitle2);
		    textView.setText(values.get(position));
		    textView.setTypeface(typeFace);
		    textView.setTextSize(16);

		    return rowView;
		  }
		} 
	
	
	/**
	 * Each row shows values and values2 at the same index, and the count comes from values, so
	 * values2 must be at least as long.
	 */
	class MySimpleArrayAdapter6 extends ArrayAdapter<String> {
		  private final Context context;
		  private final ArrayList<String> values;
		  private final ArrayList<String> values2;

		  public MySimpleArrayAdapter6(Context context, int moreattributevalue, ArrayList<String> values,ArrayList<String> values2) {
		    super(context, -1, values);
		    this.context = context;
		    this.values = values;
		    this.values2 = values2;
		  }

		@Override
		  public View getView(int position, View convertView, ViewGroup parent) {
		    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    View rowView = inflater.inflate(R.layout.mytesting4, parent, false);
		    TextView textView = (TextView) rowView.findViewById(R.id.mytitle);
			TextView textView2 = (TextView) rowView.findViewById(R.id.mytitle2);
		    textView.setText(values.get(position));
		    textView2.setText(values2.get(position));
		    textView.setTypeface(typeFace);
		    textView.setTextSize(16);
		    textView2.setTypeface(typeFace);
		    textView2.setTextSize(12);

		    return rowView;
		  }
		}

	/**
	 * Turns the codes "1" to "5" into strings named MyAudio.RenderFontPrefix plus "viewby_a1" to
	 * "viewby_a5"; any other code leaves the row text unset.
	 */
	class MySimpleArrayAdapter4 extends ArrayAdapter<String> {
		  private final Context context;
		  private final String[] values;

		  public MySimpleArrayAdapter4(Context context, int moreattributevalue, String[] values) {
		    super(context, -1, values);
		    this.context = context;
		    this.values = values;
		  }

		  @Override
		  public View getView(int position, View convertView, ViewGroup parent) {
		    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    View rowView = inflater.inflate(R.layout.mytesting4, parent, false);
		    TextView textView = (TextView) rowView.findViewById(R.id.mytitle);
			TextView textView2 = (TextView) rowView.findViewById(R.id.mytitle2);
		    
			if(TextUtils.equals(values[position], "1")){
        		textView2.setText ( getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "viewby_a1", "string", getPackageName())));
        	}else if(TextUtils.equals(values[position], "2")){
        		textView2.setText ( getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "viewby_a2", "string", getPackageName())));
        	}else if(TextUtils.equals(values[position], "3")){
        		textView2.setText ( getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "viewby_a3", "string", getPackageName())));
        	}else if(TextUtils.equals(values[position], "4")){
        		textView2.setText ( getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "viewby_a4", "string", getPackageName())));
        	}else if(TextUtils.equals(values[position], "5")){
        		textView2.setText ( getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "viewby_a5", "string", getPackageName())));
        	}
			
		    // Only the second text view is shown; the first is hidden, so the code itself never
		    // appears.
		    textView.setVisibility(View.GONE);
		    
		    textView2.setPadding(0, 15, 0, 15);
		    textView2.setTypeface(typeFace);
		    textView2.setTextSize(16);

		    return rowView;
		  }
		} 
		
	/**
	 * Codes "1" to "4" map to strings "to_do_m_1" to "to_do_m_4" with a bullet icon, "5" to
	 * "to_do_m_9" with a location icon, and "6" to "to_do_m_11" with a photo icon, matching the
	 * codes assigned beside each label in the row menu.
	 */
	class MySimpleArrayAdapter3 extends ArrayAdapter<String> {
		  private final Context context;
		  private final String[] values;

		  public MySimpleArrayAdapter3(Context context, int moreattributevalue, String[] values) {
		    super(context, -1, values);
		    this.context = context;
		    this.values = values;
		  }

		  @Override
		  public View getView(int position, View convertView, ViewGroup parent) {
		    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    View rowView = inflater.inflate(R.layout.mytesting3, parent, false);
		    TextView textView = (TextView) rowView.findViewById(R.id.mytitle);
			TextView textView2 = (TextView) rowView.findViewById(R.id.mytitle2);
		    ImageView imageView = (ImageView) rowView.findViewById(R.id.imageView1);
		    
			if(TextUtils.equals(values[position], "1")){
        		textView2.setText ( getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "to_do_m_1", "string", getPackageName())));
        		 imageView.setImageResource(R.drawable.bullet_right);
        	}else if(TextUtils.equals(values[position], "2")){
        		textView2.setText ( getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "to_do_m_2", "string", getPackageName())));
        		 imageView.setImageResource(R.drawable.bullet_right);
        	}else if(TextUtils.equals(values[position], "3")){
        		textView2.setText ( getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "to_do_m_3", "string", getPackageName())));
        		 imageView.setImageResource(R.drawable.bullet_right);
        	}else if(TextUtils.equals(values[position], "4")){
        		textView2.setText ( getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "to_do_m_4", "string", getPackageName())));
        		 imageView.setImageResource(R.drawable.bullet_right);
        	}else if(TextUtils.equals(values[position], "5")){
        		textView2.setText ( getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "to_do_m_9", "string", getPackageName())));
        		 imageView.setImageResource(R.drawable.geolocation2);
        	}else if(TextUtils.equals(values[position], "6")){
        		textView2.setText ( getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "to_do_m_11", "string", getPackageName())));
        		 imageView.setImageResource(R.drawable.photo);
        	}
			
		    textView.setVisibility(View.GONE);
		    
		    textView2.setPadding(0, 15, 0, 15);
		    textView2.setTypeface(typeFace);
		    textView2.setTextSize(16);

		    return rowView;
		  }
		} 
		
	/**
	 * For request code 234, repeats onCreate's Status-based load and title update when the first
	 * result is a grant; a denial or any other request code leaves the list unchanged.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == 234) {
			// Reads only the first result, so it expects request 234 to return at least one entry.
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

				if(TextUtils.equals(Status, "Select")){
					LoadMainData("select * from tbl_Item Join tbl_Category On tbl_Item.Col_B = tbl_Category.Col_A Where tbl_Item.Col_H <> ''  Order By tbl_Item.Col_A DESC");
					TextView textCart = (TextView) v2.findViewById(R.id.title);
					textCart.setText("Photo Data (" + rowItem.size() + ")");
				} else if(TextUtils.equals(Status, "Export")){
					LoadMainData("select * from tbl_Item Join tbl_Category On tbl_Item.Col_B = tbl_Category.Col_A Order By tbl_Item.Col_A DESC");
					TextView textCart = (TextView) v2.findViewById(R.id.title);
					textCart.setText("Sent Photo Data (" + rowItem.size() + ")");
				} else {
					LoadMainData("select * from tbl_Item Join tbl_Category On tbl_Item.Col_B = tbl_Category.Col_A Order By tbl_Item.Col_A DESC");
					TextView textCart = (TextView) v2.findViewById(R.id.title);
					textCart.setText("Photo Data (" + rowItem.size() + ")");
				}

			}
		}
	}


}
