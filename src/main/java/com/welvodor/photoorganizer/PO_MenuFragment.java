/*
 * Builds a menu screen of square image tiles inside onCreateView and sends each tap to another
 * activity or to a chooser dialog, picking the action by a substring of the tile's tag. The tile
 * drawables come from one of two string arrays, chosen by MyAudio.cLanguage, and each tile is
 * placed into one of thirty numbered containers in the inflated layout. The search choices query
 * the SQLite database through DataBaseHelper3 and pass a finished SQL string to
 * PO_ListItemActivity in the "SearchSql" extra. The inner ArrayAdapter classes draw the dialog
 * rows with the shared typeFace field, so onCreateView has to assign that field before any chooser
 * is shown. A tap on the gallery tile first checks READ_EXTERNAL_STORAGE, and
 * onRequestPermissionsResult carries on to goToPhotoGalleryList once the permission is granted.
 */
package com.welvodor.photoorganizer;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

/**
 * Most widget fields below are written again on every pass of the tile loop in onCreateView. After
 * the view is built they refer to the last tile's widgets, not to one widget per tile.
 */
public class PO_MenuFragment extends Fragment{

	
	/**
	 * Static, so it is shared by every instance of this fragment. In this class it is only ever
	 * set to true, when the "FULL_VERSION_ACCESS" argument equals "GRANT", and it is never set
	 * back to false.
	 */
	static boolean tempStatus;
	
	String BeginStr = "<![CDATA[";
	
	private LinearLayout myLInearLayout;
	private LinearLayout FirstLInearLayout,QuestionTagLInearLayout,AnswerLInearLayout,LanguageHelpLInearLayout;
	private TextView MainTitle;
	private ImageView myImage;
	private TextView QuestionTag, AnswerTextView_1, QuestionTitle_1, QuestionTitle_2, QuestionTitle_3;
	private TextView LanguageDes;
	private ImageView LanguageImage;
	private Button valueB;
	private TextView firstValue;
	private TextView secondValue;
	private TextViewEx firstValueEx;
	/**
	 * Static HTML source read by setColor. It starts empty and is not assigned anywhere in this
	 * class.
	 */
	static String stringValue = "";
	static int unit_section_resID = 0;
	String[] tempArr;
	
	static boolean isLongPressed  = false;
	
	/**
	 * Static handle, assigned on every onCreateView. It opens the private preferences file named
	 * after ListItemActivity's simple class name, so it reads the same file as any code that opens
	 * that name.
	 */
	static SharedPreferences prefs2;
	/**
	 * Null until onCreateView copies MyAudio.ZawGyiFont into it. Every inner adapter reads this
	 * field each time it draws a row.
	 */
	Typeface typeFace =null;
	
	
	 
	 /**
	  * Holds the EditText of the latitude/longitude dialog, and the dialog's OK listener reads it
	  * from here. Each time that dialog opens, the field is pointed at the new dialog's EditText.
	  */
	 EditText txtUrl;
	 
	
	
	/**
	 * Display width in pixels, filled in by onCreateView. Each tile side is derived from it as
	 * (width - 100) / 2.
	 */
	int width = 0;


	
	/**
	 * The Fragment framework re-creates fragments through a public no-argument constructor, so
	 * setup belongs in the Bundle from getArguments and in onCreateView.
	 */
	public PO_MenuFragment()
    {   

    }
    
    /**
     * Builds the whole menu in code on top of the inflated menu_fragment layout: an opening image,
     * one tile per entry of tempArr, then a closing image. All click behaviour is attached here.
     * The method reads the "FULL_VERSION_ACCESS" argument, so the fragment must be created with an
     * arguments Bundle.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
 
    	// TextUtils.equals accepts null, so a null or any non-"English" language value falls
    	// through to the menu_picture_mm array. Entries in both arrays are drawable names, looked
    	// up by name further down.
    	if(TextUtils.equals(MyAudio.cLanguage, "English")){
        	tempArr = getResources().getStringArray(R.array.menu_picture);
        }else{
        	tempArr = getResources().getStringArray(R.array.menu_picture_mm);
        }
    	
    	
    	// This array is indexed with the same i as tempArr. It must have at least as many entries
    	// as tempArr, or tempArr2[i] throws ArrayIndexOutOfBoundsException inside the loop.
    	String[] tempArr2 = getResources().getStringArray(R.array.menu_explanation_text);
    	
    	
    	//Calculate Width
    	WindowManager wm = (WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE);
    	// The width comes from the display metrics, because the view has not been measured yet at
    	// this point.
    	DisplayMetrics metrics = new DisplayMetrics();
    	wm.getDefaultDisplay().getMetrics(metrics);
    	width = metrics.widthPixels; 
    	
    	
    	//SharePreferences
    	prefs2 = getActivity().getSharedPreferences(ListItemActivity.class.getSimpleName(), Context.MODE_PRIVATE);
    	
    	// Inflated with a null parent, so the root's XML layout params are not resolved against
    	// the container. The fragment manager attaches the returned view itself.
    	View view = inflater.inflate(R.layout.menu_fragment, null);
    	
    	// Must come before any adapter is built, because every adapter's getView reads typeFace.
    	typeFace=MyAudio.ZawGyiFont;
    	
    	
    	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams (LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT); 
    	LinearLayout layout_MainLayout = (LinearLayout) view.findViewById(R.id.MainlinearLayout1);
    	
    	CheckPaidStatus cStatus = new CheckPaidStatus();
    	
    	TextUtils.equals(cStatus.getPaidState(getActivity()), "Status_OK");
    	
        MainTitle = new TextView(getActivity());
        MainTitle.setText("info");
		MainTitle.setId(2345);
		MainTitle.setLayoutParams(params);
		MainTitle.setGravity(Gravity.CENTER_HORIZONTAL);
    	
        TextView MainTitle2 = new TextView(getActivity());
        MainTitle2.setText("info");
		MainTitle2.setId(2345);
		MainTitle2.setLayoutParams(params);	
		MainTitle2.setGravity(Gravity.CENTER_HORIZONTAL);
		MainTitle.setTypeface(typeFace);
		MainTitle2.setTypeface(typeFace);
		
		// This local shadows the myImage field, and the tile loop later reuses it. Because this
		// opening image has already been added to MainlinearLayout1, reassigning the name does not
		// detach it.
		ImageView myImage = new ImageView(this.getActivity().getApplicationContext());
   	 	LinearLayout.LayoutParams mainImageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        mainImageParams.gravity = Gravity.CENTER_HORIZONTAL;
        myImage.setLayoutParams(mainImageParams);  
   		
   		int tmID = R.drawable.open_b;
   		
   	  myImage.setImageResource(tmID);
   	  layout_MainLayout.addView(myImage);
   	  
   	// getArguments returns null when no Bundle was supplied, so calling getString on it would
   	// throw NullPointerException.
   	String paid_status = getArguments().getString("FULL_VERSION_ACCESS");
 	
 	// Any other value, including a missing key, leaves tempStatus as an earlier instance left it.
 	if(TextUtils.equals(paid_status, "GRANT")){
 		tempStatus = true;
 	}
 	
 	 // One-based slot counter that picks which of the thirty VoclinearLayout containers receives
 	 // the current tile. A 31st tile would match no branch of the chain below, so it is built but
 	 // never added.
 	 int id_imgview = 1;
     
    //Big Layer Button
    for(int i = 0 ; i < tempArr.length ;i++){
   	 
    	 // The field is reassigned on every pass. Each wrapper exists only through the container
    	 // it is added to at the end of the pass.
    	 FirstLInearLayout = new LinearLayout(getActivity());
      	 FirstLInearLayout.setOrientation(LinearLayout.VERTICAL);
      	 LinearLayout.LayoutParams firstParams = new LinearLayout.LayoutParams (LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT); 
      	 FirstLInearLayout.setLayoutParams(firstParams);
      	 
   	  
      	 // RelativeLayout is used so the explanation text, added after the image, can sit over it
      	 // in the same square.
      	 RelativeLayout relativeLayout = new RelativeLayout(getActivity());
	   	 LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams (LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT); 
	   	 mainParams.gravity = Gravity.CENTER;
	   	//set Button Params
	   		mainParams.width= (width - 100) / 2;
	   		// Height and width use the same formula, so the tile is square. For example, a 1080 px
	   		// wide display gives (1080 - 100) / 2 = 490 px per side, leaving 100 px across a row
	   		// of two tiles.
	   		mainParams.height= (width - 100) / 2; 
	   	 
	   	 relativeLayout.setLayoutParams(mainParams);
	   	 relativeLayout.setGravity(Gravity.CENTER);
	   	 relativeLayout.setPadding(15, 15, 15, 15);
	   	 
	     // All thirty containers are looked up again on every pass. findViewById returns null for
	     // an id missing from the layout, and that only fails once the slot with that number is
	     // used.
	     LinearLayout scrolLInearLayout =  (LinearLayout) view.findViewById(R.id.VoclinearLayout1);
	     LinearLayout scrolLInearLayout2 =  (LinearLayout) view.findViewById(R.id.VoclinearLayout2);
	     LinearLayout scrolLInearLayout3 =  (LinearLayout) view.findViewById(R.id.VoclinearLayout3);
	     LinearLayout scrolLInearLayout4 =  (LinearLayout) view.findViewById(R.id.VoclinearLayout4);
	     LinearLayout scrolLInearLayout5 =  (LinearLayout) view.findViewById(R.id.VoclinearLayout5);
	     LinearLayout scrolLInearLayout6 =  (LinearLayout) view.findViewById(R.id.VoclinearLayout6);
	     LinearLayout scrolLInearLayout7 =  (LinearLayout) view.findViewById(R.id.VoclinearLayout7);
	     LinearLayout scrolLInearLayout8 =  (LinearLayout) view.findViewById(R.id.VoclinearLayout8);
	     LinearLayout scrolLInearLayout9 =  (LinearLayout) view.findViewById(R.id.VoclinearLayout9);
	     LinearLayout scrolLInearLayout10 =  (LinearLayout) view.findViewById(R.id.VoclinearLayout10);
	     LinearLayout scrolLInearLayout11 =  (LinearLayout) view.findViewById(R.id.VoclinearLayout11);
	     LinearLayout scrolLInearLayout12 =  (LinearLayout) view.findViewById(R.id.VoclinearLayout12);
	     LinearLayout scrolLInearLayout13 =  (LinearLayout) view.findViewById(R.id.VoclinearLayout13);
	     LinearLayout scrolLInearLayout14 =  (LinearLayout) view.findViewById(R.id.VoclinearLayout14);
	     LinearLayout scrolLInearLayout15 =  (LinearLayout) view.findViewById(R.id.VoclinearLayout15);
	     LinearLayout scrolLInearLayout16 =  (LinearLayout) view.findViewById(R.id.VoclinearLayout16);
	     LinearLayout scrolLInearLayout17 =  (LinearLayout) view.findViewById(R.id.VoclinearLayout17);
	     LinearLayout scrolLInearLayout18 =  (LinearLayout) view.findViewById(R.id.VoclinearLayout18);
	     LinearLayout scrolLInearLayout19 =  (LinearLayout) view.findViewById(R.id.VoclinearLayout19);
	     LinearLayout scrolLInearLayout20 =  (LinearLayout) view.findViewById(R.id.VoclinearLayout20);
	     LinearLayout scrolLInearLayout21 =  (LinearLayout) view.findViewById(R.id.VoclinearLayout21);
	     LinearLayout scrolLInearLayout22 =  (LinearLayout) view.findViewById(R.id.VoclinearLayout22);
	     LinearLayout scrolLInearLayout23 =  (LinearLayout) view.findViewById(R.id.VoclinearLayout23);
	     LinearLayout scrolLInearLayout24 =  (LinearLayout) view.findViewById(R.id.VoclinearLayout24);
	     LinearLayout scrolLInearLayout25 =  (LinearLayout) view.findViewById(R.id.VoclinearLayout25);
	     LinearLayout scrolLInearLayout26 =  (LinearLayout) view.findViewById(R.id.VoclinearLayout26);
	     LinearLayout scrolLInearLayout27 =  (LinearLayout) view.findViewById(R.id.VoclinearLayout27);
	     LinearLayout scrolLInearLayout28 =  (LinearLayout) view.findViewById(R.id.VoclinearLayout28);
	     LinearLayout scrolLInearLayout29 =  (LinearLayout) view.findViewById(R.id.VoclinearLayout29);
	     LinearLayout scrolLInearLayout30 =  (LinearLayout) view.findViewById(R.id.VoclinearLayout30);
	     
	     
		 LinearLayout.LayoutParams secondParams = new LinearLayout.LayoutParams (LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT); 
	     // An explanation text box is laid over each tile. It starts INVISIBLE and carries tag 1;
	     // nothing in this class shows it.
	     firstValue = new TextView(getActivity());
	     
	     firstValue.setText(tempArr2[i]);
	     
	     // Text ids start at 4444 and image ids at 3333, 1111 apart. For i = 0 the ids are 4444
	     // and 3333, so the two ranges stay apart for up to 1111 tiles.
	     firstValue.setId(i+4444);
	     secondParams.gravity = Gravity.CENTER;
	     firstValue.setLayoutParams(secondParams);
	     firstValue.setTextSize(12f);
	     firstValue.setPadding(20, 0, 20, 0);
	     firstValue.setTypeface(typeFace);
	     firstValue.setTag(1);
	     firstValue.setGravity(Gravity.CENTER);
	     firstValue.setVisibility(View.INVISIBLE);
	     firstValue.setBackgroundResource(R.drawable.shwe_white);
	     
        						 Resources resources = getActivity().getApplicationContext().getResources();
        					     // getIdentifier returns 0 when no drawable has that name.
        					     // setBackgroundResource(0) then clears the background, so the
        					     // tile is drawn blank instead of throwing.
        					     final int resourceId = resources.getIdentifier(tempArr[i], "drawable",getActivity().getApplicationContext().getPackageName());
        					     
        					     //Set Image
        					     myImage = new ImageView(this.getActivity().getApplicationContext());
		         				 // This assigns the local declared for the opening image, not the
		         				 // field, so the listener below works only from the View argument
		         				 // it receives.
		         				 myImage.setId(i+3333);
		         				 
		         				 LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		                         imageParams.gravity = Gravity.CENTER_HORIZONTAL;
		                         myImage.setLayoutParams(imageParams);
		                         myImage.setPadding(0, 15, 0, 15);
		                         myImage.setBackgroundResource(resourceId);
		                         // The drawable name becomes the tag. The click handler matches it
		                         // with contains(), so the name must include one of the key
		                         // strings, and the first matching branch in the chain wins.
		                         myImage.setTag(tempArr[i]);

		                         	// Dispatches on the tag text of the tapped tile. Each branch
		                         	// either starts an activity directly or opens a chooser dialog
		                         	// whose selection starts one.
		                         	myImage.setOnClickListener(new OnClickListener() {
		                         		
			 						   public void onClick(final View v) {
			 							   
			 							    // Search tile: opens a chooser whose rows are drawn by
			 							    // MySimpleArrayAdapter65 and whose chosen position is
			 							    // mapped through items.
			 							    if(v.getTag().toString().contains("photos_pressed")){
			 							    	
			 							    	// items and myValues are parallel arrays. The
			 							    	// adapter draws the label from myValues (codes "2",
			 							    	// "4" and "5" give searchby_a1, searchby_a3 and
			 							    	// searchby_a4), while onClick acts on items[item].
			 							    	// Reordering one array without the other changes
			 							    	// which action a row starts.
			 							    	CharSequence[] items = {"SearchByCate", "SearchByName", "SearchByDesc"};
			 							    	String [] myValues = new String[] { "2", "4", "5"};
			 							    	MySimpleArrayAdapter65 adapter2 = new MySimpleArrayAdapter65(getActivity(),
				    		     				         android.R.layout.simple_list_item_1, myValues);
			 							    	AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			 							        builder.setAdapter(adapter2, new DialogInterface.OnClickListener() {
			 							        		
			 								    public void onClick(DialogInterface dialog, int item) {
			 								        if (TextUtils.equals("SearchByMyCate", items[item])) {
			 								    	}else if (TextUtils.equals("SearchByCate", items[item])) {
			 								    		// Three lists filled in step with each other, so one
			 								    		// dialog position picks the same row in all three:
			 								    		// the display label (column 2 + " " + column 3),
			 								    		// column 3 alone, and column 2 alone.
			 								    		ArrayList serialNameValues = new ArrayList();
			 								    		ArrayList serialNameValues2 = new ArrayList();
			 								    		ArrayList serialNameValues3 = new ArrayList();
			 								    		
			 								    		try{
			 											   //Show Data
			 								    			 DataBaseHelper3 myDbHelper = new DataBaseHelper3(getActivity(), getResources().getStringArray(R.array.Database)[0]);
			 				      
			 											    SQLiteDatabase myDb = myDbHelper.OpenMyReadableDatabase();
			 											   
			 											    // Grouping by Col_C and Col_D gives one row per
			 											    // distinct pair. Columns are then read by position
			 											    // from select *, so the positions depend on the
			 											    // column order of the joined tables.
			 											    Cursor myCursor = myDb.rawQuery("select * from tbl_Item Join tbl_Category On tbl_Item.Col_B = tbl_Category.Col_A Group By tbl_Item.Col_C,Col_D", null);
			 											 	 										
			 											    while(myCursor.moveToNext()){
			 											    	
			 											    	//Add to ArrayList
			 											    	serialNameValues2.add(myCursor.getString(2)+" "+myCursor.getString(3));
			 											    	serialNameValues3.add(myCursor.getString(3));
			 											    	serialNameValues.add(myCursor.getString(2));
			 											    }
			 											    // The cursor, database and helper are closed before
			 											    // any dialog appears. Only the three lists survive
			 											    // into the selection handler.
			 											    myCursor.close();
			 											    myDb.close();
			 											    myDbHelper.close();
			 							    	  	 
			 							    	  	 }catch (SQLException e1) {
			 											// The SQLException is rethrown unchanged, so a query
			 											// failure still propagates out of this onClick.
			 											throw e1;
			 							    	  	 }
			 								    		// With no grouped rows, only a toast is shown and no
			 								    		// second dialog opens.
			 								    		if(serialNameValues2.size() == 0){
			 								    			Toast.makeText(v.getContext(), "Nothing Found!", Toast.LENGTH_SHORT).show();
			 								    			
			 								    		}else{
		 							    				// MySimpleArrayAdapter77 shows just the combined
		 							    				// label for each row. The other two lists are used
		 							    				// only once a row is picked.
		 							    				ArrayAdapter<String> adapter = new MySimpleArrayAdapter77(getActivity(),
		 							    				        android.R.layout.simple_list_item_1, serialNameValues2);
		 							    				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			 								    		builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
			 									  	    public void onClick(DialogInterface dialog, int item) {
			 									  	    	Intent intent = new Intent(getActivity(), PO_ListItemActivity.class);
									 									intent.putExtra("Status", "SearchByMyCate");
					    	  	        	    				// Col_C is inserted as a quoted literal with single
					    	  	        	    				// quotes doubled, so O'Brien becomes 'O''Brien'.
					    	  	        	    				// Col_D is inserted unquoted, so it is treated as a
					    	  	        	    				// number or column expression. The results are
					    	  	        	    				// ordered newest first by Col_A.
					    	  	        	    				intent.putExtra("SearchSql", "select * from tbl_Item Join tbl_Category On tbl_Item.Col_B = tbl_Category.Col_A Where tbl_Item.Col_C = '"+String.valueOf(serialNameValues.get(item)).replace("'", "''")+"' And tbl_Item.Col_D = "+serialNameValues3.get(item)+" Order By tbl_Item.Col_A DESC");
									 									startActivity(intent);
			 								    			    }
			 	 											});
		 								    	      	// The builder used here is a new local that shadows
		 								    	      	// the outer chooser's builder, so this second dialog
		 								    	      	// opens over the first.
		 								    	      	AlertDialog alert = builder.create();
		 								    	      	alert.show();
			 								    		}
			 								    		
			 								    	}else if(TextUtils.equals("SearchByNum", items[item])){
			 								    		ArrayList serialNameValues = new ArrayList();
			 								    		ArrayList serialNameValues2 = new ArrayList();
			 								    		
			 								    		try{
			 											   //Show Data
			 								    			 DataBaseHelper3 myDbHelper = new DataBaseHelper3(getActivity(), getResources().getStringArray(R.array.Database)[0]);
			 				      
			 											    SQLiteDatabase myDb = myDbHelper.OpenMyReadableDatabase();
			 											   
			 											    Cursor myCursor = myDb.rawQuery("select * from tbl_Item Join tbl_Category On tbl_Item.Col_B = tbl_Category.Col_A Group By tbl_Item.Col_C,Col_D", null);
			 											 	 										
			 											    while(myCursor.moveToNext()){
			 											    	
			 											    	//Add to ArrayList
			 											    	serialNameValues2.add(myCursor.getString(3)+" "+getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix+"searchby_num", "string", getActivity().getPackageName())));
			 											    	serialNameValues.add(myCursor.getString(3));
			 											    }
			 											    myCursor.close();
			 											    myDb.close();
			 											    myDbHelper.close();
			 							    	  	
			 							    	  	 }catch (SQLException e1) {
			 											throw e1;
			 							    	  	 }
			 								    		if(serialNameValues2.size() == 0){
			 								    			Toast.makeText(v.getContext(), "Nothing Found!", Toast.LENGTH_SHORT).show();
			 								    			
			 								    		}else{
		 							    				ArrayAdapter<String> adapter = new MySimpleArrayAdapter77(getActivity(),
		 							    				        android.R.layout.simple_list_item_1, serialNameValues2);
		 							    				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			 								    		builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
			 									  	    public void onClick(DialogInterface dialog, int item) {
			 									  	    	Intent intent = new Intent(getActivity(), PO_ListItemActivity.class);
									 									intent.putExtra("Status", "SearchByMyCate");
					    	  	        	    				intent.putExtra("SearchSql", "select * from tbl_Item Join tbl_Category On tbl_Item.Col_B = tbl_Category.Col_A Where tbl_Item.Col_D = "+serialNameValues.get(item)+" Order By tbl_Item.Col_A DESC");
									 									startActivity(intent);
			 								    			    }
			 	 											});
		 								    	      	AlertDialog alert = builder.create();
		 								    	      	alert.show();
			 								    		}
			 								    		
			 								    	}else if (TextUtils.equals("SearchByName", items[item])) {
			 							    			// Search-by-name dialog: custom_dialog_layout
			 							    			// supplies a title TextView and an EditText for the
			 							    			// keyword.
			 							    			LayoutInflater inflaterUrl = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			 											 
			 											View layout = inflaterUrl.inflate(R.layout.custom_dialog_layout, null);
			 										 
			 											//Set EditText Params
			 											LinearLayout.LayoutParams params = new LinearLayout.LayoutParams (LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT); 
			 											((TextView) layout.findViewById(R.id.title)).setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix+"searchby_1", "string", getActivity().getPackageName())));
			 											((TextView) layout.findViewById(R.id.title)).setTypeface(MyAudio.ZawGyiFont);
			 											((TextView) layout.findViewById(R.id.title)).setTextColor(Color.BLACK);
			 											((TextView) layout.findViewById(R.id.title)).setTextSize(15);
			 											
			 											// Declared final so the anonymous OK listener can
			 											// capture it.
			 											final EditText txtUrl2 = (EditText) layout.findViewById(R.id.editText);
			 											txtUrl2.setLayoutParams(params);
			 											txtUrl2.setHint("Type Title");
			 											
			 											AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
			 				
					 				     alert.setTitle("Info!")
					 				     .setIcon(R.drawable.small_launcher)
					 				     .setView(layout)
					 				     .setPositiveButton("OK", new DialogInterface.OnClickListener() {
			 				     public void onClick(DialogInterface dialog,int whichButton) {
			 				    	 											
			 				    	 // Only a truly empty string is rejected. Whitespace-only text
			 				    	 // goes on to the query as a keyword.
			 				    	 if (TextUtils.equals(txtUrl2.getText().toString(), "")) {
				    		     			Toast.makeText(layout.getContext(), "Nothing Found!", Toast.LENGTH_SHORT).show();
				    		     		}else{
				    		     			try{
			 				    	 			//Quotes are doubled so the text stays inside the SQL literal
			 				    	 			String keyword = txtUrl2.getText().toString().replace("'", "''");
			    								DataBaseHelper3 myDbHelper2;
			    								SQLiteDatabase myDb2;                          
			    								Cursor myCursor;
			    								myDbHelper2 = new DataBaseHelper3(layout.getContext(), getResources().getStringArray(R.array.Database)[0]);
			    								myDb2 = myDbHelper2.OpenMyReadableDatabase();
		    				    
			    								// A LIMIT 1 probe, so count is either 0 or 1. It
			    								// only decides whether to open the list or show
			    								// "Nothing Found!".
			    								String query = "select * from tbl_Item Join tbl_Category On tbl_Item.Col_B = tbl_Category.Col_A Where tbl_Item.Col_E LIKE '%"+keyword+"%' LIMIT 1";
		    				    
			    			    				myCursor = myDb2.rawQuery(query, null);
			    			    				int count = myCursor.getCount();
			    			    			
			    			    				// Everything is closed before startActivity, so the
			    			    				// database is released before the list screen opens.
			    			    				myCursor.close();
			    			    				myDb2.close();
			    			    				myDbHelper2.close();
			    			    				
			    			    				// The list activity receives the same LIKE pattern
			    			    				// without the LIMIT, so it gets at least the row the
			    			    				// probe found. For example, the keyword "cat"
			    			    				// becomes '%cat%' and also matches "Scatter".
			    			    				if(count >= 1){
			    			    					Intent intent = new Intent(getActivity(), PO_ListItemActivity.class);
			    			    					intent.putExtra("Status", "SearchByMyCate");
			    			    					intent.putExtra("SearchSql", "select * from tbl_Item Join tbl_Category On tbl_Item.Col_B = tbl_Category.Col_A Where tbl_Item.Col_E LIKE '%"+keyword+"%'");
				    			    				startActivity(intent);
			    			    				}else{
			    			    					Toast.makeText(layout.getContext(), "Nothing Found!", Toast.LENGTH_SHORT).show();
			    			    				}
			 				    	           
			 				    	           }catch (SQLException e1) {
			 				    					
			 				    	  		}
				    		     			
				    		     		}
			 				    	 
		 							}
		 						}).setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
		 										
					 								 // The Cancel listener does nothing. The dialog's
					 								 // button still dismisses it by default.
					 								 public void onClick(DialogInterface dialog,int whichButton) {
			
		 										}
		 									});
			 								    	    alert.show();
			 								    	}else if (TextUtils.equals("SearchByDesc", items[item])) {
			    	      	   				// Search-by-description dialog. It follows the same
			    	      	   				// flow as search by name, but uses the searchby_2
			    	      	   				// title and matches on Col_F.
			    	      	   				LayoutInflater inflaterUrl = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			    	      	   							 
			    	      	   				View layout = inflaterUrl.inflate(R.layout.custom_dialog_layout, null);
			    	      	   						 
			    	      	   				//Set EditText Params
			    	      	   				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams (LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT); 
			    	      	   				((TextView) layout.findViewById(R.id.title)).setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix+"searchby_2", "string", getActivity().getPackageName())));
			    	      	   				((TextView) layout.findViewById(R.id.title)).setTypeface(MyAudio.ZawGyiFont);
			    	      	   				((TextView) layout.findViewById(R.id.title)).setTextColor(Color.BLACK);
			    	      	   				((TextView) layout.findViewById(R.id.title)).setTextSize(15);
			    	      	   				final EditText txtUrl2 = (EditText) layout.findViewById(R.id.editText);
			    	      	   				txtUrl2.setLayoutParams(params);
			    	      	   				txtUrl2.setHint("Type Title");
			    	      	   										
			    	      	   				AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
			    	      	   						     
			    	      	   							     alert.setTitle("Info!")
			    	      	   							     .setIcon(R.drawable.small_launcher)
			    	      	   							     .setView(layout)
			    	      	   							     .setPositiveButton("OK", new DialogInterface.OnClickListener() {
			    	      	   							     public void onClick(DialogInterface dialog,int whichButton) {
			    	      	   							    	
			    	      	   									    if (TextUtils.equals(txtUrl2.getText().toString(), "")) {
				    		     							Toast.makeText(layout.getContext(), "Nothing Found!", Toast.LENGTH_SHORT).show();
			    	      		    		     		}else{
			    	      		    		     			try{
			    	      		    		     				//Quotes are doubled so the text stays inside the SQL literal
			    	      		    		     				String keyword = txtUrl2.getText().toString().replace("'", "''");
			    	      			    								DataBaseHelper3 myDbHelper2;
			    	      			    								SQLiteDatabase myDb2;                          
			    	      			    								Cursor myCursor;
			    	      			    								myDbHelper2 = new DataBaseHelper3(layout.getContext(), getResources().getStringArray(R.array.Database)[0]);
			    	      			    								myDb2 = myDbHelper2.OpenMyReadableDatabase();
			    	      				    
			    	      			    								// Same probe as in the name search, but against
			    	      			    								// Col_F. The count again only chooses between
			    	      			    								// opening the list and showing a toast.
			    	      			    								String query = "select * from tbl_Item Join tbl_Category On tbl_Item.Col_B = tbl_Category.Col_A Where tbl_Item.Col_F LIKE '%"+keyword+"%' LIMIT 1";
			    	      				    
			    	      			    				myCursor = myDb2.rawQuery(query, null);
			    	      			    				int count = myCursor.getCount();
			    	      			    			
			    	      			    				myCursor.close();
			    	      			    				myDb2.close();
			    	      			    				myDbHelper2.close();
			    	      			    				
			    	      			    				if(count >= 1){
			    	      			    					Intent intent = new Intent(getActivity(), PO_ListItemActivity.class);
			    	      			    					intent.putExtra("Status", "SearchByMyCate");
			    	      			    					intent.putExtra("SearchSql", "select * from tbl_Item Join tbl_Category On tbl_Item.Col_B = tbl_Category.Col_A Where tbl_Item.Col_F LIKE '%"+keyword+"%'");
					    			    				    startActivity(intent);
				    			    				    }else{
				    			    					Toast.makeText(layout.getContext(), "Nothing Found!", Toast.LENGTH_SHORT).show();
				    			    				    }
			    	      		    		     	           
			    	      		    		     	           }catch (SQLException e1) {
			    	      		    		     					
			    	      		    		     	  		}
			    	      		    		     			
			    	      		    		     		}
			    	      	   									    	
			    	      	   							}
			    	      	   						}).setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
			    	      	   										
			    	      	   								 public void onClick(DialogInterface dialog,int whichButton) {
			    	      	
			    	      	   										}
			    	      	   									});
			    	      	   								    	    alert.show();
			    	      	   								    	}
			    	      	   								    	
			    	      	   								    }
			    	      	   								});
			    	      	   						      	// Shows the search chooser built above. The branches
			    	      	   						      	// in its onClick run only after the user picks a
			    	      	   						      	// row.
			    	      	   						      	AlertDialog alert23 = builder.create();	
			    	      	   						      	alert23.show();
			    							    
			 							    }else if(v.getTag().toString().contains("photo_new_pressed")){
		
			 							    	// New-item tile: opens PO_NewItemActivity with
			 							    	// Status "NEW", the same extras MyOnItemClick sends.
			 							    	Intent intent = new Intent(v.getContext(), PO_NewItemActivity.class);
				    					 		intent.putExtra("Status", "NEW");	
				    					 		startActivity(intent);
		   									 	
			    							}
			 							    else if(v.getTag().toString().contains("category_list_pressed")){
			 							    	Intent intent = new Intent(v.getContext(), ListCategoryItemActivity.class);
				    					 		
		    					 				startActivity(intent);
		   									 	
			    							}else if(v.getTag().toString().contains("new_category_pressed")){
			 							    	
		    					 				// New-category tile: passes Status "NEW" to
		    					 				// NewCategoryItemActivity.
		    					 				Intent intent = new Intent(v.getContext(), NewCategoryItemActivity.class);
		    					 				intent.putExtra("Status", "NEW");	    	
		    					 				startActivity(intent);
			    							}else if(v.getTag().toString().contains("photo_draw_route_pressed")){
			    								
			    								// Route chooser, again with parallel arrays. Codes
			    								// "1", "2" and "3" give the labels menu_title_2,
			    								// menu_title_3 and menu_title_6 in
			    								// MySimpleArrayAdapterDrawRoute, and items[item]
			    								// picks the action.
			    								CharSequence[] items = {"FromPhotoList", "SavedPlaces", "FromLatLng"};
			    								String [] myValues = new String[] { "1", "2","3"};
			    								MySimpleArrayAdapterDrawRoute adapter2 = new MySimpleArrayAdapterDrawRoute(getActivity(),
			    								         android.R.layout.simple_list_item_1, myValues);
			    								AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			    								builder.setAdapter(adapter2, new DialogInterface.OnClickListener() {
			    									
			    								    public void onClick(DialogInterface dialog, int item) {
			    								        if (TextUtils.equals("FromPhotoList", items[item])) {
			    								    		// Opens the item list in "Select" mode as the source
			    								    		// of a route point.
			    								    		Intent intent = new Intent(getActivity(), ListItemActivity.class);
			    								    		intent.putExtra("Status", "Select");
			    											startActivity(intent);
			    								    	}else if (TextUtils.equals("SavedPlaces", items[item])) {
			    								    	
			    								    		// Opens saved locations in "Select" mode, with
			    								    		// "Here!" as the origin name.
			    								    		Intent intent = new Intent(getActivity(), PO_SavedLocationsActivity.class);
			    											intent.putExtra("Status", "Select");
			    											intent.putExtra("OrgLocName", "Here!");
			    											startActivity(intent);
			    								    	}else if (TextUtils.equals("FromLatLng", items[item])) {
			    								    		 
			    								    	   	LayoutInflater inflaterUrl = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			    					    					 			 
			    										View layout = inflaterUrl.inflate(R.layout.custom_dialog_layout, null);
			    									 
			    										//Set EditText Params
			    										LinearLayout.LayoutParams params = new LinearLayout.LayoutParams (LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT); 
			    					    				((TextView) layout.findViewById(R.id.title)).setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix+"menu_title_17", "string", getActivity().getPackageName())));
			    					    				((TextView) layout.findViewById(R.id.title)).setTypeface(typeFace);
			    					    				((TextView) layout.findViewById(R.id.title)).setTextColor(Color.BLACK);
			    					    				((TextView) layout.findViewById(R.id.title)).setTextSize(15);
			    					    				// Stored in the field, not a local, and the OK
			    					    				// listener below reads it from there.
			    					    				txtUrl = (EditText) layout.findViewById(R.id.editText);
			    					    				params.leftMargin = 20;
			    					    				// The EditText is given a fixed width of 100 px and
			    					    				// a left margin of 20 px, whatever the screen size.
			    					    				params.width = 100;
			    					    				txtUrl.setLayoutParams(params);
			    					    				// The hint shows the expected "latitude,longitude"
			    					    				// form. The text is not parsed here; it goes as
			    					    				// typed into the "DESTINATION" extra.
			    					    				txtUrl.setHint("1.900000,2.800000");
			    										
			    										 AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
			    				     
			    										    alert.setTitle("Info!")
			    										     .setIcon(R.drawable.small_launcher)
			    										     .setView(layout)
			    										     .setPositiveButton("OK", new DialogInterface.OnClickListener() {
			    										     public void onClick(DialogInterface dialog,int whichButton) {
			    										    	 
			    										    	 // An empty field shows "Enter Location!" and leaves
			    										    	 // the dialog closed without starting the routing
			    										    	 // activity.
			    										    	 if (TextUtils.equals(txtUrl.getText().toString(), "")) {
			    					    							Toast.makeText(getActivity(), "Enter Location!", Toast.LENGTH_SHORT).show();
			    						    		     			}else{
			    						    		     				String LatLngStr = txtUrl.getText().toString();
			    						    		     				
			    						    		     				Intent intent = new Intent(getActivity(), GoogleMapRoutingActivity.class);
			    				    					 				intent.putExtra("DESTINATION", LatLngStr);	    	
			    				    					 				startActivity(intent);
			    						    		     				}
			    										    	 
			    											}
			    									    }).setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
			    										    				   		
			    										    				   	public void onClick(DialogInterface dialog,int whichButton) {
			    										        			
			    										    				   	}
			    										    				   });
			    											      	alert.show();
			    							    	}
			    					}
			    				});
			    							      AlertDialog alert = builder.create();
			    							      alert.show();
			    							    
			    							}else if(v.getTag().toString().contains("photo_sent_pressed")){
			    								
			    								// Export reuses ListItemActivity, told by the
			    								// "Export" status which mode to run in.
			    								Intent intent = new Intent(getActivity(), ListItemActivity.class);
			    								intent.putExtra("Status", "Export");	
			    								startActivity(intent);
			    							

			    							}else if(v.getTag().toString().contains("photo_receive_pressed")){
			    								
			    								Intent intent = new Intent(v.getContext(), ExportImportFormActivity.class);
			    								intent.putExtra("Status", "Import");	
			 					 				// Unlike the dialog titles, this title uses a fixed
			 					 				// string id and not a RenderFontPrefix lookup.
			 					 				intent.putExtra("ActivityTitle", getResources().getString(R.string.menu_title_9));
			 					 				startActivity(intent);				

			    							}else if(v.getTag().toString().contains("photo_map_pressed")){
			 							    	Intent intent = new Intent(v.getContext(), PO_MapActivityMain.class);
	    					 				
	    					 					startActivity(intent);
			    							}else if(v.getTag().toString().contains("photo_saved_places_pressed")){
			 							    	
	    					 					Intent intent = new Intent(v.getContext(), PO_SavedLocationsActivity.class);
	    					 				
	    					 					startActivity(intent);
			    							
			    							}else if(v.getTag().toString().contains("photo_gallery_pressed")){
			 							    
			    								// Runtime permissions exist only from API 23 (M).
			    								// Below that the permission is granted at install,
			    								// so the gallery opens straight away.
			    								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			    									
			    								    if (getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

				    							        // Calling the fragment's own requestPermissions
				    							        // sends the answer to this fragment's
				    							        // onRequestPermissionsResult, which checks for the
				    							        // same request code, 234.
				    							        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},234);
				    							        
				    								} else if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
				    							        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},234);
				    							        
				    								} else {
				    							        //Go to MainActivity
				    							    	goToPhotoGalleryList();			    							    	
				    								}
			    								}else{
			    									
			    									goToPhotoGalleryList();
			    								}
			    								

			    							}
			    							
			    						}
			                		});
		     			       
		                         // Order matters: RelativeLayout draws children in the order they
		                         // are added, so the text added second lies over the image.
		                         relativeLayout.addView(myImage);
		                         relativeLayout.addView(firstValue);
		                         
		     	 				FirstLInearLayout.addView(relativeLayout);
		     	 				
		     	 				 // Each tile goes into the container whose number equals
		     	 				 // id_imgview. With n tiles, containers 1 to n each get exactly
		     	 				 // one tile and the rest stay empty.
		     	 				 if(id_imgview == 1){
		     	    			        scrolLInearLayout.addView(FirstLInearLayout);
		     	    			 }else if(id_imgview == 2){
		     	    				    scrolLInearLayout2.addView(FirstLInearLayout);
		     	    			 }else if(id_imgview == 3){
		     	    				    scrolLInearLayout3.addView(FirstLInearLayout);
		     	    			 }else if(id_imgview == 4){
		     	    				    scrolLInearLayout4.addView(FirstLInearLayout);
		     	    			 }else if(id_imgview == 5){
		     	    				    scrolLInearLayout5.addView(FirstLInearLayout);
		     	    			 }else if(id_imgview == 6){
		     	    				    scrolLInearLayout6.addView(FirstLInearLayout);
		     	    			 }else if(id_imgview == 7){
		     	    				    scrolLInearLayout7.addView(FirstLInearLayout);
		     	    			 }else if(id_imgview == 8){
		     	    				    scrolLInearLayout8.addView(FirstLInearLayout);
		     	    			 }else if(id_imgview == 9){
		     	    				    scrolLInearLayout9.addView(FirstLInearLayout);
		     	    			 }else if(id_imgview == 10){
		     	    				    scrolLInearLayout10.addView(FirstLInearLayout);
		     	    			 }else if(id_imgview == 11){
		     	    				    scrolLInearLayout11.addView(FirstLInearLayout);
		     	    			 }else if(id_imgview == 12){
		     	    				    scrolLInearLayout12.addView(FirstLInearLayout);
		     	    			 }else if(id_imgview == 13){
		     	    				    scrolLInearLayout13.addView(FirstLInearLayout);
		     	    			 }else if(id_imgview == 14){
		     	    				    scrolLInearLayout14.addView(FirstLInearLayout);
		     	    			 }else if(id_imgview == 15){
		     	    				    scrolLInearLayout15.addView(FirstLInearLayout);
		     	    			 }else if(id_imgview == 16){
		     	    				    scrolLInearLayout16.addView(FirstLInearLayout);
		     	    			 }else if(id_imgview == 17){
		     	    				    scrolLInearLayout17.addView(FirstLInearLayout);
		     	    			 }else if(id_imgview == 18){
		     	    				    scrolLInearLayout18.addView(FirstLInearLayout);
		     	    			 }else if(id_imgview == 19){
		     	    				    scrolLInearLayout19.addView(FirstLInearLayout);
		     	    			 }else if(id_imgview == 20){
		     	    				    scrolLInearLayout20.addView(FirstLInearLayout);
		     	    			 }else if(id_imgview == 21){
		     	    				    scrolLInearLayout21.addView(FirstLInearLayout);
		     	    			 }else if(id_imgview == 22){
		     	    				    scrolLInearLayout22.addView(FirstLInearLayout);
		     	    			 }else if(id_imgview == 23){
		     	    				    scrolLInearLayout23.addView(FirstLInearLayout);
		     	    			 }else if(id_imgview == 24){
		     	    				    scrolLInearLayout24.addView(FirstLInearLayout);
		     	    			 }else if(id_imgview == 25){
		     	    				    scrolLInearLayout25.addView(FirstLInearLayout);
		     	    			 }else if(id_imgview == 26){
		     	    				    scrolLInearLayout26.addView(FirstLInearLayout);
		     	    			 }else if(id_imgview == 27){
		     	    				    scrolLInearLayout27.addView(FirstLInearLayout);
		     	    			 }else if(id_imgview == 28){
		     	    				    scrolLInearLayout28.addView(FirstLInearLayout);
		     	    			 }else if(id_imgview == 29){
		     	    				    scrolLInearLayout29.addView(FirstLInearLayout);
		     	    			 }else if(id_imgview == 30){
		     	    				    scrolLInearLayout30.addView(FirstLInearLayout);
		     	    			 }
		     	 				
		          	 	          // Incremented after the tile is placed, so the first tile goes
		          	 	          // into VoclinearLayout1.
		          	 	          id_imgview++;
   
    }
    
 	 //Close Layer Button
	  ImageView myImage2 = new ImageView(this.getActivity().getApplicationContext());
		 // The closing image spans the full width, centred, and goes into linearLayout1 after the
		 // loop, so it appears after all the tiles.
		 LinearLayout.LayoutParams mainImageParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
      mainImageParams2.gravity = Gravity.CENTER_HORIZONTAL;
      myImage2.setLayoutParams(mainImageParams2);  
		
		int tmID2 = R.drawable.close_b;
		
	  myImage2.setImageResource(tmID2);
	  
	  LinearLayout linearLayoutClose = (LinearLayout) view.findViewById(R.id.linearLayout1);
	  linearLayoutClose.addView(myImage2);
    	
    	return view;
    }
    
    
    /**
     * Static, so other screens can open the new-item form without this fragment. It sends the same
     * "Status" = "NEW" extra as the new-item tile.
     */
    public static void MyOnItemClick(Activity tempAct){
    	
    	Intent intent = new Intent(tempAct, PO_NewItemActivity.class);
		intent.putExtra("Status", "NEW");	    	
		tempAct.startActivity(intent);
    }
    

    /**
     * Row renderer for the route chooser. super receives -1 as the resource because getView is
     * overridden and inflates mytesting itself, so ArrayAdapter's default row creation is never
     * used.
     */
    class MySimpleArrayAdapterDrawRoute extends ArrayAdapter<String> {
	  	private final Context context;
	  	private final String[] values;
	
	  	public MySimpleArrayAdapterDrawRoute(Context context, int resource, String[] values) {
	  	    super(context, -1, values);
	  	    this.context = context;
	  	    this.values = values;
	  	}
	
	  	@Override
	  	public View getView(int position, View convertView, ViewGroup parent) {
	  	    LayoutInflater inflater = (LayoutInflater) context
	  	        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	  	    // Every call inflates a fresh row and ignores convertView.
	  	    View rowView = inflater.inflate(R.layout.mytesting, parent, false);
	  	    
	  	   TextView textView = (TextView) rowView.findViewById(R.id.mytitle);
	  	  ImageView imageView = (ImageView) rowView.findViewById(R.id.imageView1);
	  	  
	  	  
	  	  // A code with no branch here leaves the TextView with whatever text mytesting gives it.
	  	  if(TextUtils.equals(values[position], "1")){
	  		textView.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix+"menu_title_2", "string", context.getPackageName())));
	  	  }else if(TextUtils.equals(values[position], "2")){
	  		textView.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix+"menu_title_3", "string", context.getPackageName())));
	  	  }else if(TextUtils.equals(values[position], "3")){
	  		textView.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix+"menu_title_6", "string", context.getPackageName())));
	  	  }
	  	  
	      imageView.setBackgroundResource(R.drawable.list_icon);
	      textView.setTypeface(typeFace);
	      textView.setTextSize(16f);
	  	    
	  	    return rowView;
	  	}
    }
    
    /**
     * Two-line row renderer over mytesting4. Codes "1" and "2" fill both lines from the to_insert
     * strings; any other code leaves the layout's text as it is.
     */
    class MySimpleArrayAdapter4 extends ArrayAdapter<String> {
    	private final Context context;
    	private final String[] values;

    	public MySimpleArrayAdapter4(Context context, int resource, String[] values) {
    	    super(context, -1, values);
    	    this.context = context;
    	    this.values = values;
    	}

    	@Override
    	public View getView(int position, View convertView, ViewGroup parent) {
    	    LayoutInflater inflater = (LayoutInflater) context
    	        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	    View rowView = inflater.inflate(R.layout.mytesting4, parent, false);
    	    
    	   TextView textView = (TextView) rowView.findViewById(R.id.mytitle);
    	   TextView textView2 = (TextView) rowView.findViewById(R.id.mytitle2);
    	  
    	  // The first line is drawn at 12sp and the second at 16sp, the reverse of the other
    	  // two-line adapters.
    	  if(TextUtils.equals(values[position], "1")){
    		textView.setText(getResources().getString(R.string.to_insert_1));
    		textView2.setText(getResources().getString(R.string.to_insert_11));
    	  }else if(TextUtils.equals(values[position], "2")){
    		textView.setText(getResources().getString(R.string.to_insert_2));
    		textView2.setText(getResources().getString(R.string.to_insert_22));
    	  }
    	  textView.setTypeface(typeFace);
    	  textView.setTextSize(12f);
    	  
    	  textView2.setTypeface(typeFace);
    	  textView2.setTextSize(16f);
    	  
    	    
    	    return rowView;
    	}
    }

    /**
     * Three-option two-line renderer. Code "1" sets only the first line, so the second keeps
     * mytesting4's default text.
     */
    class MySimpleArrayAdapter5 extends ArrayAdapter<String> {
    	private final Context context;
    	private final String[] values;

    	public MySimpleArrayAdapter5(Context context, int resource, String[] values) {
    	    super(context, -1, values);
    	    this.context = context;
    	    this.values = values;
    	}

    	@Override
    	public View getView(int position, View convertView, ViewGroup parent) {
    	    LayoutInflater inflater = (LayoutInflater) context
    	        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	    View rowView = inflater.inflate(R.layout.mytesting4, parent, false);
    	    
    	   TextView textView5 = (TextView) rowView.findViewById(R.id.mytitle);
    	   TextView textView2_5 = (TextView) rowView.findViewById(R.id.mytitle2);
    	  
    	  if(TextUtils.equals(values[position], "1")){
    		textView5.setText(getResources().getString(R.string.to_choose_1));
    	  }else if(TextUtils.equals(values[position], "2")){
    		
    		textView5.setText(getResources().getString(R.string.to_choose_2));
        	textView2_5.setText(getResources().getString(R.string.to_choose_22));
    	  }else if(TextUtils.equals(values[position], "3")){
    		textView5.setText(getResources().getString(R.string.to_choose_3));
        	textView2_5.setText(getResources().getString(R.string.to_choose_33));
    	  }
    	  textView5.setTypeface(typeFace);
    	  textView5.setTextSize(16f);
    	  
    	  textView2_5.setTypeface(typeFace);
    	  textView2_5.setTextSize(12f);
    	  
    	    
    	    return rowView;
    	}
    }
    
    /**
     * Two-option renderer that fills both lines from the to_choose_a and to_choose_b strings.
     */
    class MySimpleArrayAdapter6 extends ArrayAdapter<String> {
    	private final Context context;
    	private final String[] values;

    	public MySimpleArrayAdapter6(Context context, int resource, String[] values) {
    	    super(context, -1, values);
    	    this.context = context;
    	    this.values = values;
    	}

    	@Override
    	public View getView(int position, View convertView, ViewGroup parent) {
    	    LayoutInflater inflater = (LayoutInflater) context
    	        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	    View rowView = inflater.inflate(R.layout.mytesting4, parent, false);
    	    
    	   TextView textView6 = (TextView) rowView.findViewById(R.id.mytitle);
    	   TextView textView6_2 = (TextView) rowView.findViewById(R.id.mytitle2);
    	  
    	  if(TextUtils.equals(values[position], "1")){
    		textView6.setText(getResources().getString(R.string.to_choose_a1));
    		textView6_2.setText(getResources().getString(R.string.to_choose_a2));
       	  }else if(TextUtils.equals(values[position], "2")){
    		textView6.setText(getResources().getString(R.string.to_choose_b1));
        	textView6_2.setText(getResources().getString(R.string.to_choose_b2));
    	  }
    	  textView6.setTypeface(typeFace);
    	  textView6.setTextSize(16f);
    	  
    	  textView6_2.setTypeface(typeFace);
    	  textView6_2.setTextSize(12f);
    	  
    	    
    	    return rowView;
    	}
    }
    
    /**
     * Matches MySimpleArrayAdapter5 for codes "1" and "2" and has no branch for "3".
     */
    class MySimpleArrayAdapter7 extends ArrayAdapter<String> {
    	private final Context context;
    	private final String[] values;

    	public MySimpleArrayAdapter7(Context context, int resource, String[] values) {
    	    super(context, -1, values);
    	    this.context = context;
    	    this.values = values;
    	}

    	@Override
    	public View getView(int position, View convertView, ViewGroup parent) {
    	    LayoutInflater inflater = (LayoutInflater) context
    	        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	    View rowView = inflater.inflate(R.layout.mytesting4, parent, false);
    	    
    	   TextView textView7 = (TextView) rowView.findViewById(R.id.mytitle);
    	   TextView textView7_2 = (TextView) rowView.findViewById(R.id.mytitle2);
    	  
    	  if(TextUtils.equals(values[position], "1")){
    		textView7.setText(getResources().getString(R.string.to_choose_1));
    	  }else if(TextUtils.equals(values[position], "2")){
    		
    		textView7.setText(getResources().getString(R.string.to_choose_2));
        	textView7_2.setText(getResources().getString(R.string.to_choose_22));
    	  }
    	  textView7.setTypeface(typeFace);
    	  textView7.setTextSize(16f);
    	  
    	  textView7_2.setTypeface(typeFace);
    	  textView7_2.setTextSize(12f);
    	  
    	    
    	    return rowView;
    	}
    }
    
    /**
     * Single-label renderer for the search chooser. It hides the first TextView and writes into
     * the second. Codes "1" to "6" map to searchby_a5, searchby_a1 to searchby_a4, and viewby_a5.
     */
    class MySimpleArrayAdapter65 extends ArrayAdapter<String> {
    	private final Context context;
    	private final String[] values;

    	public MySimpleArrayAdapter65(Context context, int resource, String[] values) {
    	    super(context, -1, values);
    	    this.context = context;
    	    this.values = values;
    	}

    	@Override
    	public View getView(int position, View convertView, ViewGroup parent) {
    	    LayoutInflater inflater = (LayoutInflater) context
    	        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	    View rowView = inflater.inflate(R.layout.mytesting4, parent, false);
    	    
    	   TextView textView5 = (TextView) rowView.findViewById(R.id.mytitle);
    	   TextView textView2_5 = (TextView) rowView.findViewById(R.id.mytitle2);
    	  
    	  if(TextUtils.equals(values[position], "1")){
    		  
    		// getActivity() supplies the package name, so rows can only be drawn while the
    		// fragment is attached.
    		textView2_5.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix+"searchby_a5", "string", getActivity().getPackageName())));
    	
    	  }else if(TextUtils.equals(values[position], "2")){
    		
    		textView2_5.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix+"searchby_a1", "string", getActivity().getPackageName())));
        	  
    	  }else if(TextUtils.equals(values[position], "3")){
    		
    		textView2_5.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix+"searchby_a2", "string", getActivity().getPackageName())));
      	  }else if(TextUtils.equals(values[position], "4")){
            		
            		textView2_5.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix+"searchby_a3", "string", getActivity().getPackageName())));
            	  }else if(TextUtils.equals(values[position], "5")){
                		
                		textView2_5.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix+"searchby_a4", "string", getActivity().getPackageName())));
                	  }else if(TextUtils.equals(values[position], "6")){
                		
                		textView2_5.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix+"viewby_a5", "string", getActivity().getPackageName())));
                	  }
    	  // GONE rather than INVISIBLE, so the hidden line takes up no space and the label sits
    	  // alone.
    	  textView5.setVisibility(View.GONE);
    	  
    	  textView2_5.setPadding(0, 15, 0, 15);
    	  textView2_5.setTypeface(typeFace);
    	  textView2_5.setTextSize(16f);
    	  
    	    
    	    return rowView;
    	}
    }
    
    
    /**
     * Draws two parallel lists, one line each. getCount comes from values, so values2 must be at
     * least as long, or get(position) throws.
     */
    class MySimpleArrayAdapter66 extends ArrayAdapter<String> {
    	private final Context context;
    	private final ArrayList<String> values;
    	private final ArrayList<String> values2;

    	public MySimpleArrayAdapter66(Context context, int resource, ArrayList<String> values, ArrayList<String> serialNameValues4) {
    	    super(context, -1, values);
    	    this.context = context;
    	    this.values = values;
    	    this.values2 = serialNameValues4;
    	}

    	@Override
    	public View getView(int position, View convertView, ViewGroup parent) {
    	    LayoutInflater inflater = (LayoutInflater) context
    	        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	    View rowView = inflater.inflate(R.layout.mytesting4, parent, false);
    	    
    	   TextView textView5 = (TextView) rowView.findViewById(R.id.mytitle);
    	   TextView textView2_5 = (TextView) rowView.findViewById(R.id.mytitle2);
    	  
    	  textView5.setText(values.get(position));
    	  textView2_5.setText(values2.get(position));
    	  
    	  textView5.setTypeface(typeFace);
    	  textView5.setTextSize(16f);
    	  
    	  textView2_5.setTypeface(typeFace);
    	  textView2_5.setTextSize(12f);
    	  
    	    
    	    return rowView;
    	}
    }
    
    
    /**
     * Draws one list in mytesting5, filling only the first TextView. The second is looked up but
     * left with its layout text.
     */
    class MySimpleArrayAdapter77 extends ArrayAdapter<String> {
    	private final Context context;
    	private final ArrayList<String> values;

    	public MySimpleArrayAdapter77(Context context, int resource, ArrayList<String> serialNameValues2) {
    	    super(context, -1, serialNameValues2);
    	    this.context = context;
    	    this.values = serialNameValues2;
    	}

    	@Override
    	public View getView(int position, View convertView, ViewGroup parent) {
    	    LayoutInflater inflater = (LayoutInflater) context
    	        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	    View rowView = inflater.inflate(R.layout.mytesting5, parent, false);
    	    
    	   TextView textView5 = (TextView) rowView.findViewById(R.id.mytitle);
    	   TextView textView2_5 = (TextView) rowView.findViewById(R.id.mytitle2);
    	  
    	  // values is the same list object passed to super, so the row text and the adapter's
    	  // count stay in step.
    	  textView5.setText(values.get(position));
    	  
    	  textView5.setTypeface(typeFace);
    	  textView5.setTextSize(16f);
    	  
    	    
    	    return rowView;
    	}
    }
    
	
	/**
	 * Renders the static stringValue as HTML and colours characters 0 to 16. BufferType.SPANNABLE
	 * makes getText return a Spannable, so the cast holds. setSpan throws
	 * IndexOutOfBoundsException when the rendered text is shorter than 16 characters.
	 */
	private void setColor(TextView view, String fulltext, String subtext, int color) {
	    view.setText(Html.fromHtml(stringValue), TextView.BufferType.SPANNABLE);
	    Spannable str = (Spannable) view.getText();
	    str.setSpan(new ForegroundColorSpan(color), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
	
	   /**
	    * Handles request code 333 only, and only when the result is OK and carries data. Any other
	    * result is ignored after passing it to super.
	    */
	   @Override
	    public void onActivityResult(int requestCode, int resultCode,
	            Intent resultData) {
	        super.onActivityResult(requestCode, resultCode, resultData);
	        if (resultCode == Activity.RESULT_OK) {
	            if (requestCode == 333 && resultData != null) {
	                
	                Uri myUri = resultData.getData();
	                
	                ContentResolver resolver = getActivity().getContentResolver();
	                // Keeps write access to the returned Uri after a device restart. The platform
	                // throws SecurityException if the grant was not made persistable.
	                resolver.takePersistableUriPermission(myUri, 
	                		Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
	            }
	        }
	    }
	  
	

	/**
	 * MyAudio.strStatus is set before startActivity, so the value is already in place when
	 * MainActivity is created.
	 */
	private void goToPhotoGalleryList() {
        MyAudio.strStatus = "ViewPhotos";
        Intent intent = new Intent(getActivity(), MainActivity.class);
		startActivity(intent);		
		
    }

	/**
	 * For request code 234 with a granted first result, the gallery opens. If the request was
	 * cancelled, the arrays are empty and the length check sends the call to the else branches.
	 * There a rationale dialog from PO_Utilities is shown if the system says to explain, and
	 * otherwise a toast. Any other request code also reaches those branches.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	    // If request is cancelled, the result arrays are empty.
	    if (requestCode == 234 && grantResults.length > 0
	        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
	    	
	    	//Go to MainActivity
	    	goToPhotoGalleryList();
	    	
	    } else if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)){
	    	PO_Utilities.ShowPermissionDialog(getActivity(), "per_msg_1");	    	          
	    }else {
	    	Toast.makeText(getActivity(), "Read Storage Permission Denied!", Toast.LENGTH_SHORT).show();
	    }
	}
	
	
}
