/*
 * Builds a screen listing souvenir items together with the shop that sells each one, read from a
 * bundled SQLite database, and adds a custom action bar whose button opens a menu for sharing,
 * settings, more apps and an about page. onCreate loads every joined row into eight parallel
 * string lists, and the inner list adapter reads those lists by position to fill each row. Each
 * row's buttons open confirmation dialogs that start a call, an email, a web page or a map screen,
 * and each row's picture is downloaded on a background task. Helper methods also store and read
 * registration IDs in the activity's own preferences file.
 */
package com.welvodor.photoorganizer;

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
import android.net.Uri;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class SouvenirActivity extends AppCompatActivity {
    private AdView mAdView;
	ListView lv;
	/**
	 * ItemNames through ShopGeoLocations are parallel lists filled row by row in onCreate, so
	 * index i in every list belongs to the same query row; they must stay the same length, because
	 * the adapter counts rows with ShopNames and then indexes all the others.
	 */
	ArrayList <String> ItemNames;
	ArrayList <String> ItemPrices;
	ArrayList <String> ItemDescriptions;
	ArrayList <String> ShopNames;
	ArrayList <String> ShopPhones;
	ArrayList <String> ShopEmails;
	ArrayList <String> ShopWebsites;
	ArrayList <String> ShopGeoLocations;
	/**
	 * Base address for row pictures, built once in onCreate; the adapter appends "pic_<n>.jpg" to
	 * it.
	 */
	String DownloadUrl;

	
	ShareExternalServer appUtil;
	 String regId;
	 public static final String REG_ID = "regId";  
	 String regId2;
	 
	 private static final String APP_VERSION = "appVersion"; 
	  
	  /**
	   * Static, so every instance shares it; onCreate points it at the same preferences file the
	   * registration-ID methods open.
	   */
	  static SharedPreferences prefs; 
	  
	  AsyncTask<Void, Void, String> shareRegidTask;
	  AsyncTask<Void, Void, String> registerBackGround;
	  
	  private CustomAdapter adapter;
	  /**
	   * Screen width in pixels, measured in onCreate; the adapter uses it to size each row's
	   * picture.
	   */
	  int width;
	  
		/**
		 * Shared by the action bar title and every list row; it stays null if loading the font
		 * asset throws in onCreate.
		 */
		static Typeface typeFace;
		
		/**
		 * The order matters: the font is loaded before any view uses it, the layout is set before
		 * findViewById looks up the list, and the eight lists are filled before the adapter that
		 * reads them is attached.
		 */
		public void onCreate(Bundle savedInstanceState) {
		  		super.onCreate(savedInstanceState);
				 // The app_id string resource fills both path segments, so the result ends in
				 // "/<app_id>/<app_id>/images/".
				 DownloadUrl = "http://service.vendor.example/" + this.getResources().getString(R.string.app_id) + "/" + this.getResources().getString(R.string.app_id) + "/images/";
                   
		  		try{
			  			typeFace = Typeface.createFromAsset(this.getAssets(),"ZAWGYI-ONE-20051130.TTF");
				}
				catch (Exception e){
				e.printStackTrace();
				}

		  		// Replaces the standard title with an inflated action_bar layout whose title uses
		  		// the custom font; the menu button is looked up inside this custom view, not in
		  		// the content layout.
		  		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.LEFT);
		  		LayoutInflater mInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		  		View mCustomView = mInflater.inflate(R.layout.action_bar, null);
		  		TextView mTitleTextView =(TextView)mCustomView.findViewById(R.id.title);
		  		mTitleTextView.setText(this.getResources().getString(R.string.menu_title_8));
		  		mTitleTextView.setTypeface(typeFace);
		  		mTitleTextView.setTextColor(Color.BLACK);
				mTitleTextView.setTextSize(17);

				getSupportActionBar().setCustomView(mCustomView, layout);
				getSupportActionBar().setDisplayShowTitleEnabled(false);
				getSupportActionBar().setDisplayShowCustomEnabled(true);
		  		
				// Reads the full display width once; rows later use a third of it as the side of
				// their square image.
				WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
				DisplayMetrics metrics = new DisplayMetrics();
				wm.getDefaultDisplay().getMetrics(metrics);
				width = metrics.widthPixels;
				// Keyed by the class's simple name, the same file storeRegistrationId and
				// getRegistrationId open.
				prefs = getSharedPreferences(SouvenirActivity.class.getSimpleName(), Context.MODE_PRIVATE);

				CheckPaidStatus myCheckpaid = new CheckPaidStatus();
				String paidstatus = myCheckpaid.getPaidState(this.getApplicationContext());
				
				if (TextUtils.equals(paidstatus,"Status_OK")){
					setContentView(R.layout.menu_main_activity_2);
				}
				else {
					setContentView(R.layout.menu_main_activity_2);
				}
				
				// The menu button lives in the custom action bar view, so it has to be looked up
				// through mCustomView rather than the activity.
				ImageButton ibShare = (ImageButton) mCustomView.findViewById(R.id.imageButton);
				ibShare.setOnClickListener(new View.OnClickListener() {
						public void onClick(final View v) {		
							// The two arrays line up by index: items2 supplies the keys
							// MySimpleArrayAdapter3 uses to render each row, and the clicked index
							// is mapped back through items to choose the action, so row 0 is
							// "ShareThisApp" and row 3 is "About us".
							final CharSequence[] items = {"ShareThisApp","Setting","MoreApps","About us"};
							final String[] items2 = {"2","3","4","5"};
							ListAdapter sign_adapter= new MySimpleArrayAdapter3(v.getContext(), android.R.layout.simple_list_item_1 , items2);
															
							AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
							builder.setTitle("Select to do");
							// Picks the action by comparing the label at the clicked index against
							// each branch's string; an index whose label matches no branch does
							// nothing.
							builder.setAdapter(sign_adapter, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int item) {

								if (TextUtils.equals("DownloadAudio",items[item])){

								}
								else if (TextUtils.equals("MyanEng",items[item])){
									PO_Utilities myPref = new PO_Utilities();
									if ((TextUtils.equals(myPref.getPreferenceValue(getApplicationContext(),"ShowTran"),"Hide"))==false && (TextUtils.equals(myPref.getPreferenceValue(getApplicationContext(),"ShowTran"),""))==false && (TextUtils.equals(myPref.getPreferenceValue(getApplicationContext(),"ShowTran"),null) ==false) ){
										myPref.storePreferenceKeyValue(getApplicationContext(), "ShowTran", "Hide");
										Toast.makeText(getApplicationContext(),"Hide Translation!", Toast.LENGTH_SHORT).show();
									}
									else{
										myPref.storePreferenceKeyValue(getApplicationContext(), "ShowTran", "Show");
										Toast.makeText(getApplicationContext(),"Show Translation!",Toast.LENGTH_SHORT).show();
										}
							    	}
								else if (TextUtils.equals("ChangeFont",items[item])){
									final CharSequence[] myitems = {"Text Size 14","Text Size 18","Text Size 22"};
									int selcted = 1;
									final String[] items2 = {"Text Size 14","Text Size 18","Text Size 22"};
									ListAdapter mysign_adapter = new ArrayAdapter(v.getContext(), android.R.layout.simple_list_item_single_choice, items2);
																
									AlertDialog.Builder mybuilder = new AlertDialog.Builder(v.getContext());
									TextView mytitletext = new TextView(v.getContext());
									mytitletext.setText("Font Size");
									mytitletext.setBackgroundColor(Color.DKGRAY);
									mytitletext.setPadding(10,10,10,10);
									mytitletext.setGravity(Gravity.CENTER);
									mytitletext.setTextColor(Color.WHITE);
									mytitletext.setTextSize(20);
									
									PO_Utilities myPref = new PO_Utilities();
									if ((TextUtils.equals(myPref.getPreferenceValue(v.getContext(),"TextSize"),"")==false)){
										int textSizeValue = Integer.valueOf(myPref.getPreferenceValue(v.getContext(),"TextSize"));
										switch(textSizeValue){
										case 14: textSizeValue=0;
												break;
										case 18: textSizeValue=1;
												break;
										case 22: textSizeValue=2;
												break;
										}
										selcted = textSizeValue;
									}
									else{
										selcted = 0;
									}
										
									mybuilder.setCustomTitle(mytitletext);
									mybuilder.setSingleChoiceItems(mysign_adapter, selcted, new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int item) {
										    }
										    }).create().show();
										
										
									}
									else if (TextUtils.equals("Setting",items[item])){
										Intent intent = new Intent();
										intent.setClass(getApplicationContext(), Setting.class);
				     					startActivity(intent);
									}
                                    else if (TextUtils.equals("View By",items[item])){
                                        final CharSequence[] myitems = {"Myanmar","English","Myanmar => English", "English => Myanmar"};
                                        int selcted = 1;
                                        final String[] items2 = {"Myanmar","English","Myanmar => English", "English => Myanmar"};
                                        ListAdapter mysign_adapter = new ArrayAdapter(v.getContext(), android.R.layout.simple_list_item_single_choice, items2);

                                        AlertDialog.Builder mybuilder = new AlertDialog.Builder(v.getContext());
                                        TextView mytitletext = new TextView(v.getContext());
                                        mytitletext.setText("View By");
                                        mytitletext.setBackgroundColor(Color.DKGRAY);
                                        mytitletext.setPadding(10,10,10,10);
                                        mytitletext.setGravity(Gravity.CENTER);
                                        mytitletext.setTextColor(Color.WHITE);
                                        mytitletext.setTextSize(20);

                                        PO_Utilities myPref = new PO_Utilities();
                                        if ((TextUtils.equals(myPref.getPreferenceValue(v.getContext(),"VIEW"),"")==false) && (TextUtils.equals(myPref.getPreferenceValue(v.getContext(),"VIEW"),"MM")==false)){
                                            int textSizeValue = 0;

                                            if (TextUtils.equals(myPref.getPreferenceValue(v.getContext(), "VIEW"), "ENG")){
                                                textSizeValue = 1;
                                            } else if (TextUtils.equals(myPref.getPreferenceValue(v.getContext(), "VIEW"), "MMENG")){
                                                textSizeValue = 2;
                                            } else if (TextUtils.equals(myPref.getPreferenceValue(v.getContext(), "VIEW"), "ENGMM")){
                                                textSizeValue = 3;
                                            }

                                            selcted = textSizeValue;
                                        }
                                        else{
                                            selcted = 0;
                                        }

                                        mybuilder.setCustomTitle(mytitletext);
                                        mybuilder.setSingleChoiceItems(mysign_adapter, selcted, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int item) {
                                                lv = (ListView) findViewById(R.id.listView);
                                                lv.setVerticalFadingEdgeEnabled(true);
                                                lv.setBackgroundColor(Color.parseColor("#fbf0d9"));


                                                MyanmarEnglishCustomListAdapter adapter = new MyanmarEnglishCustomListAdapter((Context)(v.getContext()));
                                                lv.setAdapter(adapter);
                                            }
                                        }).create().show();


                                    }
									else if (TextUtils.equals("Info!",items[item])){
										Intent intent = new Intent();
										intent.setClass(v.getContext(),InformationForm.class);
										startActivity(intent);
									}
									else if (TextUtils.equals("MoreApps",items[item])){
										
										Intent intent = new Intent();
										intent.setClass(v.getContext(),AdvertiseActivity.class);
										startActivity(intent);

								   }
									else if (TextUtils.equals("ShareThisApp",items[item])){
										// Sends a plain-text store listing address built from this
										// app's package name, so the link follows whatever package
										// the app is installed under.
										Intent sendIntent = new Intent();
										sendIntent.setAction(Intent.ACTION_SEND);
										sendIntent.setType("text/plain");
										sendIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=" + getPackageName());
										startActivity(Intent.createChooser(sendIntent, "Share"));
									}
									else if (TextUtils.equals("About us",items[item])){
										Intent intent = new Intent();
										intent.setClass(getApplicationContext(),AboutUs.class);
										startActivity(intent);
									}
							}
							
								
					  });
											
							// The dialog is built and shown on every click, so each press gets
							// fresh adapter rows.
							AlertDialog alert = builder.create();
							alert.show();	
				}
				});
		
			// Created fresh on each onCreate, so a recreated activity never keeps rows from an
			// earlier instance.
			ShopNames = new ArrayList<String>();
			ShopPhones = new ArrayList<String>();
			ShopEmails = new ArrayList<String>();
			ShopWebsites = new ArrayList<String>();
			ShopGeoLocations = new ArrayList<String>();
			ItemNames = new ArrayList<String>();
			ItemPrices = new ArrayList<String>();
			ItemDescriptions = new ArrayList<String>();
			
			try{
				DataBaseHelper2 myDbHelp = new DataBaseHelper2(this, this.getResources().getString(R.string.db_souvenir) + ".dat");
			}
			catch(SQLException Ex){
				throw Ex;
			}
		  
			SQLiteDatabase myDataBaseObj = null;
			
			try{
				// Any SQLException from the helper is thrown on to the caller, so a missing or
				// unreadable database stops onCreate.
				DataBaseHelper2 myDbHelp = new DataBaseHelper2(this, this.getResources().getString(R.string.db_souvenir) + ".dat");
				myDataBaseObj = myDbHelp.OpenMyReadableDatabase();
			}
			catch(SQLException Ex){
				throw Ex;
			}
			
			// Joins each souvenir category row to its shop and its item, keeping only rows whose
			// shop Flag is '1'; the result's column order follows the tables' column order,
			// because of the select *.
			String query = "select * from tbl_Category_Souvenir Join tbl_Shop On tbl_Shop.SerialNo = tbl_Category_Souvenir.ShopID Join tbl_Items On tbl_Items.SerialNo = tbl_Category_Souvenir.ItemID Where tbl_Shop.Flag = '1'";
			Cursor myCursor = myDataBaseObj.rawQuery(query, null);
			
			
			// Columns are read by position in the joined result: 3 to 7 are shop name, phone,
			// email, website and location, and 14 to 16 are item name, price and description, so
			// any change to a table's columns shifts these indexes.
			while(myCursor.moveToNext()){
				ShopNames.add(myCursor.getString(3));
				ShopPhones.add(myCursor.getString(4));
				ShopEmails.add(myCursor.getString(5));
				ShopWebsites.add(myCursor.getString(6));
				ShopGeoLocations.add(myCursor.getString(7));
				ItemNames.add(myCursor.getString(14));
				ItemPrices.add(myCursor.getString(15));
				ItemDescriptions.add(myCursor.getString(16));
		    }	
			// The cursor is closed before the database, and both are closed once the lists hold
			// copies of every value.
			myCursor.close();
			myDataBaseObj.close();
			
			 // Looked up only after setContentView, since the ListView comes from that layout.
			 lv = (ListView) findViewById(R.id.listView);
			 lv.setVerticalFadingEdgeEnabled(true);
			 lv.setBackgroundColor(Color.parseColor("#fbf0d9"));
			 
			 PO_Utilities myPref = new PO_Utilities();
			 // Stores "MMENG" as the VIEW preference on every start, so the view mode is reset
			 // each time the screen opens.
			 myPref.storePreferenceKeyValue(this, "VIEW", "MMENG");
			 // Passing the activity picks the SouvenirActivity constructor, the more specific
			 // overload, which skips the TextSize lookup, so titleTsize and bodyTsize stay 14.
			 MyanmarEnglishCustomListAdapter adapter = new MyanmarEnglishCustomListAdapter(this);
			 lv.setAdapter(adapter);  
			 // Any row tap opens the same map screen with no extras, whatever the position; an
			 // exception from starting it is caught and ignored.
			 lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(final AdapterView<?> parent,final View view, final int position, final long id) {
					  
						 					
							try{
									Intent intent = new Intent();
									intent.setClass(parent.getContext(), GoogleMapActivity2.class);
									startActivity(intent);
								
									
								}
								catch(Exception e){
									
								}	
				 }
		       });
			 }
		
		  /**
		   * Keeps the nine child views of a row so a recycled row doesn't repeat findViewById; it
		   * is stored as the row view's tag.
		   */
		  private static class ViewHolder {
			   ImageButton myImage;
			   TextView tv_ItemName;
			   TextView tv_ShopName;
			   TextView tv_PhoneNo;
			   TextView tv_Price;
			   ImageButton ib_Phone;
			   ImageButton ib_Email;
			   ImageButton ib_Website;
			   ImageButton ib_Geo;
		  }
	      
		  /**
		   * Saves the ID together with the current versionCode, so getRegistrationId can later
		   * reject an ID saved by another version.
		   */
		  private void storeRegistrationId(Context context, String regId) {  
			  
			   final SharedPreferences prefs = getSharedPreferences(SouvenirActivity.class.getSimpleName(),Context.MODE_PRIVATE);  
			   int appVersion = getAppVersion(context);  
			   SharedPreferences.Editor editor = prefs.edit(); 
			   editor.putString(REG_ID, regId);  
			   editor.putInt(APP_VERSION, appVersion);  
			   editor.commit();  
		  }
		  
		  
		  /**
		   * Stores the second ID under the literal key "REG_ID2" with no version, so
		   * getRegistrationId2 never expires it.
		   */
		  private void storeRegistrationId2(Context context, String regId2) {  
			  
			  final SharedPreferences prefs = getSharedPreferences(SouvenirActivity.class.getSimpleName(),Context.MODE_PRIVATE);  
			  SharedPreferences.Editor editor = prefs.edit(); 
			  editor.putString("REG_ID2", regId2);  
			  editor.commit();  
		  }
		  
          /**
           * Returns "" when nothing is stored under REG_ID, or when the version stored with it
           * differs from the running versionCode; otherwise it returns the stored ID.
           */
          private String getRegistrationId(Context context) {  
			  final SharedPreferences prefs = getSharedPreferences(SouvenirActivity.class.getSimpleName(),Context.MODE_PRIVATE);
			  
			  String registrationId = prefs.getString(REG_ID, "");  
			  if (registrationId.isEmpty()) {  
				return "";
				   
			  }  
			  // A stored ID from a different app version counts as missing.
			  
			  int registeredVersion = prefs.getInt(APP_VERSION, Integer.MIN_VALUE);  
			  int currentVersion = getAppVersion(context);  
			  // If no version was ever stored, the Integer.MIN_VALUE default is compared, which
			  // won't equal the running versionCode, so the ID is treated as missing; for example,
			  // stored version 3 with running version 4 also gives "".
			  if (registeredVersion != currentVersion) {
				  return "";
			  }  
				return registrationId;    
		 }
          
          /**
           * Returns the stored second ID, or "" when none is stored; unlike getRegistrationId it
           * does not compare versions.
           */
          private String getRegistrationId2(Context context) {  
			  final SharedPreferences prefs = getSharedPreferences(SouvenirActivity.class.getSimpleName(),Context.MODE_PRIVATE);
			  
			  String registrationId2 = prefs.getString("REG_ID2", "");  
			  if (registrationId2.isEmpty()) {  
				return "";  
			  }  
				 return registrationId2;    
		 }
		  
		  /**
		   * Reads the versionCode from the package manager for the context's own package.
		   */
		  private static int getAppVersion(Context context) {
			  try{
				  
				  PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				  return packageInfo.versionCode;
			  }
			  catch(PackageManager.NameNotFoundException e) {
				   	Log.d("RegisterActivity", "I never expected this! Going down, going down!" + e);
				   // The package looked up is the running app's own, so a NameNotFoundException is
				   // wrapped in an unchecked RuntimeException instead of being handled.
				   throw new RuntimeException(e); 
			  }
		 }
		  
		  
		  /**
		   * Inner (non-static) class, so it reads the activity's parallel lists, width,
		   * DownloadUrl and typeFace directly; each row shows one joined item/shop record.
		   */
		  class MyanmarEnglishCustomListAdapter extends BaseAdapter {
				/**
				 * Defaults used when a constructor doesn't set them; the Context constructor
				 * replaces them from the TextSize preference.
				 */
				int titleTsize = 14, bodyTsize = 14;
				PO_Utilities textSizeObj = new PO_Utilities();
		        private Context myContext;
		    	private LayoutInflater inflate = null;
		    
                /**
                 * Does not set inflate; getView gets its own inflater from myContext, so rows
                 * still build.
                 */
                public MyanmarEnglishCustomListAdapter(Context context){
		    		myContext = context;
		    		try{
		    			// The title is two points larger than the body: a stored TextSize of "18"
		    			// gives 20 and 18; if parsing throws, for example on an empty or
		    			// non-numeric value, the sizes fall back to 16 and 14.
		    			titleTsize = Integer.parseInt(textSizeObj.getPreferenceValue(context, "TextSize")) + 2;
		    			bodyTsize = Integer.parseInt(textSizeObj.getPreferenceValue(context, "TextSize"));
		    		}
		    		catch(Exception e){
		    			titleTsize = 16;
		    			bodyTsize = 14;
		    		}
		    	}

		    /**
		     * Chosen when the argument's static type is SouvenirActivity; it leaves the text sizes
		     * at their 14/14 field defaults.
		     */
		    public MyanmarEnglishCustomListAdapter(SouvenirActivity sActivity){
                inflate = (LayoutInflater)sActivity.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
                myContext = sActivity;

            }
		    	      
		    	@Override
		    	public int getCount() {
		    		// Row count comes from ShopNames alone, relying on the parallel lists all
		    		// having the same length.
		    		return ShopNames.size(); 
		    	}

		    	@Override
		    	public Object getItem(int position) {
		    		// Returns the position itself rather than a record; callers that need data
		    		// read the parallel lists by position.
		    		return position;
		    	}
		    	
		    	@Override
		    	public long getItemId(int position) {
		    		return position;
		    	}
		    	
		    	public ImageLoader_My imageLoaderMy;
		    			   
		    	@Override
		    	public View getView(final int position, View convertView, ViewGroup parent) { 
					ViewHolder holder;
					// A new row is inflated only when there is no view to recycle; otherwise the
					// cached ViewHolder is taken from the tag.
					if(convertView == null){
						LayoutInflater vi = (LayoutInflater)myContext.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
						convertView = vi.inflate(R.layout.souvenir_list_item, parent, false);
						holder = new ViewHolder();
						holder.myImage = (ImageButton) convertView.findViewById(R.id.myImage);
						holder.tv_ItemName = (TextView) convertView.findViewById(R.id.tv_ItemName);
						holder.tv_ShopName = (TextView) convertView.findViewById(R.id.tv_ShopName);
						holder.tv_PhoneNo = (TextView) convertView.findViewById(R.id.tv_PhoneNo);
						holder.tv_Price = (TextView) convertView.findViewById(R.id.tv_Price);
						holder.ib_Phone = (ImageButton) convertView.findViewById(R.id.ib_Phone);
						holder.ib_Email = (ImageButton) convertView.findViewById(R.id.ib_Email);
						holder.ib_Website = (ImageButton) convertView.findViewById(R.id.ib_Website);
						holder.ib_Geo = (ImageButton) convertView.findViewById(R.id.ib_GeoLocation);
						convertView.setTag(holder);
					} else {
						holder = (ViewHolder)convertView.getTag();
					}
					
					
                    LinearLayout.LayoutParams myParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			        // The picture is a square one third of the screen width; on a 1080-pixel-wide
			        // screen it is 360 by 360.
			        myParams.width = width / 3;
			        myParams.height = width / 3;
                    holder.myImage.setLayoutParams(myParams);
				    // Packs the one-based row number, description and name with "|" between them,
				    // so position 0 gives "1|<description>|<name>"; the image screen receives this
				    // string as the ItemData extra.
				    holder.myImage.setTag(String.valueOf(position + 1) + "|" + ItemDescriptions.get(position) + "|" + ItemNames.get(position));
					holder.myImage.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Intent i = new Intent(getApplicationContext(),ImageActivity.class);
							i.putExtra("ItemData", (String) v.getTag().toString());
							startActivity(i);
						}
					});

					// The phone number rides on the button's tag so the click handler, and the
					// dialog built inside it, can read it when clicked.
					holder.ib_Phone.setTag(ShopPhones.get(position));
					holder.ib_Phone.setOnClickListener(new View.OnClickListener() {
				    public void onClick(final View v) {
					    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			             public void onClick(DialogInterface dialog, int which) {
				         switch (which){
					     // Only the positive button acts; the negative button falls through the
					     // switch and the dialog simply closes.
					     case DialogInterface.BUTTON_POSITIVE:
					    	 try{
								    String uri = "tel:" + v.getTag().toString();
								                	   
								    // ACTION_CALL dials directly and needs the call-phone
								    // permission; if starting it throws, the catch shows "Call
								    // Error!" instead.
								    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(uri));
								    startActivity(intent);
							   }
							   catch(Exception e){
									 Toast.makeText(getApplicationContext(),"Call Error!", Toast.LENGTH_LONG).show();
							   }

					           break;
				          }
			             }
			          };
			          
                       // The dialog is shown with a placeholder message first, because the
                       // android.R.id.message view can only be looked up once the dialog has been
                       // shown.
                       AlertDialog dialog= new AlertDialog.Builder(myContext).
                              setTitle("Info!").
                              setIcon(R.drawable.main_bullet_red).
                               setMessage("Hello world").
                               setPositiveButton("Yes!", dialogClickListener).
                               setNegativeButton("No!", dialogClickListener).
                               show(); 

                            // Replaces the placeholder with the localized text around the phone
                            // number, using the custom font at size 15.
                            TextView messageText = (TextView)dialog.findViewById(android.R.id.message);
                            messageText.setText(getResources().getString(R.string.PhoneMessage_1) + " " + v.getTag().toString() + " " + getResources().getString(R.string.PhoneMessage_2));
                            messageText.setTextSize(15);
                            Typeface myface = Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF");
                            messageText.setTypeface(myface); 
                            dialog.show();
			          
				    	}
					});
					
					holder.ib_Email.setTag(ShopEmails.get(position));
								
					holder.ib_Email.setOnClickListener(new View.OnClickListener() {
							public void onClick(final View v) {
							    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
					                public void onClick(DialogInterface dialog, int which) {
					                    switch (which){
						                   case DialogInterface.BUTTON_POSITIVE:
						                	   try{
								                  		// Builds a mailto: URI from the shop email in the
								                  		// tag, with a fixed subject and an empty body; a
								                  		// failure to start it shows "Email Error!".
								                  		Intent mail = new Intent(Intent.ACTION_SENDTO);
					                                    mail.setType("text/plain");
					    	                      		mail.putExtra(Intent.EXTRA_SUBJECT, "Enquiry! via Guide To Shwedagon App.");
					    	                      		mail.putExtra(Intent.EXTRA_TEXT, "");
					    	                      		mail.setData(Uri.parse("mailto:" + v.getTag().toString()));
					    	                      		mail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					    	   							startActivity(mail);
						                	   }
						                	   catch(Exception e){
						                 		  Toast.makeText(getApplicationContext(),"Email Error!", Toast.LENGTH_LONG).show();
						                 	   }
						                       break;
					                   }
					                }
					            };
					            
	                          AlertDialog dialog= new AlertDialog.Builder(myContext).
	                                  setTitle("Info!").
	                                  setIcon(R.drawable.main_bullet_red).
	                                   setMessage("Hello world").
	                                   setPositiveButton("Yes!", dialogClickListener).
	                                   setNegativeButton("No!", dialogClickListener).
	                                   show(); 

	                                TextView messageText = (TextView)dialog.findViewById(android.R.id.message);
	                                messageText.setText(getResources().getString(R.string.EmailMessage_1) + " " + v.getTag().toString() + " " + getResources().getString(R.string.EmailMessage_2));
	                                messageText.setTextSize(15);
	                                Typeface myface = Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF");
	                                messageText.setTypeface(myface);
	                                dialog.show();
					    	}
					});
					
					holder.ib_Website.setTag(ShopWebsites.get(position));
					holder.ib_Website.setOnClickListener(new View.OnClickListener() {
						public void onClick(final View v) {
						    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
				                public void onClick(DialogInterface dialog, int which) {
				                    switch (which){
					                   case DialogInterface.BUTTON_POSITIVE:
					                	   try{
								                  Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + (String) v.getTag().toString()));
								                  startActivity(intent); 
								               }
								               catch(Exception e){
								                	 Toast.makeText(getApplicationContext(),"Website Error!", Toast.LENGTH_LONG).show();
								               }
					                       break;
				                   }
				                }
				            };
				            
                            AlertDialog dialog= new AlertDialog.Builder(myContext).
                                    setTitle("Info!").
                                    setIcon(R.drawable.main_bullet_red).
                                    setMessage("Hello world").
                                    setPositiveButton("Yes!", dialogClickListener).
                                   setNegativeButton("No!", dialogClickListener).
                                    show();

                                    TextView messageText = (TextView)dialog.findViewById(android.R.id.message);
                                    messageText.setText(getResources().getString(R.string.WebsiteMessage_1) + " " + v.getTag().toString() + " " + getResources().getString(R.string.WebsiteMessage_2));
                                    messageText.setTextSize(15);
                                    Typeface myface = Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF");
                                    messageText.setTypeface(myface);
                                    dialog.show();

						    	}
							});
							
							holder.ib_Geo.setTag(ShopGeoLocations.get(position));
							holder.ib_Geo.setOnClickListener(new View.OnClickListener() {
								public void onClick(final View v) {
								    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
						                public void onClick(DialogInterface dialog, int which) {
						                    switch (which){
							                   case DialogInterface.BUTTON_POSITIVE:
							                	   try{
										               // Passes the stored location string unchanged as the
										               // "Geolocation" extra; the map screen must parse
										               // whatever format the database holds.
										               Intent intent = new Intent(getApplicationContext(),GoogleMapActivity6.class);
										               intent.putExtra("Geolocation",v.getTag().toString());
										               startActivity(intent);
										    	    }
										    	    catch(Exception e){
										    	      Toast.makeText(getApplicationContext(),"Geo Location Error!", Toast.LENGTH_LONG).show();
										    	    }
							                       break;
						                   }
						                }
						            };
						            
                                        AlertDialog dialog= new AlertDialog.Builder(myContext).
                                                setTitle("Info!").
                                                setIcon(R.drawable.main_bullet_red).
                                                setMessage("Hello world").
                                                setPositiveButton("Yes!", dialogClickListener).
                                                setNegativeButton("No!", dialogClickListener).
                                                show();

                                                  TextView messageText = (TextView)dialog.findViewById(android.R.id.message);
                                                  messageText.setText(getResources().getString(R.string.GeoMessage_1) + " " + v.getTag().toString() + " " + getResources().getString(R.string.GeoMessage_2));
                                                  messageText.setTextSize(15);
                                                  Typeface myface = Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF");
                                                  messageText.setTypeface(myface);
                                                  dialog.show();


								    	}
									});
					
					// The item-name view shows the description column, not ItemNames; ItemNames is
					// used only inside the picture's tag.
					holder.tv_ItemName.setText(ItemDescriptions.get(position));
					holder.tv_ItemName.setTypeface(typeFace);

					holder.tv_ShopName.setText(ShopNames.get(position));
					holder.tv_ShopName.setTypeface(typeFace);

					holder.tv_PhoneNo.setText(ShopPhones.get(position));
					holder.tv_PhoneNo.setTypeface(typeFace);

					// The price is shown as stored with " K" appended, so "5000" displays as "5000
					// K".
					holder.tv_Price.setText(ItemPrices.get(position) + " K");
					holder.tv_Price.setTypeface(typeFace);

                    // An empty contact value hides its button; each branch sets visibility
                    // explicitly because a recycled row may still have the other state from its
                    // previous position.
                    if (TextUtils.equals(ShopPhones.get(position), "")){
                        holder.ib_Phone.setVisibility(View.GONE);
                    }
                    else{
                        holder.ib_Phone.setVisibility(View.VISIBLE);
                    }

                    if (TextUtils.equals(ShopEmails.get(position), "")){
                        holder.ib_Email.setVisibility(View.GONE);
                    }
                    else{
                        holder.ib_Email.setVisibility(View.VISIBLE);
                    }

                    if (TextUtils.equals(ShopWebsites.get(position), "")){
                        holder.ib_Website.setVisibility(View.GONE);
                    }
                    else{
                        holder.ib_Website.setVisibility(View.VISIBLE);
                    }

                    if (TextUtils.equals(ShopGeoLocations.get(position), "")){
                        holder.ib_Geo.setVisibility(View.GONE);
                    }
                    else{
                        holder.ib_Geo.setVisibility(View.VISIBLE);
                    }


				    // Starts a new download task on every bind, including when a recycled row is
				    // rebound.
				    if (holder.myImage != null){
					    String urlTest = DownloadUrl;
					    ImageDownloader task = new ImageDownloader(holder.myImage);
					    // Picture files are numbered from one, so position 0 loads "pic_1.jpg"
					    // from DownloadUrl.
					    task.execute(urlTest + "pic_" + String.valueOf(position + 1) + ".jpg");
				    }
                    return convertView;
                }
		  }
		   
		   /**
		    * Downloads one picture off the main thread and puts it into the ImageView it was
		    * created with.
		    */
		   class ImageDownloader extends AsyncTask<String, Void, Bitmap> {
			   ImageView bmImage;
	
			   public ImageDownloader(ImageView bmImage) {
			       this.bmImage = bmImage;
			   }
	
			   /**
			    * Runs on a background thread: opens the URL, decodes the stream, then scales the
			    * bitmap; any exception is logged and ends the work.
			    */
			   protected Bitmap doInBackground(String... urls) {
				   String urldisplay = urls[0];
				   Bitmap mIcon11 = null;
				   try {
						InputStream in = new URL(urldisplay).openStream();
						mIcon11 = BitmapFactory.decodeStream(in);
						in.close();
						// Scales to a fixed 350 by 350 whatever the source's aspect ratio, with
						// filtering off.
						mIcon11 = Bitmap.createScaledBitmap(mIcon11, 350, 350, false);
						ByteArrayOutputStream stream = new ByteArrayOutputStream();
						mIcon11.compress(Bitmap.CompressFormat.JPEG, 100, stream);
				   } catch (Exception e) {
						Log.e("Error", e.getMessage());
				   }
				   // Returns null if the download or decode fails before the bitmap is assigned;
				   // if scaling fails, the unscaled bitmap is returned instead.
				   return mIcon11;
			   }
	
			   /**
			    * Runs on the main thread, so the view can be updated here; a null result clears
			    * the image.
			    */
			   protected void onPostExecute(Bitmap result) {
					bmImage.setImageBitmap(result);
			   }
		    }
		   
		   /**
		    * Renders the menu rows from key strings instead of the labels themselves, showing two
		    * resource-backed lines per row in the custom font.
		    */
		   class MySimpleArrayAdapter3 extends ArrayAdapter<String> {
				  private final Context context;
				  private final String[] values;
				

				  public MySimpleArrayAdapter3(Context context,int textViewResourceId, String[] values1) {
                      // The base class gets -1 as its layout because getView is overridden and
                      // inflates its own layout, so ArrayAdapter's default row view is never
                      // built.
                      super(context, -1, values1);
					  this.context = context;
					  this.values = values1;
					  
					   }

				  @Override
				  public View getView(int position, View convertView, ViewGroup parent) {
					  
					  // A new row is inflated on every call and convertView is not reused; this is
					  // affordable only because the menu has four rows.
					  LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					      View rowView = inflater.inflate(R.layout.mytesting3, parent, false);
					          
					      TextView txtTitle = (TextView) rowView.findViewById(R.id.mytitle);
					      TextView txtTitle2 = (TextView) rowView.findViewById(R.id.mytitle2);
					     
					      // Keys "2" and "3" leave both text views with whatever the mytesting3
					      // layout provides, while "4" and "5" fill them from the to_do string
					      // resources.
					      if (TextUtils.equals(values[position],"2") || TextUtils.equals(values[position],"3")){

					      }
					      else if (TextUtils.equals(values[position],"4")){
					    	  txtTitle.setText(getResources().getString(R.string.to_do_5));
					    	  txtTitle2.setText(getResources().getString(R.string.to_do_m_6));  
					      }
					      else if (TextUtils.equals(values[position],"5")){
					    	  txtTitle.setText(getResources().getString(R.string.to_do_6));
					    	  txtTitle2.setText(getResources().getString(R.string.to_do_m_7)); 
					      }
					   
					      // The font asset is loaded again for every row instead of using the
					      // shared typeFace field.
					      Typeface externTypeFace   = Typeface.createFromAsset(getAssets(),
					    		  "ZAWGYI-ONE-20051130.TTF");

					      txtTitle.setTypeface(externTypeFace);
					      txtTitle.setTextSize(16);
					      txtTitle2.setTypeface(externTypeFace);
					      txtTitle2.setTextSize(12);

					    
					      return rowView;
					}
			   }
	
}
