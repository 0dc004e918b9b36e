/*
 * Reads the paragraph rows and the fill-in-the-blank answer rows of one block from tbl_Main, then
 * builds an exercise view: a title, the answers spread over up to three columns, and the paragraph
 * below them in a TextViewEx. Each answer row carries a tag. Clicking a row rewrites the
 * paragraph, putting that answer in blue in place of the matching "(n)" marker. The click handlers
 * find the paragraph through the container and the fixed IDs 2346 and 2345. They read stringValue
 * only when clicked, so they see the paragraph that onCreateView assembles after attaching them.
 */
package com.welvodor.photoorganizer;

import android.app.Fragment;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class FillTheBlankFragment extends Fragment {
	
	static int unit_section_resID;
	private TextView QuestionTitle_1;
	private TextView QuestionTitle_2;
	private TextView QuestionTitle_3;
	private TextView QuestionTag;
	private TextView AnswerTextView_1;
	private LinearLayout myLInearLayout;
	private LinearLayout AnswerLInearLayout;
	private LinearLayout LanguageHelpLInearLayout;
	private LinearLayout FirstLInearLayout;
	
	private LinearLayout QuestionTagLInearLayout;
	
	private TextView LanguageDes;
	private ImageView LanguageImage;
	private ImageView myImage;
	private TextView MainTitle;
	
	
	private TextViewEx firstValueEx;
	private TextView firstValue;
	private TextView secondValue;
	private Button valueB;
	
	/**
	 * This instance's paragraph. It is reset and rebuilt on each onCreateView, and the click
	 * handlers read it later.
	 */
	String stringValue = "";
	String BeginStr = "<![CDATA[";
	
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		ArrayList<String> answerStr = new ArrayList<String>();
		ArrayList<String> answerTag = new ArrayList<String>();
		ArrayList<String> dbStr = new ArrayList<String>();
		DataBaseHelper myDB = new DataBaseHelper(getActivity() );
		Typeface tf = null;
		
		// The arguments Bundle must be set. If the key is missing, s is null and String.valueOf
		// turns it into the text "null", so both queries look up the code "null".
		String s = getArguments().getString("block_code_no");
		
    	try {
    		// The database file has to be in place before it is opened. An IOException here
    		// becomes an Error that nothing in this method catches.
    		myDB.createDataBase();    		
    	} catch (IOException ioe) {
    		throw new Error("Unable to create database");
    	}
    	
    	try {
    		myDB.openDataBase();
    		SQLiteDatabase checkDB = myDB.getReadableDatabase();
            String query = "SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'PARA'" ;
    		
    		// Column 4 holds each PARA row's text. Rows are collected in cursor order and later
    		// joined into one paragraph.
    		Cursor cursor = checkDB.rawQuery(query, new String[]{String.valueOf(s)});
    		while(cursor.moveToNext()){ 
    			dbStr.add(cursor.getString(4));
            }
    		cursor.close();
    		
    		query = "SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'ANSA' And QuaryType = 'FIB'" ;
    		cursor = checkDB.rawQuery(query, new String[]{String.valueOf(s)});
    		while (cursor.moveToNext()) {
    			// Column 4 is the answer text and column 6 its tag, so the two lists stay
    			// index-aligned. The click handler parses the tag as an int and reads answerStr at
    			// tag minus 1, so tags must be 1-based positions in this list.
    			answerStr.add(cursor.getString(4));
    			answerTag.add(cursor.getString(6));
	        }
    		cursor.close();
    		checkDB.close();
    		myDB.close();
    		
    		
    	} catch (SQLException sqle){
    		 // Android's SQLException is rethrown. A java.sql.SQLException is only printed, and
    		 // the view is then built from whatever rows were read before it.
    		 throw sqle;
    	} 
    	catch (java.sql.SQLException se){
    		 se.printStackTrace();
    	} 
		
        View view = inflater.inflate(R.layout.filltheblank_control, null);
        
        try {
			// If the font asset cannot be loaded, tf stays null and every view below is given that
			// null typeface.
			tf = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
		} catch (Exception e) {
			e.printStackTrace();
		}
        
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout myll = (LinearLayout)view.findViewById(R.id.MainlinearLayout1);
        
        
        
        lp.leftMargin = 20;        
        MainTitle = new TextView(getActivity());
        MainTitle.setText("Fill in the numbered blank.");
        MainTitle.setId(2345);
        MainTitle.setLayoutParams(lp);
        MainTitle.setTextSize(19);
        MainTitle.setPadding(25, 10, 5, 20);
		MainTitle.setTypeface(tf);
        MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
        
		myll.addView(MainTitle);
		
		// count is the 1-based position of the current answer and picks its column below.
		int count = 1;
		
		
		for (int j = 0; j < answerStr.size(); j++) {
			FirstLInearLayout = new LinearLayout(getActivity());
	        FirstLInearLayout.setId(1001);
	        FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
	        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	        layoutParams.leftMargin = 30;
	        FirstLInearLayout.setLayoutParams(layoutParams);
	        // The tag is stored as a String on the row layout. The click handler reads it back
	        // from v, the clicked row, not from the loop variable.
	        FirstLInearLayout.setTag(answerTag.get(j));
			myLInearLayout = (LinearLayout)view.findViewById(R.id.AlinearLayout1);
			LinearLayout myLInearLayout1 = (LinearLayout)view.findViewById(R.id.BlinearLayout1);
			LinearLayout myLInearLayout2 = (LinearLayout)view.findViewById(R.id.ClinearLayout1);
			LinearLayout myLInearLayout3 = (LinearLayout)view.findViewById(R.id.DlinearLayout1);
			LinearLayout myLInearLayout4 = (LinearLayout)view.findViewById(R.id.ElinearLayout1);
			LinearLayout.LayoutParams lpFirst = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	        
	        myLInearLayout.setOrientation(LinearLayout.VERTICAL);
			
			
			

			firstValue = new TextView(getActivity());
			// The answer is parsed as HTML for display here, while the click handler wraps the raw
			// string from answerStr.
			firstValue.setText(Html.fromHtml(answerStr.get(j)), TextView.BufferType.SPANNABLE);
			firstValue.setId(234235);
			firstValue.setLayoutParams(lpFirst);
	        firstValue.setTextSize(18);
	        firstValue.setPadding(5, 0, 15, 30);
	        firstValue.setTypeface(tf);
	        firstValue.setTag(1);
	        
	        // Clicking an answer fills its numbered blank in the paragraph text
	        FirstLInearLayout.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// A tag that is not a number makes parseInt throw NumberFormatException inside
					// the click.
					int mTag = Integer.parseInt((String)v.getTag());
					
					myLInearLayout = (LinearLayout)container.findViewById(R.id.linearLayout1);
					// The lookup is scoped: first the paragraph row with ID 2346, then ID 2345
					// inside it. This skips the title, which also carries ID 2345 but sits outside
					// that row.
					LinearLayout temp = (LinearLayout)myLInearLayout.findViewById(2346);
					TextViewEx temp1 = (TextViewEx)temp.findViewById(2345);
					String replaceStose = v.getTag().toString();
					String replaceWith = "<font color=\"#136efb\">(" + answerStr.get(mTag-1) + ")</font>";					

					
					// Each click starts again from the unfilled stringValue, so only the latest
					// clicked blank shows an answer. For example, tag "2" with answerStr.get(1) =
					// "cat" turns every "(2)" into a blue "(cat)". A later click on tag "3" fills
					// "(3)" and shows "(2)" as a marker again.
					SpannableString   a=new SpannableString(Html.fromHtml(stringValue.replace("("+replaceStose+")", replaceWith)));
					
					temp1.setText(a, TextView.BufferType.SPANNABLE);
				}
			});
	        
	        myImage = new ImageView(this.getActivity().getApplicationContext());
	        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	        imgParams.topMargin = 10;
	        myImage.setLayoutParams(imgParams);
	        myImage.setImageResource(R.drawable.show_ans);
	        myImage.setPadding(35, 0, 0, 0);
	        FirstLInearLayout.addView(myImage);
	        FirstLInearLayout.addView(firstValue);
	        
	        
	        // Spread the answers over columns of seven
	        if (count <= 7) {
	        	myLInearLayout1.addView(FirstLInearLayout);	
			} else if(count > 7 && count <= 14){
				myLInearLayout2.addView(FirstLInearLayout);
			} else if(count > 14){
				myLInearLayout3.addView(FirstLInearLayout);
			}
	        
	        
	        count++;  	
			
      }
		
		
        
        // Reset before rebuilding, so a view recreated on the same instance does not append to the
        // old paragraph. Each PARA row is followed by two line-break tags.
        stringValue = "";
        for (int j = 0; j < dbStr.size(); j++) {
        	stringValue += dbStr.get(j) + "<br \\> <br \\>";
        }
        
        FirstLInearLayout = new LinearLayout(getActivity());
        // This row's ID 2346 and its child's ID 2345 are the ones the click handlers search for.
        FirstLInearLayout.setId(2346);
        FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout lmLInearLayout = (LinearLayout)view.findViewById(R.id.linearLayout1);
		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lmLInearLayout.setOrientation(LinearLayout.VERTICAL);
        
		firstValueEx = new TextViewEx(getActivity());
		firstValueEx.setId(2345);
		firstValueEx.setLayoutParams(lParams);
		firstValueEx.setTextSize(18);
		firstValueEx.setPadding(15, 0, 15, 0);
		firstValueEx.setTypeface(tf);
		firstValueEx.setText(Html.fromHtml(stringValue), TextView.BufferType.SPANNABLE);
		FirstLInearLayout.addView(firstValueEx);
		lmLInearLayout.addView(FirstLInearLayout);
		        
		return view;
	}
	
	/**
	 * Sets the view's text from stringValue rather than fulltext, and does not read subtext. It
	 * then colors characters 0 to 16. The cast to Spannable works because of BufferType.SPANNABLE.
	 * Text shorter than 16 characters makes setSpan throw IndexOutOfBoundsException.
	 */
	private void setColor(TextView view, String fulltext, String subtext, int color) {
		view.setText(Html.fromHtml(stringValue), TextView.BufferType.SPANNABLE);
		Spannable str = (Spannable) view.getText();
	    str.setSpan(new ForegroundColorSpan(color), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
	
	

}
