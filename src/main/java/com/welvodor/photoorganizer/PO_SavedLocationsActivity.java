/*
 * Lists the saved locations read from tbl_Location and decides what a tap does from the "Status"
 * intent extra: route to a place, hand a place back through preferences, collect an origin and a
 * destination, or open a menu to view, copy, edit, share or remove an entry. LoadData fills three
 * static lists that line up by index: serial number, title and location string. The list adapter
 * and every click handler read them by the tapped position. onRestart reloads the lists when
 * another screen has set the "Reload" preference. The registration-id helpers keep their values in
 * the same private preference file that onCreate opens.
 */
package com.welvodor.photoorganizer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListFragment;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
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
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class PO_SavedLocationsActivity extends AppCompatActivity {

	/**
	 * Mode taken from the "Status" extra; "Select", "Select2", "LatLng" and "TwoPlace" each have
	 * their own tap branch, and any other value, including null, opens the action menu.
	 */
	String Status;
	/**
	 * Origin passed through unchanged to GoogleMapActivity8 in "Select2" mode.
	 */
	String OrgLocName;
	private CustomAdapter adapter;	
	ListView lv;
	/**
	 * Static so the static fragment adapter can use it too; it must be set in onCreate before any
	 * row is drawn.
	 */
	static Typeface typeFace;	

	/**
	 * These three lists are parallel: index i in each describes the same database row. LoadData
	 * replaces them with new lists instead of clearing them, and adapters read the static fields
	 * on every call.
	 */
	static ArrayList<String> serialnoItems;
	static ArrayList<String> geoLocationItems;
	static ArrayList<String> chaptersItems;
	ShareExternalServer appUtil;
	String regId;
	public static final String REG_ID = "regId";
	private static final String APP_VERSION = "appVersion";
	/**
	 * Static so the nested static fragment can read it; it is null until onCreate has run.
	 */
	static SharedPreferences prefs;
	String regId2;
	AsyncTask<Void, Void, String> shareRegidTask;
	int width;
	AsyncTask<Void, Void, String> registerBackGround;
	private AdView mAdView;
	
	/**
	 * Another screen requests a refresh by storing "Reload" under the key "Reload". The value is
	 * reset to "" afterwards so the reload happens only once per request.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		PO_Utilities aim = new PO_Utilities();
		String messageString = aim.getPreferenceValue(this, "Reload");
		if(TextUtils.equals(messageString, "Reload"))
		{				
			LoadData();
			aim.storePreferenceKeyValue(getApplicationContext(), "Reload", "");
		}
	}
	
	/**
	 * Order matters here: the typeface before any row is drawn, setContentView before LoadData
	 * (which looks up the list view), and LoadData before the title count and before lv gets its
	 * click listener, because lv is assigned inside LoadData.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		typeFace = MyAudio.ZawGyiFont;

		WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		width = metrics.widthPixels; // get's screen width in pixels

		Status = getIntent().getStringExtra("Status");
		OrgLocName = getIntent().getStringExtra("OrgLocName");

		// The preference file is named after this class, the same file the registration-id helpers
		// use.
		prefs = getSharedPreferences(
				PO_SavedLocationsActivity.class.getSimpleName(),
				Context.MODE_PRIVATE);
        setContentView(R.layout.speaking_burmese_list_item);

		FloatingActionButton fab = (FloatingActionButton)findViewById(R.id.fab2);
		fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(android.R.color.white)));
		// The floating button opens PO_NewItemActivity in "SaveNew" mode to add a location.
		fab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent();
				intent.setClass(v.getContext(), PO_NewItemActivity.class);
				intent.putExtra("Status", "SaveNew");
				startActivity(intent);
			}
		});

		LoadData();

		LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View mCustomView = mInflater.inflate(R.layout.action_bar_2, null);

		ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.WRAP_CONTENT,
				ActionBar.LayoutParams.WRAP_CONTENT, Gravity.LEFT);

		TextView mTitleTextView = (TextView) mCustomView
				.findViewById(R.id.title);
		// The title string is looked up by name, RenderFontPrefix plus "to_choose_22", and the row
		// count is appended; with 5 rows it ends in " (5)". The count is set once here and is not
		// updated by later LoadData calls.
		mTitleTextView.setText(getResources().getString(
				getResources().getIdentifier(
						MyAudio.RenderFontPrefix + "to_choose_22", "string",
						getPackageName())) + " ("+serialnoItems.size()+")");		

		mTitleTextView.setTypeface(typeFace);
		mTitleTextView.setTextColor(Color.BLACK);
		mTitleTextView.setTextSize(17);
		getSupportActionBar().setCustomView(mCustomView, layoutParams);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowCustomEnabled(true);

		// position indexes all three parallel lists, so the title, location and serial number all
		// come from the same row.
		lv.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(final AdapterView<?> parent, final View v,
					final int position, long id) {
				// finish() removes this list from the back stack once the routing screen has its
				// destination.
				if (TextUtils.equals(Status, "Select")) {
					Intent intent = new Intent(PO_SavedLocationsActivity.this,GoogleMapRoutingActivity.class);
					intent.putExtra("DESTINATION", geoLocationItems.get(position));
					intent.putExtra("GeoTitle", chaptersItems.get(position));
					startActivity(intent);						
					finish();
				} else if (TextUtils.equals(Status, "Select2")) {
					Intent intent = new Intent(PO_SavedLocationsActivity.this,GoogleMapActivity8.class);
					intent.putExtra("OrgLocName", OrgLocName);
					intent.putExtra("DesLocName", geoLocationItems.get(position));
					intent.putExtra("DesTitle", chaptersItems.get(position));
					startActivity(intent);						
					finish();			
				} else if (TextUtils.equals(Status, "LatLng")) {
					PO_Utilities aim = new PO_Utilities();
					aim.storePreferenceKeyValue(PO_SavedLocationsActivity.this, "GeoLoc", geoLocationItems.get(position));
					finish();
				} else if (TextUtils.equals(Status, "TwoPlace")) {
					PO_Utilities aim = new PO_Utilities();
					String OrgLoc = aim.getPreferenceValue(PO_SavedLocationsActivity.this, "OrgLoc");
					String DesLoc = aim.getPreferenceValue(PO_SavedLocationsActivity.this, "DesLoc");
					// TextUtils.equals(x, null) is true when x is null, so a missing preference
					// and an empty one are treated the same.
					if (TextUtils.equals(OrgLoc, "") || TextUtils.equals(OrgLoc, null)) {
						aim.storePreferenceKeyValue(PO_SavedLocationsActivity.this, "OrgTile", chaptersItems.get(position));
						aim.storePreferenceKeyValue(PO_SavedLocationsActivity.this, "OrgLoc", geoLocationItems.get(position));								
						OrgLoc = geoLocationItems.get(position);								
						
					} else if (TextUtils.equals(DesLoc, "") || TextUtils.equals(DesLoc, null)) {
						aim.storePreferenceKeyValue(PO_SavedLocationsActivity.this, "DesTitle", chaptersItems.get(position));
						aim.storePreferenceKeyValue(PO_SavedLocationsActivity.this, "DesLoc", geoLocationItems.get(position));								
						DesLoc = geoLocationItems.get(position);										
					}									
					// Both ends must contain a period, as coordinate strings such as "16.8,96.1"
					// do. Example: OrgLoc was stored earlier and this tap just set DesLoc, so the
					// map opens; if DesLoc is still "", contains fails and the source chooser is
					// shown instead.
					if (OrgLoc.contains(".") && DesLoc.contains(".")) {								
						Intent intent = new Intent(PO_SavedLocationsActivity.this,GoogleMapActivity8.class);
						// Extras are read back from preferences, so they match exactly what was
						// stored in the branches above.
						intent.putExtra("OrgLocName", aim.getPreferenceValue(PO_SavedLocationsActivity.this,"OrgLoc"));
						intent.putExtra("DesLocName", aim.getPreferenceValue(PO_SavedLocationsActivity.this,"DesLoc"));
						intent.putExtra("OrgTitle", aim.getPreferenceValue(PO_SavedLocationsActivity.this,"OrgTile"));
						intent.putExtra("DesTitle", aim.getPreferenceValue(PO_SavedLocationsActivity.this,"DesTitle"));
						startActivity(intent);						
						finish();
					} else {	
						// items and str line up by index: dialog row 0 uses code "1" and means
						// "Cities", and row 1 uses code "2" and means "Saved". The adapter picks
						// each row's text from its code.
						final CharSequence[] items = { "Cities", "Saved" };
						String[] str = { "1", "2" };
						MySimpleArrayAdapter7 adapter = new MySimpleArrayAdapter7(
								PO_SavedLocationsActivity.this,
								android.R.layout.simple_list_item_1, str);

						AlertDialog.Builder builder = new AlertDialog.Builder(
								PO_SavedLocationsActivity.this);
						builder.setAdapter(adapter,
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int item) {
										if (TextUtils.equals("Cities",
												items[item])) {
											Intent intent = new Intent(
													PO_SavedLocationsActivity.this,
													ListItemActivity.class);
											intent.putExtra("Status",
													"TwoPlace");
											startActivity(intent);
										} else if (TextUtils.equals("Saved",
												items[item])) {
											// Opens a fresh copy of this list in "TwoPlace" mode
											// to pick the other end, and this instance stays open
											// underneath.
											Intent intent = new Intent(
													PO_SavedLocationsActivity.this,
													PO_SavedLocationsActivity.class);
											intent.putExtra("Status",
													"TwoPlace");
											startActivity(intent);
										}
									}
								});
						builder.create().show();
					}
				} else {
					// Default mode shows an action menu. items and str are parallel: View uses
					// "1", Copy "3", Edit "4", Share "5" and Remove "6". MySimpleArrayAdapter3
					// draws each row from its code, so both arrays must keep the same order.
					try {
						final CharSequence[] items = { "View", "Copy", "Edit",
								"Share", "Remove" };
						String[] str = { "1", "3", "4", "5", "6" };
						MySimpleArrayAdapter3 adapter3 = new MySimpleArrayAdapter3(
								v.getContext(),
								android.R.layout.simple_list_item_1, str);

						androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(
								v.getContext());
						alertDialogBuilder.setIcon(R.drawable.main_bullet);
						alertDialogBuilder.setTitle("Select to do");
						// add list items to alert dialog
						alertDialogBuilder.setAdapter(adapter3,
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int item) {
										if (TextUtils.equals("View", items[item])) {
											Intent intent = new Intent();
											// The map screen gets the title as "City" and the
											// location string as "Address".
											intent.putExtra("City",chaptersItems.get(position));
											intent.putExtra("Address",geoLocationItems.get(position));
											intent.setClass(parent.getContext(),PO_MapActivity_1.class);
											startActivity(intent);
										} else if (TextUtils.equals("New", items[item])) {
											Intent intent = new Intent();
											intent.setClass(parent.getContext(),PO_NewItemActivity.class);
											intent.putExtra("Status", "SaveNew");
											startActivity(intent);
										} else if (TextUtils.equals("Copy", items[item])) {
											ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
											// The clip holds the title and location on two lines,
											// for example "Home\n16.8,96.1".
											ClipData clip = ClipData.newPlainText("","" + chaptersItems.get(position)+"\n"+ geoLocationItems.get(position));
											clipboard.setPrimaryClip(clip);
											Toast.makeText(PO_SavedLocationsActivity.this,"Copied To Clipboard!", Toast.LENGTH_LONG).show();
										} else if (TextUtils.equals("Edit", items[item])) {
											// The serial number tells the editor which row to
											// update, and ItemDesc carries the location string.
											Intent intent = new Intent();
											intent.putExtra("Status", "SaveEdit");
											intent.putExtra("SerialNo", serialnoItems.get(position));
											intent.putExtra("ItemName", chaptersItems.get(position));
											intent.putExtra("ItemDesc", geoLocationItems.get(position));
											intent.setClass(parent.getContext(), PO_NewItemActivity.class);
											startActivity(intent);
										} else if (TextUtils.equals("Share", items[item])) {
											// This inner items array shadows the outer menu array
											// inside the share dialog; code "1" maps to
											// "ShareAsWebAddress" and "2" to "LatAndLon".
											final CharSequence[] items = { "ShareAsWebAddress", "LatAndLon" };
											String[] str = { "1", "2" };
											MySimpleArrayAdapter6 adapter = new MySimpleArrayAdapter6(
													PO_SavedLocationsActivity.this,
													android.R.layout.simple_list_item_1,str);

											AlertDialog.Builder builder = new AlertDialog.Builder(PO_SavedLocationsActivity.this);
											builder.setAdapter(adapter,new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int item) {
													if (TextUtils.equals("ShareAsWebAddress",items[item])) {
														Intent sendIntent = new Intent();
														sendIntent.setAction(Intent.ACTION_SEND);
														sendIntent.setType("text/plain");
														// Shares a web map query link built from the stored
														// location string instead of the raw coordinates.
														sendIntent.putExtra(Intent.EXTRA_TEXT,"http://maps.google.com/maps?q=" + geoLocationItems.get(position)+ "&iwloc=A");
														startActivity(Intent.createChooser(sendIntent,"Share"));
													} else if (TextUtils.equals("LatAndLon",items[item])) {
														Intent sendIntent = new Intent();
														sendIntent.setAction(Intent.ACTION_SEND);
														sendIntent.setType("text/plain");
														sendIntent.putExtra(Intent.EXTRA_TEXT,geoLocationItems.get(position));
														startActivity(Intent.createChooser(sendIntent,"Share"));
													}
												}
											});
											AlertDialog alertSI = builder.create();
											alertSI.show();
										} else if (TextUtils.equals("Remove", items[item])) {
											DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog, int which) {
													switch (which) {
													// On Yes, the row with serial number "1" is refused
													// with a message; any other row is deleted by
													// SerialNo, and LoadData then rebuilds the lists and
													// sets a new adapter so the list shows the change.
													case Dialog.BUTTON_POSITIVE:
														// Yes button clicked
														DataBaseHelper3 myDb = new DataBaseHelper3(	PO_SavedLocationsActivity.this,
																getResources().getStringArray(R.array.Database)[0]);
														SQLiteDatabase db = myDb.OpenMyReadableDatabase();

														try {
															if (TextUtils.equals(serialnoItems.get(position), "1")) {
																showMessage("Success", "Sorry! Cannot delete!");
															} else {
																db.execSQL("DELETE from tbl_Location Where SerialNo = "
																		+ serialnoItems.get(position));
																LoadData();																
															}
														} catch (SQLException mSQLException) {
															throw mSQLException;
														}
														break;

													case Dialog.BUTTON_NEGATIVE:
														// No button clicked // do nothing
														break;
													}
												}
											};
											// The dialog is created with placeholder text and
											// shown first, because the message TextView can only
											// be looked up once the dialog is showing; its text
											// and typeface are then replaced below.
											AlertDialog confirmDialog = new AlertDialog.Builder(PO_SavedLocationsActivity.this).setTitle("Info!")
													.setIcon(R.drawable.main_bullet_red).setMessage("Hello world")
													.setPositiveButton("Yes", dialogClickListener)
													.setNegativeButton("No",dialogClickListener).show();
											TextView messageTV = (TextView) confirmDialog
													.findViewById(android.R.id.message);
											// The confirmation text is looked up by name,
											// RenderFontPrefix plus "conversation_title", like the
											// other localized strings here.
											messageTV.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix
													+ "conversation_title",
													"string", getPackageName())));
											messageTV.setTextSize(15);
											messageTV.setTypeface(typeFace);
											confirmDialog.show();
										}

									}
								});
						alertDialogBuilder.create().show();
					} catch (Exception e) {
						e.printStackTrace();
					}					
				}
			}
		});
	}

	/**
	 * Shows message in a one-button dialog using the custom typeface. As above, the placeholder
	 * message is swapped out after show() because the message view does not exist before then. The
	 * OK button only dismisses the dialog.
	 */
	public void showMessage(String title, String message) {
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case Dialog.BUTTON_NEGATIVE:
					// No button clicked // do nothing
					break;
				}
			}
		};
		AlertDialog dialog = new AlertDialog.Builder(
				PO_SavedLocationsActivity.this)
				.setTitle("Info!!")
				.setIcon(R.drawable.main_bullet_red)
				.setMessage("Hello world")
				.setNegativeButton("OK", dialogClickListener).show();
		TextView messageTV = (TextView) dialog
				.findViewById(android.R.id.message);
		messageTV.setText(message);
		messageTV.setTextSize(15);
		messageTV.setTypeface(typeFace);
		dialog.show();
	}

	/**
	 * Saves the id together with the current versionCode so getRegistrationId can reject it after
	 * an app update. commit() writes synchronously.
	 */
	private void storeRegistrationId(Context context, String regId) {
		SharedPreferences prefs = getSharedPreferences(
				PO_SavedLocationsActivity.class.getSimpleName(),
				Context.MODE_PRIVATE);
		int appVersion = getAppVersion(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(REG_ID, regId);
		editor.putInt(APP_VERSION, appVersion);
		editor.commit();
	}
	/**
	 * Kept under "REG_ID2" with no version attached, so it survives app updates.
	 */
	private void storeRegistrationId2(Context context, String regId) {
		SharedPreferences prefs = getSharedPreferences(
				PO_SavedLocationsActivity.class.getSimpleName(),Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("REG_ID2", regId);
		editor.commit();
	}

	/**
	 * Returns "" when no id is stored or when it was saved under another versionCode; otherwise
	 * returns the stored id.
	 */
	private String getRegistrationId(Context context) {
		SharedPreferences prefs = getSharedPreferences(
				PO_SavedLocationsActivity.class.getSimpleName(),Context.MODE_PRIVATE);
		String registrationId = prefs.getString(REG_ID, "");
		if (registrationId.isEmpty()) {
			return "";
		}
		// A stored id is only valid for the app version it was saved with
		int registeredVersion = prefs.getInt(APP_VERSION, Integer.MIN_VALUE);
		int currentVersion = getAppVersion(context);
		if (registeredVersion != currentVersion) {
			return "";
		}
		return registrationId;
	}

	/**
	 * Returns the stored "REG_ID2" value, or "" when none is stored.
	 */
	private String getRegistrationId2(Context context) {
		SharedPreferences prefs = getSharedPreferences(
				PO_SavedLocationsActivity.class.getSimpleName(),Context.MODE_PRIVATE);
		String registrationId2 = prefs.getString("REG_ID2", "");
		if (registrationId2.isEmpty()) {
			return "";
		}
		return registrationId2;
	}

	/**
	 * Reads this app's own versionCode from the package manager and turns the checked lookup
	 * failure into a RuntimeException.
	 */
	private static int getAppVersion(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// Should never happen
			Log.d("RegisterActivity",
					"I never expected this! Going down, going down!" + e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Main list adapter: one row per entry in serialnoItems, showing the title and the location
	 * split at its comma into latitude and longitude.
	 */
	class MyanmarEnglishCustomListAdapter extends BaseAdapter {

		private LayoutInflater inflate;
		private Context myContext;
		public ImageLoader_My imageLoaderMy;
		/**
		 * Text sizes are only read from preferences by the Context constructor; the activity
		 * constructor used by LoadData keeps the defaults of 14.
		 */
		PO_Utilities textSizeObj = new PO_Utilities();
		int titleTsize = 14;
		int bodyTsize = 14;

		/**
		 * Reads the "TextSize" preference, for example "15", which gives a title size of 17 and a
		 * body size of 15. A missing or non-numeric value fails to parse and falls back to 16 and
		 * 14.
		 */
		public MyanmarEnglishCustomListAdapter(Context context) {

			myContext = context;
			try {
				titleTsize = Integer.parseInt(textSizeObj
						.getPreferenceValue(myContext, "TextSize")) + 2;
				bodyTsize = Integer.parseInt(textSizeObj.getPreferenceValue(
						myContext, "TextSize"));
			} catch (Exception e) {
				titleTsize = 16;
				bodyTsize = 14;				
			}
		}
		/**
		 * Used by LoadData; stores the inflater and context and leaves both text sizes at their
		 * defaults.
		 */
		public MyanmarEnglishCustomListAdapter(
				PO_SavedLocationsActivity myanmarEnglishListActivity) {
			inflate = (LayoutInflater) myanmarEnglishListActivity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			myContext = myanmarEnglishListActivity;
		}

		public int getCount() {
			return serialnoItems.size();
		}

		/**
		 * Returns the position itself rather than the row data; click handlers index the static
		 * lists directly.
		 */
		public Object getItem(int pos) {
			return pos;
		}

		public long getItemId(int pos) {
			return pos;
		}

		/**
		 * A new row is inflated on every call rather than reusing view. Each location must contain
		 * a comma, because index 1 of the split is read; "16.8,96.1" shows "Latitude  =>16.8" and
		 * "Longitude =>96.1".
		 */
		public View getView(int pos, View view, ViewGroup parent) {
			view = ((LayoutInflater) myContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.three_list_item, parent, false);

			ImageView iv = (ImageView) view.findViewById(R.id.imageView1);
			TextView tv_Lati = (TextView) view.findViewById(R.id.tv_Lati);
			TextView tv_Long = (TextView) view.findViewById(R.id.tv_Long);
			TextView tv_Myanmar = (TextView) view
					.findViewById(R.id.tv_Myanmar);
			tv_Myanmar.setText(chaptersItems.get(pos));
			tv_Myanmar.setTypeface(typeFace);

			tv_Lati.setText("Latitude  =>"
					+ geoLocationItems.get(pos).split(",")[0]);
			tv_Lati.setTypeface(typeFace);
			tv_Long.setText("Longitude =>"
					+ geoLocationItems.get(pos).split(",")[1]);
			tv_Long.setTypeface(typeFace);
			iv.setImageResource(R.drawable.starflower);
			return view;
		}

	}
	private static class ViewHolder {
		TextView tv_chapter;
		TextView tv_English;
		TextView tv_Korean;
		ImageView iv;
	}
	/**
	 * Fragment list built from the activity's static serialnoItems, chaptersItems, prefs and
	 * typeFace, so the activity must have run onCreate and LoadData first. Taps on its rows do
	 * nothing.
	 */
	public static class ArrayListFragment extends ListFragment {
		Context myContext;

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			// getView below inflates home_list_item itself, so the ids passed here are not used to
			// build rows.
			setListAdapter(new MyArrayAdapter(getActivity(),
					R.id.textview1,
					android.R.layout.simple_list_item_1, serialnoItems));
		}

		private class MyArrayAdapter extends ArrayAdapter<String> {
			public MyArrayAdapter(Context context, int textViewResourceId,
					int textView2Resid, ArrayList<String> menuItems) {
				super(context, textViewResourceId, textView2Resid, menuItems);
				// Sets the enclosing fragment's myContext, which getView then uses to get the
				// inflater.
				myContext = context;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				LayoutInflater inflater = (LayoutInflater) myContext
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				String myLanguage_Show_Hide = prefs.getString(
						"LANGUAGE_SHOW_HIDE", "");
				View vi = inflater.inflate(R.layout.home_list_item, parent, false);

				ImageView iv = (ImageView) vi.findViewById(R.id.imageView1);
				TextView tv_unitno = (TextView) vi
						.findViewById(R.id.tv_unitno);
				TextView tv_english = (TextView) vi
						.findViewById(R.id.tv_english);
				TextView tv_myanmar = (TextView) vi
						.findViewById(R.id.tv_myanmar1);

				// Each row shows the location title with the serial number beneath it.
				tv_unitno.setText(chaptersItems.get(position));
				tv_unitno.setTypeface(typeFace);
				tv_myanmar.setText(serialnoItems.get(position));
				tv_myanmar.setTypeface(typeFace);

				iv.setImageResource(R.drawable.icon11);
				return vi;
			}
		}

		@Override
		public void onListItemClick(ListView l, View v, final int position, long id) {
		}

	};
	/**
	 * Two-row chooser adapter: code "1" shows to_choose_1, and code "2" shows to_choose_2 with
	 * to_choose_22 as a subtitle. The -1 layout passed to super is fine because getView inflates
	 * mytesting4 itself.
	 */
	class MySimpleArrayAdapter7 extends ArrayAdapter<String> {
		private final Context context;
		private final String[] values;
		public MySimpleArrayAdapter7(Context context, int textViewResourceId,
				String[] values) {
			super(context, -1, values);
			this.context = context;
			this.values = values;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View rowView = inflater.inflate(R.layout.mytesting4, parent, false);
			TextView title = (TextView) rowView.findViewById(R.id.mytitle);
			TextView title2 = (TextView) rowView.findViewById(R.id.mytitle2);
			if (TextUtils.equals(values[position], "1")) {
				title.setText(getResources().getString(
						R.string.to_choose_1));
			} else if (TextUtils.equals(values[position], "2")) {
				title.setText(getResources().getString(
						R.string.to_choose_2));
				title2.setText(getResources().getString(
						R.string.to_choose_22));
			}

			title.setTypeface(typeFace);
			title.setTextSize(16);
			title2.setTypeface(typeFace);
			title2.setTextSize(12);
			return rowView;
		}
	}
	/**
	 * Action-menu adapter that turns each code into a name-resolved string: "1" gives to_do_b0
	 * with the geolocation icon, "2" gives b1, "3" gives b5, "4" gives b2, "5" gives b3 and "6"
	 * gives b4. The first title view is hidden and only title2 is shown.
	 */
	class MySimpleArrayAdapter3 extends ArrayAdapter<String> {
		private final Context context;
		private final String[] values;

		public MySimpleArrayAdapter3(Context context, int textViewResourceId,
				String[] values) {
			super(context, -1, values);
			this.context = context;
			this.values = values;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View rowView = inflater.inflate(R.layout.mytesting3, parent, false);
			TextView title = (TextView) rowView.findViewById(R.id.mytitle);
			TextView title2 = (TextView) rowView.findViewById(R.id.mytitle2);
			ImageView iconImageView = (ImageView) rowView
					.findViewById(R.id.imageView1);
			if (TextUtils.equals(values[position], "1")) {
				title2.setText(getResources().getString(
						getResources().getIdentifier(
								MyAudio.RenderFontPrefix + "to_do_b0",
								"string", getPackageName())));
				iconImageView.setImageResource(R.drawable.geolocation2);
			} else if (TextUtils.equals(values[position], "2")) {
				title2.setText(getResources().getString(
						getResources().getIdentifier(
								MyAudio.RenderFontPrefix + "to_do_b1",
								"string", getPackageName())));
			} else if (TextUtils.equals(values[position], "3")) {
				title2.setText(getResources().getString(
						getResources().getIdentifier(
								MyAudio.RenderFontPrefix + "to_do_b5",
								"string", getPackageName())));
			} else if (TextUtils.equals(values[position], "4")) {
				title2.setText(getResources().getString(
						getResources().getIdentifier(
								MyAudio.RenderFontPrefix + "to_do_b2",
								"string", getPackageName())));
			} else if (TextUtils.equals(values[position], "5")) {
				title2.setText(getResources().getString(
						getResources().getIdentifier(
								MyAudio.RenderFontPrefix + "to_do_b3",
								"string", getPackageName())));
			} else if (TextUtils.equals(values[position], "6")) {
				title2.setText(getResources().getString(
						getResources().getIdentifier(
								MyAudio.RenderFontPrefix + "to_do_b4",
								"string", getPackageName())));
			}

			title.setVisibility(View.GONE);
			title2.setPadding(0, 15, 0, 15);
			title2.setTypeface(typeFace);
			title2.setTextSize(16);
			return rowView;
		}
	}
	/**
	 * Share-menu adapter: code "1" shows to_share_11 and code "2" shows to_share_22, each resolved
	 * by name with RenderFontPrefix.
	 */
	class MySimpleArrayAdapter6 extends ArrayAdapter<String> {
		private final Context context;
		private final String[] values;

		public MySimpleArrayAdapter6(Context context, int textViewResourceId,
				String[] values) {
			super(context, -1, values);
			this.context = context;
			this.values = values;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View rowView = inflater.inflate(R.layout.mytesting4, parent, false);
			TextView title = (TextView) rowView.findViewById(R.id.mytitle);
			TextView title2 = (TextView) rowView.findViewById(R.id.mytitle2);
			if (TextUtils.equals(values[position], "1")) {
				title2.setText(getResources().getString(
						getResources().getIdentifier(
								MyAudio.RenderFontPrefix + "to_share_11",
								"string", getPackageName())));
			} else if (TextUtils.equals(values[position], "2")) {
				title2.setText(getResources().getString(
						getResources().getIdentifier(
								MyAudio.RenderFontPrefix + "to_share_22",
								"string", getPackageName())));
			}

			title.setVisibility(View.GONE);
			title2.setPadding(0, 15, 0, 15);
			title2.setTypeface(typeFace);
			title2.setTextSize(16);
			return rowView;
		}
	}	
	
	/**
	 * Rebuilds the three parallel lists from every row of tbl_Location, then finds the list view
	 * and attaches a new adapter. onCreate relies on it having run first, because it assigns lv.
	 * It is called again after a delete and on a requested restart.
	 */
	public void LoadData(){
		// New list objects replace the old ones instead of clearing them, and the static fields
		// then point at the fresh data.
		geoLocationItems = new ArrayList<String>();
		chaptersItems = new ArrayList<String>();
		serialnoItems = new ArrayList<String>();
		try {
			DataBaseHelper3 myDb = new DataBaseHelper3(this, getResources().getStringArray(R.array.Database)[0]);
			SQLiteDatabase db = myDb.OpenMyReadableDatabase();
			// Column 0 is the integer serial number, column 1 the title and column 2 the location
			// string. Without ORDER BY, rows come in whatever order SQLite returns them.
			Cursor cur = db.rawQuery("SELECT * FROM tbl_Location", null);

			while (cur.moveToNext()) {
				geoLocationItems.add(cur.getString(2));
				chaptersItems.add(cur.getString(1));
				serialnoItems.add(String.valueOf(cur.getInt(0)));
			}
			// Cursor, database and helper are closed only when reading succeeds; an SQLException
			// skips these lines and is rethrown.
			cur.close();
			db.close();
			myDb.close();
		} catch (SQLException mSQLException) {
			throw mSQLException;
		}

		
        lv = (ListView) findViewById(R.id.listView);
		lv.setVerticalFadingEdgeEnabled(true);
		lv.setBackgroundColor(Color.parseColor("#fbf0d9"));
		PO_Utilities aim = new PO_Utilities();
		// Records "MMENG" under the "VIEW" preference every time the list is rebuilt.
		aim.storePreferenceKeyValue(this, "VIEW", "MMENG");
		MyanmarEnglishCustomListAdapter adapter = new MyanmarEnglishCustomListAdapter(
				PO_SavedLocationsActivity.this);
		lv.setAdapter(adapter);

	}
}
