/*
 * Builds the reading page for one unit. onCreateView takes the unit number and the English and
 * Myanmar titles from the fragment arguments, reads every tbl_Main row of that unit into parallel
 * lists, then appends a header and one block per row to the inflated layout's linearLayout1. The
 * lists share index i, so the values at one index come from the same cursor row. Each row's type
 * column picks how far its index column and answer line are indented. A "pic" row shows a drawable
 * instead of text, and a row with empty text becomes a zero-height block whose index value is
 * carried into the next row's label.
 */
package com.welvodor.photoorganizer;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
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
import android.widget.TextView.BufferType;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Fragment whose whole view is built in code when it is created; the fields below hold the views
 * of the header and of the latest row built.
 */
public class MyanmarEnglishFragment extends Fragment {

    /**
     * Drawable ID looked up by name for the latest picture row; because it is static, every
     * instance of this fragment shares it.
     */
    static int unit_section_resID;

    /**
     * Reassigned for each row in the loop, so after onCreateView these refer to the last row's
     * containers only.
     */
    private LinearLayout myLInearLayout,FirstLInearLayout,AnswerLInearLayout,LinearLayoutScrollSearch,QuestionTagLInearLayout,LanguageHelpLInearLayout;

    private TextViewEx firstValueEx;

    private TextView QuestionTag,QuestionTitle_1,QuestionTitle_2,QuestionTitle_3,firstValue,secondValue,MainTitle,BlockDes,AnswerTextView_1;

    private Button valueB;

    private ImageView LanguageImage,myImage;

    
    String BeginStr = "<![CDATA[";
    String reservedVal = ""; 
    /**
     * Screen width in pixels, set in onCreateView before any view is built; the indents are
     * whole-number fractions of it, e.g. 720/8 = 90.
     */
    int width;
    
    /**
     * Android re-creates fragments through a public no-argument constructor, so the unit data
     * arrives only through getArguments().
     */
    public MyanmarEnglishFragment()
    {

    }


    /**
     * Reads the unit's rows first, then builds views from the copied strings; the returned view is
     * the inflated layout with the header and row blocks appended to linearLayout1.
     */
    @Override
     public View onCreateView(LayoutInflater inflater, final ViewGroup container,
             Bundle savedInstanceState) {

    	 // Preferences file named after ListItemActivity's simple class name; only the
    	 // LANGUAGE_SHOW_HIDE key is read from it.
    	 SharedPreferences myShare = getActivity().getSharedPreferences(ListItemActivity.class.getSimpleName(), Context.MODE_PRIVATE);
    	 
    	 // Parallel lists filled in cursor order; index i in each list belongs to the same row of
    	 // tbl_Main.
    	 ArrayList<String> first = new ArrayList<String>();
         ArrayList<String> answer = new ArrayList<String>();
         ArrayList<String> firstreference = new ArrayList<String>();
         ArrayList<String> second = new ArrayList<String>();       
         ArrayList<String> type = new ArrayList<String>();
         ArrayList<String> cnt = new ArrayList<String>();
         
         
    	 getArguments().getString("unit_chap_items"); 
    	 String eng_unit_title_desc = getArguments().getString("unit_eng_desc"); 
    	 String myan_unit_title_desc = getArguments().getString("unit_myan_desc"); 
    	 // Unit number passed as the only query parameter, so rows of other units are never read.
    	 String queryUid = getArguments().getString("unit_no"); 
    	 
    	 DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());

    	 // The display width is measured before any layout because every proportional indent below
    	 // divides it.
    	 WindowManager currentWindowManager = (WindowManager)getActivity().getSystemService(getActivity().WINDOW_SERVICE);           
         DisplayMetrics metrics = new DisplayMetrics();           
         currentWindowManager.getDefaultDisplay().getMetrics(metrics);           
         width =  metrics.widthPixels;
    	 
    	 try {
         	// Must run before openDataBase; an IOException is turned into an Error, which ends the
         	// fragment's creation instead of showing an empty page.
         	myDbHelper.createDataBase();
         } catch (IOException ioe) {
             throw new Error("Unable to create database");
         }
         
         try {
         	myDbHelper.openDataBase();
         	SQLiteDatabase db = myDbHelper.getReadableDatabase();
            // SELECT * is read by column position below, so the indexes 3 to 8 depend on the
            // column order of tbl_Main, not on column names.
            Cursor queryCursor = db.rawQuery("SELECT * FROM tbl_Main Where Unit_No = ?", new String[]{String.valueOf(queryUid)});
             while (queryCursor.moveToNext())
             {
            	 // Column 8 is kept as text and parsed for each row later to build the block ID.
            	 cnt.add(queryCursor.getString(8));
            	 first.add(queryCursor.getString(5));
            	 answer.add(queryCursor.getString(7));
            	 firstreference.add(queryCursor.getString(6));
                 second.add(queryCursor.getString(4));
                 type.add(queryCursor.getString(3));
                 
             }           
             // Cursor and database are closed before any view is built, so the loop below works
             // only on the copied strings.
             queryCursor.close();
             db.close();
         }catch(SQLException sqle){

             // Android's SQLException is unchecked and is passed on to the caller unchanged.
             throw sqle;

         } catch (java.sql.SQLException e) {
             e.printStackTrace();
         }
                 
         // Inflated without a parent, so the container's layout parameters are not applied to the
         // root view.
         View rootView = inflater.inflate(R.layout.automatic_control, null);

         Typeface ProgressDespTF = null; 
   		  try {
   		
   			// If the font asset can't be loaded, the exception is printed and the typeface stays
   			// null for every view below.
   			ProgressDespTF = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
   			
     	  } catch (Exception e) {
     		e.printStackTrace();
     	}
   		  
   		// Full-width, wrap-height parameters shared by both header views; the same variable is
   		// later reused for each row's container.
   		LinearLayout.LayoutParams params = 
                 new LinearLayout.LayoutParams(                  
                       LinearLayout.LayoutParams.FILL_PARENT,
                       LinearLayout.LayoutParams.WRAP_CONTENT);
           
         myLInearLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout1);
         myLInearLayout.setOrientation(LinearLayout.VERTICAL);
         QuestionTagLInearLayout = new LinearLayout(getActivity());
         QuestionTagLInearLayout.setId(61);
         QuestionTagLInearLayout.setOrientation(LinearLayout.VERTICAL);
         LinearLayout.LayoutParams QuestionParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT); 
         QuestionTagLInearLayout.setLayoutParams(QuestionParams);
         
         int cnt_row=0;
         // Empty when the key was never stored.
         String LanguageCondition = myShare.getString("LANGUAGE_SHOW_HIDE", "");
         
         if(!TextUtils.equals(LanguageCondition, "")) 
         {
        	 TextUtils.equals(LanguageCondition, "0");
         }

         // A divided title has the form piece0-DIVIDER-piece1-DIVIDER-piece2; pieces 1 and 2 are
         // shown on two lines and piece 0 is dropped. For "A-DIVIDER-B-DIVIDER-C" the header reads
         // B, a newline, then C. With fewer than two dividers, index 2 is out of range. The
         // English title is split the same way without its own check, so it has to follow the same
         // pattern.
         if(myan_unit_title_desc.contains("DIVIDER"))
         {
        	 String[] DavideSubmenu = myan_unit_title_desc.split("-DIVIDER-");
        	 QuestionTag		= new TextView(getActivity());
        	 QuestionTitle_1 	= new TextView(getActivity());
        	 QuestionTag.setText(DavideSubmenu[1]+"\n"+DavideSubmenu[2]);//Submenu Header - Myanmar
             QuestionTag.setId(2345); 
             QuestionTag.setLayoutParams(params);
             QuestionTag.setTextSize(18);     
             QuestionTag.setPadding(15, 20, 0, 0);
             QuestionTag.setTypeface(ProgressDespTF,Typeface.BOLD);

             String[] DavideSubmenu2 = eng_unit_title_desc.split("-DIVIDER-");
             QuestionTitle_1.setText(DavideSubmenu2[1]+"\n"+DavideSubmenu2[2]);//Submenu Header - English
             QuestionTitle_1.setId(2345);
             QuestionTitle_1.setLayoutParams(params);
             QuestionTitle_1.setTextSize(19);
             QuestionTitle_1.setPadding(25, 10, 5, 0);
         }
         else
         {
        	 QuestionTag		= new TextView(getActivity());
        	 QuestionTitle_1 = new TextView(getActivity());          	 
        	 QuestionTag.setText(myan_unit_title_desc);//Submenu Header - Myanmar
             QuestionTag.setId(2345); 
             QuestionTag.setLayoutParams(params);
             QuestionTag.setTextSize(18);     
             QuestionTag.setPadding(15, 30, 0, 10);
             QuestionTag.setTypeface(ProgressDespTF,Typeface.BOLD);

             QuestionTitle_1.setText(eng_unit_title_desc);//Submenu Header - English
             QuestionTitle_1.setId(2345);
             QuestionTitle_1.setLayoutParams(params);
             QuestionTitle_1.setTextSize(19);
             QuestionTitle_1.setPadding(25, 10, 5, 0);
             // Only the undivided header colours the English title from R.color.title_color.
             QuestionTitle_1.setTextColor(getResources().getColorStateList(R.color.title_color));
         }

         // When the Myanmar title equals the IntroMyan string, only the English title is shown;
         // otherwise both are shown, Myanmar first. The width/76 left padding is 9 px on a 720 px
         // screen because of integer division.
         if(TextUtils.equals(getResources().getString(R.string.IntroMyan), myan_unit_title_desc))
         {
        	 QuestionTagLInearLayout.setPadding((width/76), 0, 0, 10); 
        	 QuestionTagLInearLayout.addView(QuestionTitle_1);
         }
         else
         {
        	 QuestionTitle_1.setPadding((width/76), 0, 0, 10); 
        	 QuestionTagLInearLayout.addView(QuestionTag);
        	 QuestionTagLInearLayout.addView(QuestionTitle_1);
         }
         // The header is added before the loop, so it always sits above the row blocks.
         myLInearLayout.addView(QuestionTagLInearLayout);
         	
         
         // The list named first sets the loop count; the other lists were filled alongside it and
         // have the same size.
         for(int i=0;i<first.size();i++)
  	       {
  	
        	 // cnt_row is i+1, so row container IDs start at 1001 and answer container IDs at
        	 // 1151.
        	 cnt_row +=1; 
//*********************************************************************************//             
  	    	   FirstLInearLayout = new LinearLayout(getActivity());
  	    	   FirstLInearLayout.setId(1000+cnt_row);
  	    	   FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);                
		       AnswerLInearLayout = new LinearLayout(getActivity());
		       AnswerLInearLayout.setId(1000+cnt_row+150);
		       AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);  
  	    	   params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT); 
  	    	   LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
  	    	   LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
  	    	   
  	    	   firstValue	 	= new TextView(getActivity());        
               secondValue		= new TextView(getActivity());
               BlockDes			= new TextView(getActivity());
               AnswerTextView_1	= new TextView(getActivity());
          
			// Falls back to 0 when column 8 is null or not a number. The block ID is
			// linearcnt+112211, so "7" gives 112218 and an unparsable value gives 112211.
			int linearcnt = 0;
			try
			{
				linearcnt = Integer.parseInt(cnt.get(i));
			}
			catch(Exception e){}
               
			LinearLayoutScrollSearch = new LinearLayout(getActivity());
			LinearLayoutScrollSearch.setId(linearcnt+112211);
			LinearLayoutScrollSearch.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams params_scroll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			LinearLayoutScrollSearch.setLayoutParams(params_scroll);
			// One params object is given to both secondValue and BlockDes. The empty BlockDes in
			// the answer line therefore takes the same width and margin as the index column, and
			// the answer text starts under the row text.
			final LinearLayout.LayoutParams params_top = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
  	             	    	   
  	    	   // The type column selects the index column width and left margin. On a 720 px
  	    	   // screen, type "" gives width 90, "1" gives 90 with margin 72, "2" gives 90 with
  	    	   // 102, "3" gives 144 with 180, "noindex" 42 and "Left" 31. Any other type,
  	    	   // including "pic", leaves the column at wrap_content.
  	    	   if(TextUtils.equals(type.get(i), ""))
               {    	    		   
  	    		   FirstLInearLayout.setTag((1000+cnt_row)+"|"+35);
  	    		   params_top.width = width/8;
                   secondValue.setGravity(Gravity.CENTER);
                   secondValue.setLayoutParams(params_top);
                   BlockDes.setGravity(Gravity.CENTER);
                   BlockDes.setLayoutParams(params_top);
               }
  	    	   else if(TextUtils.equals(type.get(i), "1"))
               {    
  	    		   params_top.width = width/8;
  	    		   params_top.leftMargin = width/10;
  	    		   FirstLInearLayout.setTag((1000+cnt_row)+"|"+95);
  	    		   secondValue.setGravity(Gravity.CENTER);
                   secondValue.setLayoutParams(params_top);
                   BlockDes.setGravity(Gravity.CENTER);
                   BlockDes.setLayoutParams(params_top);
               }

  	    	 else if(TextUtils.equals(type.get(i), "2"))
             {    
  	    		 params_top.width = width/8;
  	    		 params_top.leftMargin = width/7;
  		    	   FirstLInearLayout.setTag((1000+cnt_row)+"|"+200);
              	secondValue.setGravity(Gravity.CENTER);
                secondValue.setLayoutParams(params_top);
                BlockDes.setGravity(Gravity.CENTER);
                BlockDes.setLayoutParams(params_top);
             }

  	    	   else if(TextUtils.equals(type.get(i), "3"))
               {    
  	    		   params_top.width = width/5;
  	    		   params_top.leftMargin = width/4;
  		    	   FirstLInearLayout.setTag((1000+cnt_row)+"|"+200);
                	secondValue.setGravity(Gravity.CENTER);
                    secondValue.setLayoutParams(params_top);
                    BlockDes.setGravity(Gravity.CENTER);
                    BlockDes.setLayoutParams(params_top);
               }
  	    	   else if(TextUtils.equals(type.get(i), ""))
               {    
  	    		   FirstLInearLayout.setTag((1000+cnt_row)+"|"+25);
  	    		   params_top.width = 0 ;
                   secondValue.setGravity(Gravity.CENTER);
                   secondValue.setLayoutParams(params_top);
                   BlockDes.setGravity(Gravity.CENTER);
                   BlockDes.setLayoutParams(params_top);
               }   
  	    	   else if(TextUtils.equals(type.get(i), "title"))
               {
  	    		   FirstLInearLayout.setTag((1000+cnt_row)+"|"+25);
  	    		   params_top.width = width/8 ;
                   secondValue.setGravity(Gravity.CENTER);
                   secondValue.setLayoutParams(params_top);
                   BlockDes.setGravity(Gravity.CENTER);
                   BlockDes.setLayoutParams(params_top);
               	// Title rows force black on both the row text and the answer text.
               	firstValue.setTextColor(Color.parseColor("#000000")); 
               	AnswerTextView_1.setTextColor(Color.parseColor("#000000")); 
               }
               else if(TextUtils.equals(type.get(i), "noindex"))
               {
            	   FirstLInearLayout.setTag((1000+cnt_row)+"|"+25);
            	   params_top.width = width/17 ;
                   secondValue.setGravity(Gravity.CENTER);
                   secondValue.setLayoutParams(params_top);
                   BlockDes.setGravity(Gravity.CENTER);
                   BlockDes.setLayoutParams(params_top);
               }
  	    	   else if(TextUtils.equals(type.get(i), "Left"))
               {
  	    		   FirstLInearLayout.setTag((1000+cnt_row)+"|"+25);
  	    		   params_top.width = width/23 ;
                   secondValue.setGravity(Gravity.CENTER);
                   secondValue.setLayoutParams(params_top);
                   BlockDes.setGravity(Gravity.CENTER);
                   BlockDes.setLayoutParams(params_top);
               }
  	    	   
  	    	   FirstLInearLayout.setLayoutParams(params);
  	    	   AnswerLInearLayout.setLayoutParams(params2);
  	    	   // This integer tag replaces the string tag set by the type branch, so each row
  	    	   // container ends up tagged 1000+cnt_row.
  	    	   FirstLInearLayout.setTag(1000+cnt_row);
  	                       
           myLInearLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout1);
  	    	 
                LinearLayout.LayoutParams params22 = 
                new LinearLayout.LayoutParams(                  
                      LinearLayout.LayoutParams.FILL_PARENT,
                      LinearLayout.LayoutParams.WRAP_CONTENT);

          myLInearLayout.setOrientation(LinearLayout.VERTICAL);
  		 
  	    	   // Row and answer texts are stored as HTML and rendered as spannable text.
  	    	   firstValue.setText(Html.fromHtml(first.get(i)), BufferType.SPANNABLE);
             firstValue.setId(234235);
             firstValue.setTextSize(18);
             firstValue.setPadding(0, 0, 0, 20);
             firstValue.setTypeface(ProgressDespTF);
             firstValue.setTag(cnt_row);
  	    	   secondValue.setText(second.get(i));
             secondValue.setId(234325);
             secondValue.setTextSize(18);
             secondValue.setPadding(0, 0, 0, 20);
             secondValue.setTypeface(ProgressDespTF);
             
             if(TextUtils.equals(LanguageCondition, "")||TextUtils.equals(LanguageCondition, "0"))
             {
            	 params3.height = 0;
             }
             
             AnswerLInearLayout.setTag(1000+cnt_row+150);
  	    	   BlockDes.setText("");
             BlockDes.setId(234235);
             BlockDes.setTextSize(18);
             BlockDes.setPadding(0, 0, 0, 30);
             BlockDes.setTypeface(ProgressDespTF);
  	    	   AnswerTextView_1.setText(Html.fromHtml(answer.get(i)), BufferType.SPANNABLE);
             AnswerTextView_1.setId(234235);
             AnswerTextView_1.setTextSize(18);
             AnswerTextView_1.setPadding(0, 0, 0, 30);
             AnswerTextView_1.setTypeface(ProgressDespTF);
             
//*********************************************** Start Picture Condition***********************************    
             if(TextUtils.equals(type.get(i),"pic"))
             {

             // the "first" column holds the drawable name for picture rows
             unit_section_resID = getActivity().getApplicationContext().getResources().getIdentifier(first.get(i),
            			"drawable", getActivity().getApplicationContext().getPackageName());
             
               // Picture rows add only the image to the page; their text views and containers are
               // built but never attached. getIdentifier returns 0 when no drawable has the given
               // name.
               myImage = new ImageView(getActivity().getApplicationContext());
             LinearLayout.LayoutParams imageparams = 
                             new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
  	    			// Fixed 50 px gap below the image and a quarter-screen left margin, e.g. 180
  	    			// px at a width of 720.
  	    			imageparams.bottomMargin = (int)50;
  	    			imageparams.leftMargin=width/4;
  	    		  myImage.setLayoutParams(imageparams);
              myImage.setImageResource(unit_section_resID);
              myLInearLayout.addView(myImage);
            }
             
//*********************************************** End Picture Condition*************************************   
           		  else if(TextUtils.equals(first.get(i),""))    		  
           		   {
           			  params22.height= 0; 
           			  // Only this empty row's block takes height 0; the page keeps its height.
           			  LinearLayoutScrollSearch.setLayoutParams(params22);
           			 // The empty block is still added with its ID from column 8, so it holds a
           			 // place in the page with no height; its index value appears only in the next
           			 // row's label.
           			 myLInearLayout.addView(LinearLayoutScrollSearch);
           		   }                    
             else
             {
            	       	 // indexText takes the place of secondValue when the previous row had
            	       	 // empty text, carrying the skipped rows' index values into this row's
            	       	 // label.
            	       	 TextView indexText	= new TextView(getActivity());
                     // rows following empty rows show the joined index of those rows
                     try
            	  		{
           	  			// For row 0, i-1 is out of range. The exception is caught and the plain
           	  			// index view is used instead. On row 1, i-2 is not read, so an empty row 0
           	  			// gives the label joined from two indexes.
           	  			if(TextUtils.equals(first.get(i-1), ""))              			 	
           	  			 {	
           	  				// With two empty rows before it, second values "1", "a" and "(i)" give
           	  				// the label "1a (i)" with a 20 px left margin on the row container.
           	  				if(i >= 2 && TextUtils.equals(first.get(i-2), ""))              			 	
              			 	 {
           	  					LinearLayout.LayoutParams indexParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
           	  					indexParams.leftMargin = 20;
           	  					indexText.setText(second.get(i-2)+second.get(i-1)+" "+second.get(i));
		      			    	indexText.setPadding(0, 0, 15, 0);
		      			    	indexText.setGravity(Gravity.CENTER);
		      			    	indexText.setTypeface(ProgressDespTF);
		                           indexText.setTextSize(18);
		                           FirstLInearLayout.setLayoutParams(indexParams);
		                           FirstLInearLayout.addView(indexText);
              			 	 }
              			 	else
              			 	{
              			 		// With one empty row before it, second values "3" and "(a)" give
              			 		// "3 (a)" with a 35 px left margin; these params replace the ones
              			 		// set on the container earlier in the loop.
              			 		LinearLayout.LayoutParams indexParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                              indexParams.leftMargin = 35;
           	  					indexText.setText(second.get(i-1)+" "+second.get(i));
               			    	indexText.setPadding(0, 0, 15, 0);
               			    	indexText.setGravity(Gravity.CENTER);
               			    	indexText.setTypeface(ProgressDespTF);
               	                           indexText.setTextSize(18);
               	                           FirstLInearLayout.setLayoutParams(indexParams);
               	                           
               	                           FirstLInearLayout.addView(indexText);
              			 	}
           	  			 }	
	  					else
	  					{
	  					// The previous row had text, so the plain index column with its type-based
	  					// width is used.
	  					FirstLInearLayout.addView(secondValue);
	  					}
	  					
            	  		}
            	  		catch(Exception e)
            	  		{
            	  			FirstLInearLayout.addView(secondValue);
            	  		}
                    
  	        // Text is added after the index, so it sits to its right in the horizontal row; the
  	        // answer line repeats that layout, with the empty BlockDes as a spacer.
  	        FirstLInearLayout.addView(firstValue);                  
	             AnswerLInearLayout.addView(BlockDes);
	             AnswerLInearLayout.addView(AnswerTextView_1);
	             // Row line and answer line are stacked vertically inside the block, which is then
	             // appended to the page in query order.
	             LinearLayoutScrollSearch.addView(FirstLInearLayout);
	             LinearLayoutScrollSearch.addView(AnswerLInearLayout);
	             LinearLayout.LayoutParams paramsScroll = 
	                            new LinearLayout.LayoutParams(                  
	                                  LinearLayout.LayoutParams.FILL_PARENT,
	                                  LinearLayout.LayoutParams.WRAP_CONTENT);	             
           			// The page keeps wrap_content height.
           			myLInearLayout.setLayoutParams(paramsScroll);
           			myLInearLayout.addView(LinearLayoutScrollSearch);
  	        
             }
	  }

         // The page is complete at this point; no view is added after creation.
         return rootView; 
         
     }

}
