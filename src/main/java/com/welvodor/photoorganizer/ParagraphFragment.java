/*
 * Builds a reading-comprehension screen from a bundled SQLite table: all rows for one block code
 * are read into five lists by type (passage paragraphs, part A questions and answers, part B
 * questions and answers), and then every view is created in code inside one vertical container
 * from the inflated layout. Each question becomes a tappable row followed by a collapsed answer
 * row, and the two are linked only through computed view ids. The click handlers find the answer
 * row and its toggle image by those ids at tap time, so the id arithmetic used when building rows
 * and the arithmetic in the handlers must stay in step. Question j is paired with answer j purely
 * by list position.
 */
package com.welvodor.photoorganizer;

import android.app.Fragment;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class ParagraphFragment extends Fragment {
	/**
	 * The view fields are reassigned for every row built, so after onCreateView each one holds
	 * only the last view of its kind; the click handlers never read them and look views up by id
	 * instead.
	 */
	private LinearLayout myLInearLayout;
	private LinearLayout FirstLInearLayout;
	private LinearLayout QuestionTagLInearLayout;

	private ImageView LanguageImage, myImage;
	private Button valueB;
	private TextViewEx  firstValueEx;
	private TextView QuestionTitle_3, QuestionTitle_2, QuestionTitle_1, QuestionTag, MainTitle;
	private TextView LanguageDes, firstValue, secondValue;
	
	private LinearLayout LanguageHelpLInearLayout;
	private LinearLayout AnswerLInearLayout;
	private TextView AnswerTextView_1 ;
	
	String BeginStr = "<![CDATA[";
	static int unit_section_resID;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {  

        // Each list keeps the fifth column of the matching rows, in the order the cursor returns
        // them.
        ArrayList<String> MyParaList = new ArrayList<String>();
        ArrayList<String> QuesATitleList = new ArrayList<String>();
        ArrayList<String> AnsATitleList = new ArrayList<String>();
        ArrayList<String> QuesBTitleList = new ArrayList<String>();
        ArrayList<String> AnsBTitleList = new ArrayList<String>();
        
		DataBaseHelper myDBHelper = new DataBaseHelper(getActivity());
		
		// getArguments() must be non-null or this throws a NullPointerException. If the key is
		// absent, P_Code is null, String.valueOf turns it into the text "null", and the queries
		// match only rows whose BKL_Code is that text, which normally leaves every list empty.
		String P_Code = this.getArguments().getString("block_code_no");

		try {
			// A failure to create the database becomes an Error, which is not caught here and
			// stops the fragment from being built.
			myDBHelper.createDataBase();
		} catch (IOException ioe) {

			throw new Error("Unable to create database");

		}

		try {
			myDBHelper.openDataBase();
			SQLiteDatabase db = myDBHelper.getReadableDatabase();
			String[] codeArgs = new String[] { String.valueOf(P_Code) };
			Cursor MyCursor,MyCursorPara  =null ;
			// getString(4) reads the fifth column of SELECT *, so the column order of tbl_Main
			// decides which field is shown.
			MyCursorPara = db.rawQuery("SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'PARA'", codeArgs);
			while (MyCursorPara.moveToNext()) {
				MyParaList.add(MyCursorPara.getString(4));				
			}
			MyCursorPara.close();
			// The question and answer lists come from separate queries with no ORDER BY, so the
			// pairing of question j with answer j relies on both queries returning rows in
			// matching order.
			MyCursor = db.rawQuery("SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'QUESA'", codeArgs);
			while (MyCursor.moveToNext()) {
				QuesATitleList.add(MyCursor.getString(4));				
			}
			MyCursor.close();
			
			MyCursor = db.rawQuery("SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'ANSA'", codeArgs);
			while (MyCursor.moveToNext()) {
				AnsATitleList.add(MyCursor.getString(4));				
			}
			MyCursor.close();
			
			MyCursor = db.rawQuery("SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'QUESB'", codeArgs);
			while (MyCursor.moveToNext()) {
				QuesBTitleList.add(MyCursor.getString(4));				
			}
			MyCursor.close();
			
			MyCursor = db.rawQuery("SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'ANSB'", codeArgs);
			while (MyCursor.moveToNext()) {
				AnsBTitleList.add(MyCursor.getString(4));			
			}
			MyCursor.close();
			// The database and helper are closed before any view is built; every view below draws
			// only on the five in-memory lists.
			db.close();
			myDBHelper.close();
			
		} catch (SQLException e) {
			// An android.database.SQLException is rethrown unchanged, so a bad query fails the
			// whole view creation.
			throw e;
		} catch (java.sql.SQLException se) {
			// A java.sql.SQLException is only printed, and the screen is still built from whatever
			// the lists held when it was thrown.
			se.printStackTrace();
		}
		
		 // Passing a null root inflates the layout without attaching it; the framework attaches
		 // the returned view to the container after this method returns.
		 View rootView = inflater.inflate(R.layout.automatic_control, null);
		 Typeface tf = null;

		 try {
				// If the font asset cannot be loaded, tf stays null, and setTypeface(null) on the
				// TextViews below falls back to the default typeface.
				tf = Typeface.createFromAsset(getActivity().getAssets(),
						"ZAWGYI-ONE-20051130.TTF");
			} 
			catch (Exception ex) {
				ex.printStackTrace();
			}  

			// This one params object is shared by the main title and both section letters "A." and
			// "B.", so the 20 px left margin set below applies to all three.
			LinearLayout.LayoutParams upLInearLayoutlayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			myLInearLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout1);
			
			upLInearLayoutlayoutParams.leftMargin = 20;
			MainTitle = new TextView(getActivity());
			MainTitle.setText("Read the passage.");
			MainTitle.setId(2345);
			MainTitle.setLayoutParams(upLInearLayoutlayoutParams);
			MainTitle.setTextSize(19);
			MainTitle.setPadding(25, 10, 5, 10);
			MainTitle.setTypeface(tf);
			MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
			myLInearLayout.addView(MainTitle);
			// Each paragraph gets its own horizontal wrapper, added in list order; an empty
			// paragraph list leaves only the title before part A.
			for(int i=0;i<MyParaList.size();i++) {
				FirstLInearLayout = new LinearLayout(getActivity());
				FirstLInearLayout.setId(2346);
				FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
				myLInearLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout1);
				
				android.widget.LinearLayout.LayoutParams SecondLInearLayoutlayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				myLInearLayout.setOrientation(LinearLayout.VERTICAL);
				 
				firstValueEx = new TextViewEx(getActivity());								
				// The paragraph HTML is converted to styled text before being handed to
				// TextViewEx.
				firstValueEx.setText(Html.fromHtml(MyParaList.get(i)),true);
				firstValueEx.setId(2345);
				firstValueEx.setLayoutParams(SecondLInearLayoutlayoutParams);
				firstValueEx.setTextSize(18);
				firstValueEx.setPadding(15, 0, 15, 30);
				firstValueEx.setTypeface(tf);
				FirstLInearLayout.addView(firstValueEx);
				myLInearLayout.addView(FirstLInearLayout);
			}
			
			// The header row holds the section letter and the instruction side by side; a new one
			// is built for part B.
			QuestionTagLInearLayout = new LinearLayout(getActivity());
			QuestionTagLInearLayout.setId(61);
			QuestionTagLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams questagLayoutparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
 
			QuestionTagLInearLayout.setLayoutParams(questagLayoutparam);

			QuestionTag = new TextView(getActivity());
			QuestionTag.setText("A.");
			QuestionTag.setId(2345);
			QuestionTag.setLayoutParams(upLInearLayoutlayoutParams);
			QuestionTag.setTextSize(19);
			QuestionTag.setPadding(15, 10, 0, 10);
			QuestionTag.setTypeface(tf);
			QuestionTag.setTextColor(getResources().getColorStateList(R.color.title_color));

			QuestionTitle_1 = new TextView(getActivity());
			QuestionTitle_1.setText("Write the correct word or words to complete each sentence." + " ( 5 marks )");
			QuestionTitle_1.setId(2345);
			QuestionTitle_1.setTextSize(19);
			QuestionTitle_1.setPadding(5, 10, 5, 10);
			QuestionTitle_1.setTypeface(tf);
			QuestionTitle_1.setTextColor(getResources().getColorStateList(R.color.title_color));

			QuestionTagLInearLayout.addView(QuestionTag);
			QuestionTagLInearLayout.addView(QuestionTitle_1);
			myLInearLayout.addView(QuestionTagLInearLayout);
			
			// Question rows use ids 1000 + 25 * n; the answer row is id + 5 and the toggle image
			// id + 10, so no row's ids meet another's or the titles' 2345 and 2346.
			int curID_1 = 1;
			for (int j = 0; j < QuesATitleList.size(); j++) {
				// For question 3 the row id is 1075, the answer row 1080 and the image 1085. The
				// click handler recomputes the last two from the row's tag.
				int myId = 1000 + curID_1 * 25;
				
				// The row id is also stored as its tag so the click handler can recover it from
				// the clicked view alone.
				FirstLInearLayout = new LinearLayout(getActivity());
				FirstLInearLayout.setId(myId);
				FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
				android.widget.LinearLayout.LayoutParams firstLInearLayoutlayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				FirstLInearLayout.setLayoutParams(firstLInearLayoutlayoutParams);
				FirstLInearLayout.setTag(myId);
				
				myLInearLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout1);
				android.widget.LinearLayout.LayoutParams SecondLInearLayoutlayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				myLInearLayout.setOrientation(LinearLayout.VERTICAL);
 
				firstValue = new TextView(getActivity());
				// SPANNABLE keeps the HTML styling in an editable-span buffer.
				firstValue.setText(Html.fromHtml(QuesATitleList.get(j)), TextView.BufferType.SPANNABLE);

				firstValue.setId(234235);
				firstValue.setLayoutParams(SecondLInearLayoutlayoutParams);
				firstValue.setTextSize(18);
				firstValue.setPadding(15, 0, 15, 30);
				firstValue.setTypeface(tf);
				firstValue.setTag(curID_1);

				secondValue = new TextView(getActivity());
				secondValue.setId(234325);
				// The visible number comes from curID_1, which starts at 1, so rows read "1.",
				// "2.", and so on.
				secondValue.setText(String.valueOf(curID_1) +".");
				secondValue.setLayoutParams(SecondLInearLayoutlayoutParams);
				secondValue.setTextSize(18);
				secondValue.setPadding(20, 0, 5, 30);
				secondValue.setTypeface(tf);
 
				int myId_Answer = myId + 5;
				AnswerLInearLayout = new LinearLayout(getActivity());
				AnswerLInearLayout.setId(myId_Answer);
				AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
				LinearLayout.LayoutParams LanguageHelpLInearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				LanguageHelpLInearLayoutParams.setMargins(120, 0, 0, 0);
				// INVISIBLE alone still reserves space, so the answer row is also given a height
				// of 0 to collapse it until it is tapped.
				LanguageHelpLInearLayoutParams.height = 0;
				AnswerLInearLayout.setLayoutParams(LanguageHelpLInearLayoutParams);
				AnswerLInearLayout.setVisibility(View.INVISIBLE);
				AnswerLInearLayout.setTag(myId_Answer);
 
				AnswerTextView_1 = new TextView(getActivity());
				// AnsATitleList must hold at least as many entries as QuesATitleList, or get(j)
				// throws IndexOutOfBoundsException; extra answers are never shown.
				AnswerTextView_1.setText(Html.fromHtml(AnsATitleList.get(j)), TextView.BufferType.SPANNABLE);
				AnswerTextView_1.setId(234235);
				AnswerTextView_1.setLayoutParams(SecondLInearLayoutlayoutParams);
				AnswerTextView_1.setTextSize(18);
				AnswerTextView_1.setPadding(firstValue.getWidth()+ secondValue.getWidth(), 0, 15, 30);
				AnswerTextView_1.setTypeface(tf);
				AnswerTextView_1.setTextColor(getResources().getColorStateList(R.color.title_color));

				myImage = new ImageView(getActivity()
						.getApplicationContext());
				android.widget.LinearLayout.LayoutParams qlayoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				qlayoutParams.topMargin = 10;
				myImage.setLayoutParams(qlayoutParams);
				myImage.setImageResource(R.drawable.show_ans);
				// The image is a child of the question row, so the handler finds it by searching
				// that row for myId + 10.
				myImage.setId(myId + 10);
				myImage.setPadding(35, 0, 0, 0);

				// Tapping a question row shows or hides its answer row
				FirstLInearLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// The tag is the Integer set when the row was built, and the cast unboxes
						// it to the row's id.
						int MyTag = (int) v.getTag();

						final LinearLayout.LayoutParams LinearLayoutMargin = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						
						// The lookup goes through the container, so it works only once the
						// returned root view has been added to that container.
						LinearLayout main_layout = (LinearLayout) container.findViewById(R.id.linearLayout1);
					 
						// For part B's second row the tag is 2050, so this finds the answer row
						// 2055, and the image below is 2060.
						LinearLayout MyLinearLayout = (LinearLayout) main_layout.findViewById(MyTag + 5);

						LinearLayout First_layout = (LinearLayout) main_layout.findViewById(MyTag);

						ImageView MyImageView = (ImageView) First_layout.findViewById(MyTag + 10);
						
						// A fresh params object is applied on each tap, so the 120 px left margin
						// has to be set again or it would be lost; visible rows get a fixed height
						// of 80 px.
						if (MyLinearLayout.getVisibility() == View.INVISIBLE) {
							LinearLayoutMargin.height = 80;
							LinearLayoutMargin.setMargins(120, 0, 0, 0);
							MyImageView.setImageResource(R.drawable.show_ans2);
							MyLinearLayout.setLayoutParams(LinearLayoutMargin);
							MyLinearLayout.setVisibility(View.VISIBLE);

						} else {
							LinearLayoutMargin.height = 0;
							LinearLayoutMargin.setMargins(120, 0, 0, 0);
							MyImageView.setImageResource(R.drawable.show_ans);
							MyLinearLayout.setLayoutParams(LinearLayoutMargin);
							MyLinearLayout.setVisibility(View.INVISIBLE);
						}

					}
				});

					// Children are added left to right as image, number, question text.
					FirstLInearLayout.addView(myImage);
					FirstLInearLayout.addView(secondValue);
					FirstLInearLayout.addView(firstValue);
					AnswerLInearLayout.addView(AnswerTextView_1);
					// The answer row is added straight after its question row so that it expands
					// directly beneath it.
					myLInearLayout.addView(FirstLInearLayout);
					myLInearLayout.addView(AnswerLInearLayout);
					

				curID_1++;
			}
			
			// Part B repeats part A's header layout with its own letter and instruction.
			QuestionTagLInearLayout = new LinearLayout(getActivity());
			QuestionTagLInearLayout.setId(61);
			QuestionTagLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams questagLayoutparam2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
 
			QuestionTagLInearLayout.setLayoutParams(questagLayoutparam2);

			QuestionTitle_2 = new TextView(getActivity());
			QuestionTitle_2.setText("B.");
			QuestionTitle_2.setId(5);
			QuestionTitle_2.setLayoutParams(upLInearLayoutlayoutParams);
			QuestionTitle_2.setTextSize(19);
			QuestionTitle_2.setPadding(15, 10, 0, 10);
			QuestionTitle_2.setTypeface(tf);
			QuestionTitle_2.setTextColor(getResources().getColorStateList(R.color.title_color));

			QuestionTitle_3 = new TextView(getActivity());
			QuestionTitle_3.setText("Answer each question in one sentence." + " ( 5 marks )");
			QuestionTitle_3.setId(5);
			QuestionTitle_3.setTextSize(19);
			QuestionTitle_3.setPadding(5, 10, 5, 10);
			QuestionTitle_3.setTypeface(tf);
			QuestionTitle_3.setTextColor(getResources().getColorStateList(R.color.title_color));

			QuestionTagLInearLayout.addView(QuestionTitle_2);
			QuestionTagLInearLayout.addView(QuestionTitle_3);
			myLInearLayout.addView(QuestionTagLInearLayout);
			
			// Part B rows use ids 2000 + 25 * n with the same +5 / +10 offsets
			int curID_2 = 1;
			for (int j = 0; j < QuesBTitleList.size(); j++) {
				// Part A ids stay below this range only while part A has at most 40 questions; a
				// 41st would take 1000 + 41 * 25 = 2025, the id of part B's first row.
				int myId = 2000 + curID_2 * 25;
				
				FirstLInearLayout = new LinearLayout(getActivity());
				FirstLInearLayout.setId(myId);
				FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
				android.widget.LinearLayout.LayoutParams firstLInearLayoutlayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				FirstLInearLayout.setLayoutParams(firstLInearLayoutlayoutParams);
				FirstLInearLayout.setTag(myId);
				
				myLInearLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout1);
				android.widget.LinearLayout.LayoutParams SecondLInearLayoutlayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				myLInearLayout.setOrientation(LinearLayout.VERTICAL);
 
				firstValue = new TextView(getActivity());
				firstValue.setText(Html.fromHtml(QuesBTitleList.get(j)), TextView.BufferType.SPANNABLE);

				firstValue.setId(234235);
				firstValue.setLayoutParams(SecondLInearLayoutlayoutParams);
				firstValue.setTextSize(18);
				firstValue.setPadding(15, 0, 15, 30);
				firstValue.setTypeface(tf);
				// As in part A, the number shown and this tag restart at 1 for part B.
				firstValue.setTag(curID_2);

				secondValue = new TextView(getActivity());
				secondValue.setId(234325);
				secondValue.setText(String.valueOf(curID_2) +".");
				secondValue.setLayoutParams(SecondLInearLayoutlayoutParams);
				secondValue.setTextSize(18);
				secondValue.setPadding(20, 0, 5, 30);
				secondValue.setTypeface(tf);
 
				int myId_Answer = myId + 5;
				AnswerLInearLayout = new LinearLayout(getActivity());
				AnswerLInearLayout.setId(myId_Answer);
				AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
				LinearLayout.LayoutParams LanguageHelpLInearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				LanguageHelpLInearLayoutParams.setMargins(120, 0, 0, 0);
				// Zero height plus INVISIBLE keeps the answer collapsed until its row is tapped.
				LanguageHelpLInearLayoutParams.height = 0;
				AnswerLInearLayout.setLayoutParams(LanguageHelpLInearLayoutParams);
				AnswerLInearLayout.setVisibility(View.INVISIBLE);
				AnswerLInearLayout.setTag(myId_Answer);
 
				AnswerTextView_1 = new TextView(getActivity());
				// AnsBTitleList must hold at least as many entries as QuesBTitleList, or this
				// get(j) throws IndexOutOfBoundsException.
				AnswerTextView_1.setText(Html.fromHtml(AnsBTitleList.get(j)), TextView.BufferType.SPANNABLE);
				AnswerTextView_1.setId(234235);
				AnswerTextView_1.setLayoutParams(SecondLInearLayoutlayoutParams);
				AnswerTextView_1.setTextSize(18);
				AnswerTextView_1.setPadding(firstValue.getWidth()+ secondValue.getWidth(), 0, 15, 30);
				AnswerTextView_1.setTypeface(tf);
				AnswerTextView_1.setTextColor(getResources().getColorStateList(R.color.title_color));

				myImage = new ImageView(getActivity()
						.getApplicationContext());
				android.widget.LinearLayout.LayoutParams qlayoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				qlayoutParams.topMargin = 10;
				myImage.setLayoutParams(qlayoutParams);
				myImage.setImageResource(R.drawable.show_ans);
				myImage.setId(myId + 10);
				myImage.setPadding(35, 0, 0, 0);

				// Tapping a question row shows or hides its answer row
				FirstLInearLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// This handler works the same way as part A's and relies on the same +5
						// and +10 offsets from the row's id.
						int MyTag = (int) v.getTag();

						final LinearLayout.LayoutParams LinearLayoutMargin = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						
						LinearLayout main_layout = (LinearLayout) container.findViewById(R.id.linearLayout1);
					 
						LinearLayout MyLinearLayout = (LinearLayout) main_layout.findViewById(MyTag + 5);

						LinearLayout First_layout = (LinearLayout) main_layout.findViewById(MyTag);

						ImageView MyImageView = (ImageView) First_layout.findViewById(MyTag + 10);
						
						// The current visibility is the only state kept, so each tap flips the row
						// between expanded and collapsed.
						if (MyLinearLayout.getVisibility() == View.INVISIBLE) {
							LinearLayoutMargin.height = 80;
							LinearLayoutMargin.setMargins(120, 0, 0, 0);
							MyImageView.setImageResource(R.drawable.show_ans2);
							MyLinearLayout.setLayoutParams(LinearLayoutMargin);
							MyLinearLayout.setVisibility(View.VISIBLE);

						} else {
							LinearLayoutMargin.height = 0;
							LinearLayoutMargin.setMargins(120, 0, 0, 0);
							MyImageView.setImageResource(R.drawable.show_ans);
							MyLinearLayout.setLayoutParams(LinearLayoutMargin);
							MyLinearLayout.setVisibility(View.INVISIBLE);
						}

					}
				});

					FirstLInearLayout.addView(myImage);
					FirstLInearLayout.addView(secondValue);
					FirstLInearLayout.addView(firstValue);
					AnswerLInearLayout.addView(AnswerTextView_1);
					// Part B rows follow part A rows and the B header in the same container, in
					// list order.
					myLInearLayout.addView(FirstLInearLayout);
					myLInearLayout.addView(AnswerLInearLayout);
					

				curID_2++;
			}
				
			// The root is returned unattached; the click handlers work only after the framework
			// places it in the container.
			return rootView;
	}
   
}
