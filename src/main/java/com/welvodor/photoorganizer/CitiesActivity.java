/*
 * Lists the cities of one state or division, read from the tbl_Cities SQLite table, and routes a
 * tap by the "Status" extra the caller passed in. onCreate loads the font, fills five parallel
 * static lists that every adapter here indexes by row position, puts the row count in a custom
 * action bar and installs the click listener. "Select" and "Select2" open a map screen and finish;
 * "TwoPlace" fills an origin and then a destination in preferences and opens the two-point map
 * once both contain a "."; any other status opens a View/Copy/Share menu. Small ArrayAdapters draw
 * the option dialogs from string resources in the bundled font, and preference helpers store and
 * read registration ids, the first tied to the app version code.
 */
package com.welvodor.photoorganizer;

import android.app.AlertDialog;
import android.app.ListFragment;
import android.content.ClipData;
import android.content.ClipboardManager;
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
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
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
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class CitiesActivity extends AppCompatActivity {
	/**
	 * Shared by every adapter here; it stays null when the font asset can't be loaded, because
	 * that exception is only printed.
	 */
	static Typeface typeFace;
	ListView lv;

	/**
	 * The five lists are parallel: index i in each holds one column of the same row, appended
	 * together in cursor order in onCreate. They are static, so ArrayListFragment and the dialog
	 * handlers read whatever the latest onCreate loaded.
	 */
	static ArrayList<String> EnglishItems;
	static ArrayList<String> chaptersItems;
	static ArrayList<String> CitiesInEng;
	static ArrayList<String> citiesIDs;
	static ArrayList<String> serialnoItems;

	/**
	 * Assigned in onCreate; ArrayListFragment reads it, so that fragment needs onCreate to have
	 * run first.
	 */
	static SharedPreferences prefs;

	private AdView mAdView;
	private CustomAdapter adapter;

	int width;
	/**
	 * Picks the tap behaviour in the click listener; null or any unmatched value falls through to
	 * the View/Copy/Share menu, because TextUtils.equals(null, "Select") is false.
	 */
	String Status;
	String OrgLocName;
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		try{
			typeFace = Typeface.createFromAsset(getAssets(),
					"ZAWGYI-ONE-20051130.TTF");
		}catch (Exception ex){
			ex.printStackTrace();
		}

		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		width = metrics.widthPixels;

		Status=getIntent().getStringExtra("Status");
		OrgLocName=getIntent().getStringExtra("OrgLocName");

		// Uses the same preference file name as the registration-id helpers below, so they share
		// one store.
		prefs=this.getSharedPreferences(CitiesActivity.class.getSimpleName(), Context.MODE_PRIVATE);

		CheckPaidStatus cp=new CheckPaidStatus();
		if(TextUtils.equals(cp.getPaidState(getApplicationContext()),"Status_OK")){
			setContentView(R.layout.menu_main_activity_2);
		}else{
			setContentView(R.layout.menu_main_activity_2);
		}

		LayoutInflater inflate = (LayoutInflater) getSystemService (Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent; it is attached later through setCustomView.
		View v = inflate.inflate(R.layout.action_bar_2, null);

		// New lists on every onCreate, so rows from an earlier load are replaced, not appended to.
		EnglishItems= new ArrayList<String>();
		chaptersItems = new ArrayList<String>();
		serialnoItems= new ArrayList<String>();
		citiesIDs= new ArrayList<String>();
		CitiesInEng= new ArrayList<String>();
		try {
			DataBaseHelper3 myDbHelper = new DataBaseHelper3(this,getResources().getString(R.string.myDatabase));

			DataBaseHelper3 myDbHelper2 = new DataBaseHelper3(this,getResources().getString(R.string.myDatabase));
			SQLiteDatabase db = myDbHelper2.OpenMyReadableDatabase();
			String sql=" SELECT * FROM tbl_Cities Where Ref_StateDivision = ?";

			// String.valueOf on a missing extra yields the text "null", so the query then binds
			// that text rather than SQL NULL.
			Cursor c = db.rawQuery(sql, new String[]{String.valueOf(getIntent().getStringExtra("StateDivisionID"))});

			// SELECT * is read by column index (0 to 4), so these indexes follow the table's
			// column order; with no ORDER BY, rows appear in the order SQLite returns them.
			while (c.moveToNext()){


				CitiesInEng.add(c.getString(3));
				citiesIDs.add(c.getString(0));

				EnglishItems.add(c.getString(4));
				chaptersItems.add(c.getString(2));
				serialnoItems.add(c.getString(1));


			}
			// Cursor, database and helper are closed only after the loop ends normally; an
			// exception inside the loop skips these calls.
			c.close();
			db.close();
			myDbHelper2.close();

		}catch (SQLException mSQLException){
			// The SQLException is rethrown unchanged, so a failed query ends onCreate with that
			// exception.
			throw mSQLException;
		}


		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.WRAP_CONTENT,
				ActionBar.LayoutParams.WRAP_CONTENT, Gravity.LEFT);

		String TotalCities= getIntent().getStringExtra("TotalCities");

		TextView title = (TextView) v.findViewById(R.id.title);

		// The title shows how many rows were loaded, e.g. 12 matching rows give "<menu_title_10>
		// (12)".
		title.setText(getResources().getString(R.string.menu_title_10)+" ("+serialnoItems.size()+")" );
		title.setTypeface(typeFace);
		title.setTextColor(Color.BLACK);
		title.setTextSize(17);

		getSupportActionBar().setCustomView(v,layout);
		getSupportActionBar().setDisplayShowTitleEnabled(false);// Remove Title
		getSupportActionBar().setDisplayShowCustomEnabled(true);



		lv = (ListView) findViewById(R.id.listView);
		lv.setVerticalFadingEdgeEnabled(true);
		lv.setBackgroundColor(Color.parseColor("#fbf0d9"));

		// Passing the activity picks the CitiesActivity constructor (the more specific overload),
		// so the adapter keeps its default text sizes of 14.
		MyanmarEnglishCustomListAdapter a =  new MyanmarEnglishCustomListAdapter(
				this);

		new PO_Utilities().storePreferenceKeyValue(this,"VIEW","MMENG");
		lv.setAdapter(a);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

									  @Override
									  public void onItemClick(final AdapterView<?> arg0, View v,final int position,
															  long arg3) {
										  Intent intent;
										  // Each branch below finishes this activity after
										  // starting the next screen, except the menu branch,
										  // whose "View" choice leaves it open.
										  if (TextUtils.equals(Status, "Select")){
											  intent = new Intent(CitiesActivity.this,GoogleMapRoutingActivity.class);
											  intent.putExtra("DESTINATION",EnglishItems.get(position));
											  intent.putExtra("GeoTitle",chaptersItems.get(position));
											  startActivity(intent);
											  finish();
										  }else if(TextUtils.equals(Status, "Select2")){
											  intent = new Intent(CitiesActivity.this,GoogleMapActivity8.class);
											  intent.putExtra("OrgLocName",OrgLocName);
											  intent.putExtra("DesLocName",EnglishItems.get(position));
											  intent.putExtra("DesTitle",chaptersItems.get(position));
											  startActivity(intent);
											  finish();
										  }else if(TextUtils.equals(Status, "TwoPlace")){
											  // Two-place flow: the first tap while OrgLoc is
											  // empty stores the origin, the next tap while DesLoc
											  // is empty stores the destination, and a tap when
											  // both are already set stores nothing.
											  PO_Utilities ut=new PO_Utilities();
											  String orgLoc=ut.getPreferenceValue(CitiesActivity.this, "OrgLoc");
											  String desLoc=ut.getPreferenceValue(CitiesActivity.this, "DesLoc");
											  // Treats both an empty and a null stored value as
											  // "not set yet".
											  if(TextUtils.equals(orgLoc, "") || TextUtils.equals(orgLoc, null)){
												  // The title key is spelled "OrgTile" here and when
												  // read back below; both spellings must stay the
												  // same.
												  ut.storePreferenceKeyValue(CitiesActivity.this, "OrgTile", chaptersItems.get(position));
												  ut.storePreferenceKeyValue(CitiesActivity.this, "OrgLoc", EnglishItems.get(position));
												  orgLoc=EnglishItems.get(position);
											  }else{
												  if(TextUtils.equals(desLoc, "") || TextUtils.equals(desLoc, null)){
													  ut.storePreferenceKeyValue(CitiesActivity.this, "DesTitle", chaptersItems.get(position));
													  ut.storePreferenceKeyValue(CitiesActivity.this, "DesLoc", EnglishItems.get(position));
													  desLoc=EnglishItems.get(position);
												  }
											  }
											  // A "." in both values is the test that both places
											  // are filled; e.g. with only OrgLoc stored, DesLoc
											  // is "" and the chooser dialog below opens instead
											  // of the map.
											  if(orgLoc.contains(".") && desLoc.contains(".")){
												  intent = new Intent(CitiesActivity.this,GoogleMapActivity8.class);
												  // The intent reads the values back from preferences,
												  // so it carries what was just stored under the same
												  // keys.
												  intent.putExtra("OrgLocName",ut.getPreferenceValue(CitiesActivity.this, "OrgLoc"));
												  intent.putExtra("DesLocName",ut.getPreferenceValue(CitiesActivity.this, "DesLoc"));
												  intent.putExtra("OrgTitle",ut.getPreferenceValue(CitiesActivity.this, "OrgTile"));
												  intent.putExtra("DesTitle",ut.getPreferenceValue(CitiesActivity.this, "DesTitle"));
												  startActivity(intent);
												  finish();
												  Toast.makeText(CitiesActivity.this, "Two are OK", Toast.LENGTH_SHORT).show();
											  }else{
												  // Labels map to dialog positions (0 "Cities", 1
												  // "Saved"), matching the codes "1" and "2" that
												  // MySimpleArrayAdapter7 draws; the two arrays must
												  // keep the same order.
												  final CharSequence[] items = { "Cities", "Saved" };
												  String []from={"1","2"};
												  MySimpleArrayAdapter7 adapter=new MySimpleArrayAdapter7(CitiesActivity.this,android.R.layout.simple_list_item_1,from);
												  AlertDialog.Builder builder = new AlertDialog.Builder(CitiesActivity.this);
												  builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
													  public void onClick(DialogInterface dialog, int item) {
														  if(TextUtils.equals("Cities", items[item])){
															  // Both choices send "TwoPlace" on, so the next
															  // screen picks the second place in the same flow.
															  Intent intent=new Intent(CitiesActivity.this,ListItemActivity.class);
															  intent.putExtra("Status", "TwoPlace");
															  startActivity(intent);
															  finish();
														  }else if(TextUtils.equals("Saved", items[item])){
															  Intent intent=new Intent(CitiesActivity.this,PO_SavedLocationsActivity.class);
															  intent.putExtra("Status", "TwoPlace");
															  startActivity(intent);
															  finish();
														  }
													  }
												  });
												  AlertDialog alert = builder.create();
												  alert.show();
											  }
										  }else{
											  // Any exception while building or showing the menu
											  // is caught and dropped, so the tap then does
											  // nothing.
											  try{
												  // Position i of items matches code i+1 in from,
												  // which MySimpleArrayAdapter4 turns into its label;
												  // the handler compares the text at the tapped
												  // position, so both arrays must stay in step.
												  final CharSequence[] items = { "View", "Copy" ,"Share"};
												  String []from={"1","2","3"};
												  MySimpleArrayAdapter4 adapter=new MySimpleArrayAdapter4(v.getContext(),android.R.layout.simple_list_item_1,from);
												  androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(v.getContext());
												  builder.setTitle("Select to do");
												  builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
													  public void onClick(DialogInterface dialog, int item) {
														  if(TextUtils.equals("View", items[item])){
															  Intent intent=new Intent();
															  // SerialNo carries column 0 (citiesIDs), not the
															  // serialnoItems column.
															  intent.putExtra("SerialNo", citiesIDs.get(position));
															  intent.putExtra("City", chaptersItems.get(position));
															  intent.putExtra("Address", EnglishItems.get(position));
															  intent.setClass(arg0.getContext(),PO_MapActivity_1.class);
															  startActivity(intent);
														  }else if(TextUtils.equals("New", items[item])){
															  Intent intent=new Intent();
															  intent.putExtra("Status", "New");
															  intent.setClass(arg0.getContext(), PO_NewItemActivity.class);
															  startActivity(intent);
														  }else if(TextUtils.equals("Copy", items[item])){
															  ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
															  // The clipboard gets the column 2 title, a newline,
															  // then the column 4 value.
															  ClipData clip = ClipData.newPlainText("", chaptersItems.get(position)+"\n"+EnglishItems.get(position));
															  clipboard.setPrimaryClip(clip);
															  Toast.makeText(CitiesActivity.this, "Title and Latt,Long was copied into clipboard!", Toast.LENGTH_LONG).show();
														  }else if (TextUtils.equals("Edit", items[item])) {

														  }else if(TextUtils.equals("Share", items[item])){
															  // These items and from shadow the outer menu's
															  // arrays inside this branch; their order matches
															  // codes "1" and "2" in MySimpleArrayAdapter6.
															  final CharSequence[] items = { "ShareAsWebAddress", "LatAndLon"};
															  String []from={"1","2"};
															  MySimpleArrayAdapter6 adapter=new MySimpleArrayAdapter6(CitiesActivity.this,android.R.layout.simple_list_item_1,from);
															  AlertDialog.Builder builder = new AlertDialog.Builder(CitiesActivity.this);
															  builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
																  public void onClick(DialogInterface dialog, int item) {
																	  if(TextUtils.equals("ShareAsWebAddress", items[item])){
																		  // Only the ByWhat mode goes into the intent; no
																		  // value from the tapped row is added.
																		  Intent intent=new Intent(CitiesActivity.this,GoogleMapActivity6.class);
																		  intent.putExtra("ByWhat", "Web");
																		  startActivity(intent);
																	  }else if(TextUtils.equals("LatAndLon", items[item])){
																		  Intent intent=new Intent(CitiesActivity.this,GoogleMapActivity6.class);
																		  intent.putExtra("ByWhat", "LatLon");
																		  startActivity(intent);
																	  }
																  }
															  });
															  AlertDialog alert10 = builder.create();
															  alert10.show();

														  }else if(TextUtils.equals("Remove", items[item])){

														  }
													  }
												  });
												  androidx.appcompat.app.AlertDialog alert = builder.create();
												  alert.show();
											  }catch(Exception ex){}
										  }
									  }

								  }
		);
	}

	private static class ViewHolder {

		ImageView iv;
		TextView tv_English;
		TextView tv_Korean;
		TextView tv_chapter;

	}
	//====================================================
	class MyanmarEnglishCustomListAdapter extends BaseAdapter {
		/**
		 * Set only by the activity constructor; getView gets its inflater from myContext instead.
		 */
		private LayoutInflater inflate;
		private Context myContext;
		public ImageLoader_My imageLoaderMy;
		/**
		 * Stays 14 unless the Context constructor is used; getView doesn't apply either size.
		 */
		int titleTsize = 14;
		int bodyTsize = 14;

		/**
		 * Leaves the text sizes at their defaults of 14.
		 */
		public MyanmarEnglishCustomListAdapter(CitiesActivity songMainMenuActivity) {
			inflate = (LayoutInflater) songMainMenuActivity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			myContext = songMainMenuActivity;
		}

		PO_Utilities textSizeObj=new PO_Utilities();
		/**
		 * Reads the "TextSize" preference: a value of "12" gives a title size of 14 and a body
		 * size of 12; a missing or non-numeric value makes parseInt throw, and the sizes fall back
		 * to 16 and 14.
		 */
		public MyanmarEnglishCustomListAdapter(Context applicationContext) {
			myContext = applicationContext;
			try {
				titleTsize = Integer.parseInt(textSizeObj.getPreferenceValue(applicationContext, "TextSize")) + 2;
				bodyTsize = Integer.parseInt(
						textSizeObj.getPreferenceValue(applicationContext,"TextSize"));
			} catch (Exception ex) {
				titleTsize = 16;
				bodyTsize = 14;
			}

		}

		@Override
		public int getCount() {
			// Any of the parallel lists would give the same count, since onCreate fills all five
			// together.
			return serialnoItems.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the boxed position; callers look row data up in the static lists by that
			// index.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertview, ViewGroup parent) {

			// A new row is inflated on every call and convertview is not reused.
			View v = ((LayoutInflater) myContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
					R.layout.two_list_item, parent, false);

			ImageView iv = (ImageView) v.findViewById(R.id.imageView1);

			TextView tv_English = (TextView) v.findViewById(R.id.tv_English);

			TextView tv_Myanmar = (TextView) v.findViewById(R.id.tv_Myanmar);
			// The Myanmar line shows column 2 and the English line column 3 of the same row.
			tv_Myanmar.setText(chaptersItems.get(position));
			tv_Myanmar.setTypeface(typeFace);

			tv_English.setText(CitiesInEng.get(position));
			tv_English.setTypeface(typeFace);

			iv.setImageResource(R.drawable.icon11);

			return v;
		}

	}

	/**
	 * Builds its rows from the activity's static lists, so it shows whatever the latest onCreate
	 * loaded and needs onCreate to have run in this process.
	 */
	public static class ArrayListFragment extends ListFragment {
		Context myContext;

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			setListAdapter(new MyArrayAdapter(getActivity(), R.id.textview1,
					android.R.layout.simple_list_item_1, serialnoItems));

		}

		@Override
		public void onListItemClick(ListView l, View v, int position, long id) {

		}

		private class MyArrayAdapter extends ArrayAdapter<String> {
			public MyArrayAdapter(Context arrayListFragment, int resource,
								  int textViewResourceId, ArrayList<String> menuItems) {
				super(arrayListFragment, resource, textViewResourceId, menuItems);
				// Stores the adapter's context in the enclosing fragment's myContext field, which
				// getView then uses.
				myContext = arrayListFragment;
			}

			@Override
			public View getView(int position, View convertview, ViewGroup parent) {
				LayoutInflater inflate = (LayoutInflater) myContext
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				String LANGUAGE_SHOW_HIDE = CitiesActivity.prefs.getString(
						"LANGUAGE_SHOW_HIDE", "");

				View v = inflate.inflate(R.layout.home_list_item, parent, false);

				ImageView iv = (ImageView) v.findViewById(R.id.imageView1);
				TextView tv_unitno = (TextView) v.findViewById(R.id.tv_unitno);
				TextView tv_English = (TextView) v.findViewById(R.id.tv_english);
				TextView tv_Myanmar = (TextView) v.findViewById(R.id.tv_myanmar1);

				// This row layout shows column 2 in tv_unitno and column 1 in tv_myanmar1;
				// tv_English is left unset.
				tv_unitno.setText(chaptersItems.get(position));
				tv_unitno.setTypeface(typeFace);

				tv_Myanmar.setText(serialnoItems.get(position));
				tv_Myanmar.setTypeface(typeFace);

				iv.setImageResource(R.drawable.icon11);

				return v;
			}

		}

	}
	//==========================================================

	class MySimpleArrayAdapter7 extends ArrayAdapter<String> {
		private final Context context;
		/**
		 * Holds the codes "1" and "2" that getView maps to string resources; the dialog handler
		 * maps the same positions to "Cities" and "Saved".
		 */
		private final String[] values;

		public MySimpleArrayAdapter7(Context context, int resourceId, String[] objects) {
			// Passes -1 as the layout because getView inflates its own row; the resourceId
			// argument is ignored.
			super(context, -1, objects);
			this.context = context;
			this.values = objects;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View rowView = inflater.inflate(R.layout.mytesting4, parent, false);
			TextView name = (TextView) rowView.findViewById(R.id.mytitle);
			TextView number = (TextView) rowView.findViewById(R.id.mytitle2);

			// Code "1" sets only the main line; code "2" sets both lines; any other code leaves
			// both lines blank.
			if(TextUtils.equals(values[position],"1")){
				name.setText(getResources().getString(R.string.to_choose_1));
			}else if(TextUtils.equals(values[position],"2")){
				name.setText(getResources().getString(R.string.to_choose_2));
				number.setText(getResources().getString(R.string.to_choose_22));
			}

			// The font is loaded from the asset again for every row drawn.
			Typeface typeFaceHead = Typeface.createFromAsset(getAssets(),"ZAWGYI-ONE-20051130.TTF");

			name.setTypeface(typeFaceHead);
			name.setTextSize(16);

			number.setTypeface(typeFaceHead);
			number.setTextSize(12);

			return rowView;


		}
	}
	//==========================================================

	//To-do options==========================================================

	class MySimpleArrayAdapter4 extends ArrayAdapter<String> {
		private final Context context;
		private final String[] values;

		public MySimpleArrayAdapter4(Context context, int resourceId, String[] objects) {
			super(context, -1, objects);
			this.context = context;
			this.values = objects;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View rowView = inflater.inflate(R.layout.mytesting3, parent, false);
			TextView name = (TextView) rowView.findViewById(R.id.mytitle);
			TextView number = (TextView) rowView.findViewById(R.id.mytitle2);

			if(TextUtils.equals(values[position],"1")){
				// The string name is built at runtime from MyAudio.RenderFontPrefix; if no such
				// resource exists, getIdentifier returns 0 and getString throws
				// Resources.NotFoundException.
				number.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix+"to_do_b0", "string", getPackageName()))) ;
			}else if(TextUtils.equals(values[position],"2")){
				number.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix+"to_do_b5", "string", getPackageName()))) ;
			}
			else if(TextUtils.equals(values[position],"3")){
				number.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix+"to_do_b3", "string", getPackageName()))) ;
			}

			Typeface typeFaceHead = Typeface.createFromAsset(getAssets(),"ZAWGYI-ONE-20051130.TTF");

			name.setTypeface(typeFaceHead);
			name.setTextSize(16);

			number.setTypeface(typeFaceHead);
			number.setTextSize(12);

			return rowView;


		}
	}

	//Share========================================================

	class MySimpleArrayAdapter6 extends ArrayAdapter<String> {
		private final Context context;
		private final String[] values;

		public MySimpleArrayAdapter6(Context context, int resourceId, String[] objects) {
			super(context, -1, objects);
			this.context = context;
			this.values = objects;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View rowView = inflater.inflate(R.layout.mytesting4, parent, false);
			TextView name = (TextView) rowView.findViewById(R.id.mytitle);
			TextView number = (TextView) rowView.findViewById(R.id.mytitle2);

			// Code "1" is the web-address share and "2" the plain coordinates, as in the Share
			// handler's items.
			if(TextUtils.equals(values[position],"1")){
				// Resolves its string the same way, so the prefixed name must exist as a string
				// resource.
				number.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix+"to_share_11", "string", getPackageName()))) ;
			}else if(TextUtils.equals(values[position],"2")){
				number.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix+"to_share_22", "string", getPackageName()))) ;
			}

			Typeface typeFaceHead = Typeface.createFromAsset(getAssets(),"ZAWGYI-ONE-20051130.TTF");

			name.setTypeface(typeFaceHead);
			name.setTextSize(16);

			number.setTypeface(typeFaceHead);
			number.setTextSize(12);

			return rowView;


		}
	}


	/**
	 * Saves the id together with the current version code, so getRegistrationId drops it after an
	 * app update; commit writes synchronously.
	 */
	private void storeRegistrationId(Context context, String regId) {
		final SharedPreferences prefs = getSharedPreferences(CitiesActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		int appVersion = getAppVersion(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(REG_ID, regId);
		editor.putInt(APP_VERSION, appVersion);
		editor.commit();
	}

	/**
	 * Stores the second id with no version attached, so it survives version changes.
	 */
	private void storeRegistrationId2(Context context, String regId) {
		final SharedPreferences prefs = getSharedPreferences(CitiesActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("REG_ID2", regId);
		editor.commit();
	}


	String regId;
	String regId2;
	/**
	 * Returns "" when no id is stored or when the stored version code differs from the current
	 * one, e.g. an id saved under version 5 reads as "" under version 6.
	 */
	private String getRegistrationId(Context context) {
		final SharedPreferences prefs = getSharedPreferences(CitiesActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		String registrationId = prefs.getString(REG_ID, "");

		if (registrationId.isEmpty()) {
			return "";
		}
		// A missing version reads as Integer.MIN_VALUE, which differs from any ordinary version
		// code, so the id is then treated as absent.
		int registeredVersion = prefs.getInt(APP_VERSION, Integer.MIN_VALUE);
		int currentVersion = getAppVersion(context);
		if (registeredVersion != currentVersion) {
			return "";
		}
		return registrationId;
	}

	/**
	 * Unlike getRegistrationId, no version check is made; an empty stored value and a missing one
	 * both return "".
	 */
	private String getRegistrationId2(Context context) {
		final SharedPreferences prefs = getSharedPreferences(CitiesActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		String registrationId = prefs.getString("REG_ID2", "");

		if (registrationId.isEmpty()) {
			return "";
		}
		return registrationId;
	}

	/**
	 * Reads the version code of this app's own package; a NameNotFoundException is logged and
	 * rethrown as a RuntimeException.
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
	 * Preference keys used by the registration-id helpers; REG_ID is public, so code outside this
	 * class can read the same entry.
	 */
	public static final String REG_ID = "regId";
	private static final String APP_VERSION = "appVersion";
	AsyncTask<Void, Void, String> shareRegidTask;
	AsyncTask<Void, Void, String> registerBackGround;
	ShareExternalServer appUtil;


}
