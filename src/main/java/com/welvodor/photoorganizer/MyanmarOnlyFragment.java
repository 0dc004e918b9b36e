/*
 * Builds a scrollable question-and-answer list for one unit from rows of tbl_Main. onCreateView
 * reads the unit number and title from the fragment arguments and copies the matching database
 * columns into parallel lists, one entry per row, all indexed the same way. It then inflates a
 * layout and adds a header, followed by one block per row: a tappable row and an answer row that
 * starts hidden. Rows typed "pic" become images, and rows with empty Myanmar text are merged into
 * the English label of a later row. The per-row views are held in instance fields that each loop
 * pass overwrites, and a counter that grows by one per row keeps the view ids in step with the
 * list index.
 */
package com.welvodor.photoorganizer;

import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The view fields are working slots rewritten on every pass of the row loop, so after onCreateView
 * they hold only the views built for the last row.
 */
public class MyanmarOnlyFragment extends Fragment {

	private ImageView myImage;
	  private LinearLayout myLInearLayout;
	  private LinearLayout LanguageHelpLInearLayout;
	  private LinearLayout FirstLInearLayout;
	  private LinearLayout AnswerLInearLayout;
	  private LinearLayout LinearLayoutScrollSearch;
	  private LinearLayout QuestionTagLInearLayout;
	  private ImageView LanguageImage;
	  private TextView QuestionTitle_1;
	   private TextView firstValue;
	   private TextView secondValue;
	   private TextView BlockDes;
	   private TextView AnswerTextView_1;
	   private TextViewEx firstValueEx;
	   private TextView QuestionTitle_2;
	   private TextView QuestionTitle_3;
	   private TextView QuestionTag;
	   private TextView MainTitle;
	   /**
	    * Screen width in pixels, read in onCreateView; label widths and margins are fractions of
	    * it.
	    */
	   int width;
		String BeginStr = "<![CDATA["; 
	   /**
	    * Static, so it is shared by every instance of this fragment and keeps the value from the
	    * last "pic" row resolved.
	    */
	   static int unit_section_resID;
	   private Button valueB;

	/**
	 * Builds the view in one pass: read the arguments, load the rows, add the header, then build
	 * one block per row. The views come from local lists filled earlier in the same call, so the
	 * database must load before any row is built.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container,
			Bundle savedInstanceState) {
		getActivity().getSharedPreferences(ListItemActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		
		final ArrayList<String> answer_array = new ArrayList<String>();
		final ArrayList<String> myan_desc_array = new ArrayList<String>();
		final ArrayList<String> display_desc_array = new ArrayList<String>();
		final ArrayList<String> eng_desc_array = new ArrayList<String>();
		final ArrayList<String> data_type_array = new ArrayList<String>();
		final ArrayList<String> q_no_array = new ArrayList<String>();

		// createDataBase must succeed before openDataBase; an IOException from it becomes an Error
		// and ends view creation.
		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
        Cursor cursor_3;
      
        getArguments().getString("unit_chap_items");
	    getArguments().getString("unit_eng_desc");
		String unit_myanm_desc= getArguments().getString("unit_myan_desc");
		String unit_no= getArguments().getString("unit_no");

		 WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
	        DisplayMetrics metrics = new DisplayMetrics();
	        wm.getDefaultDisplay().getMetrics(metrics);
	        width = metrics.widthPixels;
	        
		try {
       	 
   		 myDbHelper.createDataBase();
   } catch (IOException ioe) {
	   throw new Error("Unable to create database");
   }

   try {
    myDbHelper.openDataBase();
	 SQLiteDatabase db = myDbHelper.getReadableDatabase(); 
	 // SELECT * means the column indices read below depend on the column order of tbl_Main.
	 cursor_3= db.rawQuery("SELECT * FROM tbl_Main Where Unit_No = ?",new String[]{String.valueOf(unit_no)});
	
	 // Steps through the cursor by count and appends one entry to each list per row, so all lists
	 // end up the same length and index i refers to the same row in each.
	 for (int i=0; i < cursor_3.getCount(); i++) {
		 cursor_3.moveToNext();
		q_no_array.add(cursor_3.getString(8));
        myan_desc_array.add(cursor_3.getString(5));
        answer_array.add(cursor_3.getString(7));
        display_desc_array.add(cursor_3.getString(6));
       eng_desc_array.add(cursor_3.getString(4));
        data_type_array.add(cursor_3.getString(3));
	 }
	 cursor_3.close();
	 db.close();
   }catch(SQLException sqle){
	throw sqle;
   } catch (java.sql.SQLException e) {
		
		e.printStackTrace();
	}
   
   
		// Inflated with a null parent, so the returned view is not yet inside container.
		final View view = inflater.inflate(R.layout.automatic_control, null);
		
		Typeface tf = null;
		
		try {
			// If the font asset fails to load, tf stays null, and the setTypeface calls below then
			// use the default family with the requested style.
			tf = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
			} catch (Exception ex) {
			ex.printStackTrace();
			}	   
	
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.leftMargin = 20;
	    lp.topMargin = 0;
	    lp.bottomMargin = 5;
	    
	    myLInearLayout = (LinearLayout) view.findViewById(R.id.linearLayout1);
	    
	   
	   
	    myLInearLayout.setOrientation(LinearLayout.VERTICAL);
	    QuestionTagLInearLayout = new LinearLayout(getActivity());
	    QuestionTagLInearLayout.setId(61);
	    QuestionTagLInearLayout.setOrientation(LinearLayout.VERTICAL);
	    LinearLayout.LayoutParams params_3 = new LinearLayout.LayoutParams(
			    ViewGroup.LayoutParams.WRAP_CONTENT,
			    ViewGroup.LayoutParams.WRAP_CONTENT);
	    QuestionTagLInearLayout.setLayoutParams(params_3);
	    
	    // Needs at least two "-DIVIDER-" separators, because parts 1 and 2 are read. For
	    // "A-DIVIDER-B-DIVIDER-C" the header shows "B" and "C" on two lines; with fewer separators
	    // the array access throws.
	    if(unit_myanm_desc.contains("DIVIDER")){
	    	 String[] single_array = unit_myanm_desc.split("-DIVIDER-");
	    	 QuestionTag = new TextView(getActivity());
	    	 QuestionTag.setText(single_array[1]+"\n"+single_array[2]);					 
		     QuestionTag.setId(2345);
		     QuestionTag.setLayoutParams(lp);
		     QuestionTag.setTextSize(18);
		     QuestionTag.setPadding(15,20,0,0);
			 QuestionTag.setTypeface(tf,Typeface.BOLD);
	    }else{
	    	 QuestionTag = new TextView(getActivity());
	    	 QuestionTag.setText(unit_myanm_desc);					 
		     QuestionTag.setId(2345);
		     QuestionTag.setLayoutParams(lp);
		     QuestionTag.setTextSize(18);
		     QuestionTag.setPadding(15,20,0,0);
			 QuestionTag.setTypeface(tf,Typeface.BOLD);
	    }
	     
         
    
	  // For the intro unit the header TextView is never added, so only the padded empty container
	  // appears. For any other unit the padding set above is replaced by (20, 20, 0, 30).
	  if(TextUtils.equals(getResources().getString(R.string.IntroMyan), unit_myanm_desc)){
    	   QuestionTagLInearLayout.setPadding(20, 20, 0, 30);
         }else{
        	 QuestionTag.setPadding(20, 20, 0, 30);
        	 QuestionTagLInearLayout.addView(QuestionTag);
         }
	    myLInearLayout.addView(QuestionTagLInearLayout);
	   	
	    
	    int button_id = 1;
	    
   	 	// Loops over the list size, not the cursor, so an empty result builds no rows.
   	 	for (int i=0; i < myan_desc_array.size(); i++) {
   	 		 // row ids are button_id+1000, the hidden answer row sits 150 above
   	 		 FirstLInearLayout = new LinearLayout(getActivity());
 	    	 FirstLInearLayout.setId(button_id+1000);
 	    	 FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
 	    	 AnswerLInearLayout = new LinearLayout(getActivity());
 	     	 // Row i gets id 1001+i and its answer row gets 1151+i; the two ranges stay apart
 	     	 // while there are at most 150 rows.
 	     	 AnswerLInearLayout.setId(button_id+1150);
 	     	 AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
 	     	 
 	    	 
 	     	// A missing or non-numeric question number falls back to 0, which gives the block id
 	     	// 112211. For q_no 5 the id is 112216.
 	     	int q_no = 0;
 	        try{
 	          q_no = Integer.parseInt(q_no_array.get(i));
 	        }catch(Exception e){
 	        	
 	        }
 	       
 	        LinearLayoutScrollSearch = new LinearLayout(getActivity());
			 LinearLayoutScrollSearch .setId(112210 + q_no+1);
			
			 LinearLayoutScrollSearch .setOrientation(LinearLayout.VERTICAL);
			 LinearLayout.LayoutParams params_5 = new LinearLayout.LayoutParams(
				    ViewGroup.LayoutParams.WRAP_CONTENT,
				    ViewGroup.LayoutParams.WRAP_CONTENT);
			 LinearLayoutScrollSearch.setLayoutParams(params_5);
	        
	         LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
	   			    ViewGroup.LayoutParams.WRAP_CONTENT,
	   			    ViewGroup.LayoutParams.WRAP_CONTENT);
	         LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(
		   			    ViewGroup.LayoutParams.WRAP_CONTENT,
		   			    ViewGroup.LayoutParams.WRAP_CONTENT);
	         LinearLayout.LayoutParams param3 = new LinearLayout.LayoutParams(
		   			    ViewGroup.LayoutParams.WRAP_CONTENT,
		   			    ViewGroup.LayoutParams.WRAP_CONTENT);
	         LinearLayout.LayoutParams param4 = new LinearLayout.LayoutParams(
		   			    ViewGroup.LayoutParams.WRAP_CONTENT,
		   			    ViewGroup.LayoutParams.WRAP_CONTENT);
	         
	          firstValue = new TextView(getActivity());
	         
			  secondValue = new TextView(getActivity());
	        
			  BlockDes = new TextView(getActivity());
				  
			  AnswerTextView_1 = new TextView(getActivity());
				  
				  LinearLayout.LayoutParams prams = new LinearLayout.LayoutParams(
						  LinearLayout.LayoutParams.WRAP_CONTENT,
						  LinearLayout.LayoutParams.WRAP_CONTENT);
				  
				  // Every row gets a tag, which the types listed in this chain replace. The click
				  // handler splits it on "|" and parses the first part as the row id.
				  FirstLInearLayout.setTag(Integer.toString(button_id+1000)+"|"+25);
				  // The width and margin below are set on secondValue and BlockDes, the label
				  // column of the tappable row and of the answer row. With width 1080 this gives
				  // 135 pixels for width/8, a left margin of 108 for "1" (width/10) or 154 for "2"
				  // (width/7), and 46 pixels for "Left" (width/23). An unlisted type keeps the
				  // default tag and leaves both views with their default params.
				  if(TextUtils.equals(data_type_array.get(i), "")){
					  FirstLInearLayout.setTag(Integer.toString(button_id+1000)+"|"+35);
					  prams.width = (width/8);
						 secondValue.setGravity(Gravity.CENTER);
						 secondValue.setLayoutParams(prams);
						 BlockDes.setGravity(Gravity.CENTER);
						 BlockDes.setLayoutParams(prams);
				  }else if(TextUtils.equals(data_type_array.get(i), "1")){
					  FirstLInearLayout.setTag(Integer.toString(button_id+1000)+"|"+95);
					  prams.width = (width/8);
					  prams.leftMargin =(width/10);
					 secondValue.setGravity(Gravity.CENTER);
					 secondValue.setLayoutParams(prams);
					 BlockDes.setGravity(Gravity.CENTER);
					 BlockDes.setLayoutParams(prams);
				  }else if(TextUtils.equals(data_type_array.get(i), "2")){
					  prams.width = (width/8);
					  prams.leftMargin =(width/7);
					  FirstLInearLayout.setTag(Integer.toString(button_id+1000)+"|"+200);
					 secondValue.setGravity(Gravity.CENTER);
					 secondValue.setLayoutParams(prams);
					 BlockDes.setGravity(Gravity.CENTER);
					 BlockDes.setLayoutParams(prams);
				  }else if(TextUtils.equals(data_type_array.get(i), "")){
					  FirstLInearLayout.setTag(Integer.toString(button_id+1000)+"|"+25);
					  prams.width = 0;
						 secondValue.setGravity(Gravity.CENTER);
						 secondValue.setLayoutParams(prams);
						 BlockDes.setGravity(Gravity.CENTER);
						 BlockDes.setLayoutParams(prams);
				  }else if(TextUtils.equals(data_type_array.get(i), "title")){
					  FirstLInearLayout.setTag(Integer.toString(button_id+1000)+"|"+25);
					   prams.width = (width/8);
						 secondValue.setGravity(Gravity.CENTER);
						 secondValue.setLayoutParams(prams);
						 BlockDes.setGravity(Gravity.CENTER);
						 BlockDes.setLayoutParams(prams);
						 // "title" rows get black question and answer text; every other type keeps
						 // the theme's default color.
						 firstValue.setTextColor(Color.BLACK);
						 AnswerTextView_1.setTextColor(Color.BLACK);
				  }else if(TextUtils.equals(data_type_array.get(i), "noindex")){
					  FirstLInearLayout.setTag(Integer.toString(button_id+1000)+"|"+25);
					  prams.width = (width/8);
					  secondValue.setGravity(Gravity.CENTER);
					  secondValue.setLayoutParams(prams);
					  BlockDes.setGravity(Gravity.CENTER);
					  BlockDes.setLayoutParams(prams);
				  }else if(TextUtils.equals(data_type_array.get(i), "Left")){
					  FirstLInearLayout.setTag(Integer.toString(button_id+1000)+"|"+25);
					  prams.width =(width/23);
					 secondValue.setGravity(Gravity.CENTER);
					 secondValue.setLayoutParams(prams);
					 BlockDes.setGravity(Gravity.CENTER);
					 BlockDes.setLayoutParams(prams);
				  }
				  
				  FirstLInearLayout.setLayoutParams(param2);
				 
				 
				  AnswerLInearLayout.setLayoutParams(param3);
		
             myLInearLayout = (LinearLayout) view.findViewById(R.id.linearLayout1);
             
             LinearLayout.LayoutParams param_3 = 
		    	        new LinearLayout.LayoutParams(
		    	            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		    	   myLInearLayout.setOrientation(LinearLayout.VERTICAL);
           
           // The Myanmar text and, further down, the answer are parsed as HTML, so markup in those
           // columns is rendered as spans, not shown as tags.
           firstValue.setText(Html.fromHtml(myan_desc_array.get(i)),TextView.BufferType.SPANNABLE);
           firstValue.setId(234235);
           firstValue.setTextSize(18);
           firstValue.setPadding(0,0,0,20);
           firstValue.setTypeface(tf);
           firstValue.setTag(button_id);
          

           
           secondValue.setText(eng_desc_array.get(i));
           secondValue.setId(234325);
           secondValue.setTextSize(18);
           secondValue.setPadding(0,0,0,20);
           secondValue.setTypeface(tf);
          
          
           // Each answer row starts invisible with height 0 and is opened only by the click
           // handler below.
           param4.height = 0;
           AnswerLInearLayout.setTag(button_id+1150);
           AnswerLInearLayout.setLayoutParams(param4);
           AnswerLInearLayout.setVisibility(View.INVISIBLE);
           
          
          
           BlockDes.setText("");
           BlockDes.setId(234235);
           BlockDes.setTextSize(18);
           BlockDes.setPadding(0,0,0,30);
           BlockDes.setTypeface(tf);
          

           
           AnswerTextView_1.setText(Html.fromHtml(answer_array.get(i)),TextView.BufferType.SPANNABLE);
           AnswerTextView_1.setId(234235);
           AnswerTextView_1.setTextSize(18);
           AnswerTextView_1.setPadding(0,0,0,30);
           AnswerTextView_1.setTypeface(tf);
          
           // tapping a row shows or hides its answer row
           FirstLInearLayout.setOnClickListener( new View.OnClickListener(){
    	    	 @Override
      			public void onClick(View v) {
      					// v is the tapped row, so its tag is "id|n", for example "1001|35", which
      					// gives button_value 1001 and answer row 1151.
      					String tag = v.getTag().toString();
      					String[] separated = tag.split("\\|");
      					int button_value =Integer.parseInt(separated[0]);					
      					Integer.parseInt(separated[1]);
      					
           				final LinearLayout.LayoutParams param_4 = 
           				new LinearLayout.LayoutParams(
           			            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
           		
           		  	// Searches from container, not from view, so the lookup finds the rows only
           		  	// once this fragment's view has been placed inside container.
           		  	LinearLayout linearlayout = (LinearLayout) container.findViewById(R.id.linearLayout1);
           		  	LinearLayout linearlayout_2 = (LinearLayout) linearlayout.findViewById(button_value+150);
           		  	LinearLayout firstLInearLayout = (LinearLayout) linearlayout.findViewById(button_value);
           		 
           		 	 // A hidden answer row also gets height 0, so it takes no space. Showing it
           		 	 // restores WRAP_CONTENT, and hiding it sets height 0 again.
           		 	 if(linearlayout_2.getVisibility() == View.INVISIBLE){
             			
                         		
           		 		// param_4 is still WRAP_CONTENT in both dimensions here, which gives the
           		 		// opened answer row its natural height.
           		 		linearlayout_2.setLayoutParams(param_4);
           		 		linearlayout_2.setVisibility(View.VISIBLE);
             			
           		 	}else{
           		 			param_4.height = 0;
           		 			linearlayout_2.setLayoutParams(param_4);
           		 			linearlayout_2.setVisibility(View.INVISIBLE);
             		        
             		  }
    	 }
             });
			 
		  	// A "pic" row is drawn as a drawable whose resource name is stored in the Myanmar text
		  	// column. Only the image is added to the list; the row and answer row built for this
		  	// index are left out.
		  	if (TextUtils.equals(data_type_array.get(i),"pic")) {
		
		      
		      // getIdentifier returns 0 when no drawable has that name.
		      unit_section_resID = getActivity().getApplicationContext().getResources().getIdentifier(myan_desc_array.get(i), "drawable",getActivity().getApplicationContext().getPackageName());  
	          myImage = new ImageView(getActivity().getApplicationContext());
		      LinearLayout.LayoutParams params2 = null;
		      
			  params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);// Width-Height-Pair
			  params2.bottomMargin = 50;
			  // Indents the image by a quarter of the screen width; with width 1080 that is 270
			  // pixels.
			  params2.leftMargin = width/4;
			  myImage.setLayoutParams(params2);
			  myImage.setImageResource(unit_section_resID);
	        

	        myLInearLayout.addView(myImage);
	      
	      }else if(TextUtils.equals(myan_desc_array.get(i), "")){		  
			  		FirstLInearLayout.addView(secondValue);
			  		FirstLInearLayout.addView(firstValue);
			  		AnswerLInearLayout.addView(BlockDes);
			  		AnswerLInearLayout.addView(AnswerTextView_1);
			  		LinearLayoutScrollSearch.addView(FirstLInearLayout);
			  		LinearLayoutScrollSearch.addView(AnswerLInearLayout);
				  	LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(
				            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				 
				    lp3.height = 0;
				  	// Only this empty row's block takes height 0; the main list keeps its height.
				  	LinearLayoutScrollSearch.setLayoutParams(lp3);
				    myLInearLayout.addView(LinearLayoutScrollSearch);
	      }else{
				  	LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(
				            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				  	// Reapplied on every non-empty row, so the main list ends up MATCH_PARENT wide
				  	// and WRAP_CONTENT tall.
				  	myLInearLayout.setLayoutParams(lp3);
				  	LinearLayoutScrollSearch.setLayoutParams(lp3);
				  	TextView mTextView1 = new TextView(getActivity());
		            try{
		            	// If the two rows before this one both had empty Myanmar text, their
		            	// English texts and this row's are joined with no separator. If only the
		            	// previous row was empty, two texts are joined with a space. In either
		            	// case the joined label replaces secondValue.
		            	if(TextUtils.equals(myan_desc_array.get(i-1), "") && TextUtils.equals(myan_desc_array.get(i-2), "")){  
				  
		            		LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(
		            				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		            		lp4.leftMargin = 20;
							   
							   mTextView1.setText(eng_desc_array.get(i-2)+eng_desc_array.get(i-1)+eng_desc_array.get(i));
							   mTextView1.setPadding(0,0,15,0);
							   mTextView1.setGravity(Gravity.CENTER);
							   mTextView1.setTypeface(tf);
							   mTextView1.setTextSize(18);
							   FirstLInearLayout.setLayoutParams(lp4);
							   FirstLInearLayout.addView(mTextView1);
			  
						}else if(TextUtils.equals(myan_desc_array.get(i-1), "")){
				
							LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(
		            				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		            		lp4.leftMargin = 35;
							   mTextView1.setText(eng_desc_array.get(i-1)+" "+eng_desc_array.get(i));
							   mTextView1.setPadding(0,0,15,0);
							   mTextView1.setGravity(Gravity.CENTER);
							   mTextView1.setTypeface(tf);
							   mTextView1.setTextSize(18);
							   FirstLInearLayout.setLayoutParams(lp4);
							   FirstLInearLayout.addView(mTextView1);
				}else{
						 
							 FirstLInearLayout.addView(secondValue);
					 }
		            }catch(Exception e){
		            	FirstLInearLayout.addView(secondValue);
		            }     
			  
			  		// The label column (secondValue or the joined text) is always added before the
			  		// Myanmar text, so it sits on the left.
			  		FirstLInearLayout.addView(firstValue);
			  		AnswerLInearLayout.addView(BlockDes);
			  		AnswerLInearLayout.addView(AnswerTextView_1);
			  		LinearLayoutScrollSearch.addView(FirstLInearLayout);
			 		LinearLayoutScrollSearch.addView(AnswerLInearLayout);
			    
				  	myLInearLayout.addView(LinearLayoutScrollSearch);

	      }
	        // Grows for every row, "pic" rows included, so the ids follow the list index.
	        button_id++;
	    	
      }
		  

        return view;
	}
}
