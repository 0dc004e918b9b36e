/*
 * Builds a screen of numbered questions whose answers expand when tapped. It reads question and
 * answer HTML for one block code from tbl_Main, then adds to the inflated layout's linearLayout1 a
 * header row and, for each question, a clickable question row followed by a hidden answer row. The
 * rows are linked only by view ids computed from the question's index. The click listener
 * recomputes those ids from the tapped row's tag to find the matching answer row and arrow image.
 * All database reads finish and the database is closed before any view is built, so both lists are
 * complete when the building loop runs.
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

public class GiveCompleteAnswerFragment extends Fragment{
	static int unit_section_resID;
	
	private LinearLayout myLInearLayout ;
	private LinearLayout QuestionTagLInearLayout ;
	private LinearLayout FirstLInearLayout ;
	
	private LinearLayout AnswerLInearLayout ;
	private LinearLayout LanguageHelpLInearLayout ;
	
	private TextView QuestionTitle_2 ;
	private TextView LanguageDes ;
	
	private ImageView LanguageImage ;
	private ImageView myImage ;
	
	String BeginStr = "<![CDATA[";
	private TextView MainTitle , QuestionTitle_1,QuestionTitle_3, QuestionTag ;
	
	private TextView firstValue, AnswerTextView_1, secondValue ;
	
	private Button valueB ;
	
	private TextViewEx  firstValueEx ;
	
	@Override
	public View onCreateView(LayoutInflater inflater,final  ViewGroup container, Bundle savedInstanceState) {
		
		String block_code_no = "";
		ArrayList<String> global_string_vector = new ArrayList<String>();
		
		ArrayList<String> question_vector = new ArrayList<String>();
		
		ArrayList<String> answer_vector = new ArrayList<String>();
		
		ArrayList<String> serial_no = new ArrayList<String>();

		ArrayList<String> video_links = new ArrayList<String>();
		
		
	    	DataBaseHelper myDbHelper = null ;
	    	
	    	myDbHelper = new DataBaseHelper(getActivity());
	    	
	        // The fragment must be created with an arguments Bundle, or this line throws a
	        // NullPointerException. If the key is missing, String.valueOf turns the null into the
	        // text "null", and that text is bound as BKL_Code in both queries.
	        block_code_no = this.getArguments().getString("block_code_no");
	        
	    	try {
				// An IOException from creating the database becomes an Error, which nothing here
				// catches, so no view is returned.
				myDbHelper.createDataBase();
				} 	catch (IOException ioe) {
				
				throw new Error("Unable to create database");
				}
				
				
			try { 
	
				myDbHelper.openDataBase();
			
				SQLiteDatabase db ;
				db = myDbHelper.getReadableDatabase();
				// The fifth column (index 4) of each QUESA row holds the question HTML, and the
				// row order fixes the question numbers shown.
				Cursor cursor = db.rawQuery("SELECT * FROM tbl_Main" +
								" Where BKL_Code = ? And Type = 'QUESA' ",
						new String[] { String.valueOf(block_code_no) });
		
				while(cursor.moveToNext()) {
					question_vector.add(cursor.getString(4));
				}
				cursor.close();
				
				// ANSA rows are read the same way, and answer i is paired with question i by
				// position. This query must return at least as many rows as the question query, or
				// answer_vector.get throws IndexOutOfBoundsException in the loop below.
				cursor = db.rawQuery("SELECT * FROM tbl_Main" +
						" Where BKL_Code = ? And Type = 'ANSA' ",
						new String[] { String.valueOf(block_code_no) });

				while(cursor.moveToNext()) {
					answer_vector.add(cursor.getString(4));
				}
				cursor.close();
				db.close();
				myDbHelper.close();
	
			}catch(SQLException sqle){
	
				throw sqle;
	
			}catch (java.sql.SQLException e) {
				// A java.sql.SQLException is only logged. The view is still built from whatever
				// rows were read before it, which may be none, leaving just the header row.
				e.printStackTrace();
			}
			
			
			View inflatedView = inflater.inflate(R.layout.automatic_control, null);

			Typeface tf = null;
			
	
			try{	
				
				// If the font asset fails to load, tf stays null, and each setTypeface(null) below
				// keeps the default typeface.
				tf= Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
				
			}catch(Exception ex){
				ex.printStackTrace();
			}
			
		
			LinearLayout.LayoutParams	params_ForChilld = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params_ForChilld.leftMargin = 20 ;
			params_ForChilld.topMargin = 10 ;
			params_ForChilld.bottomMargin = 10 ;
			myLInearLayout = (LinearLayout)inflatedView.findViewById(R.id.linearLayout1) ;
			
			myLInearLayout.setOrientation(LinearLayout.VERTICAL);
			
			// Id 61 is below 1045, the lowest per-question id, so the header row never clashes
			// with a question's ids.
			int QuestionLinearID =  61 ;
			
		
			//question title
			QuestionTagLInearLayout = new LinearLayout(getActivity()) ;
			QuestionTagLInearLayout.setId(QuestionLinearID);
					
			QuestionTagLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams paramsA = new LinearLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			
			QuestionTagLInearLayout.setLayoutParams(paramsA);
				
			
			QuestionTitle_1 = new TextView(getActivity()) ;
			QuestionTitle_1.setText("Give complete answers to these questions. ( 5 marks )");
			QuestionTitle_1.setId(2345);
			QuestionTitle_1.setLayoutParams(params_ForChilld);
			QuestionTitle_1.setTextSize(19);
			QuestionTitle_1.setPadding(5, 10, 5, 10);
			QuestionTitle_1.setTypeface(tf);
			QuestionTitle_1.setTextColor(getResources().getColorStateList(
					R.color.title_color));
			
					
			QuestionTagLInearLayout.addView(QuestionTitle_1);
			
			
			myLInearLayout.addView(QuestionTagLInearLayout);
			
			for(int View_num=0; View_num< question_vector.size(); View_num++)
			{
			// Ids are derived from the index: question row = 1000 + 45 * (index + 1), answer row =
			// that + 15, arrow image = that + 30. Index 0 gives 1045, 1060 and 1075; each question
			// has its own 45 ids, so the ids stay distinct however many questions there are.
			int QuestionLinearID_1 = 1000 + (View_num + 1) * 45;
			FirstLInearLayout = new LinearLayout(getActivity()) ;
			FirstLInearLayout.setId(QuestionLinearID_1);
			FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams paramsB = new LinearLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			
			FirstLInearLayout.setLayoutParams(paramsB);
			FirstLInearLayout.setTag(QuestionLinearID_1);
			
			myLInearLayout = (LinearLayout)inflatedView.findViewById(R.id.linearLayout1) ;
			LinearLayout.LayoutParams	params_ForChild = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			myLInearLayout.setOrientation(LinearLayout.VERTICAL);
			
			firstValue = new TextView(getActivity());
			// Html.fromHtml turns the stored markup into styled spans, and the SPANNABLE buffer
			// type keeps those spans in the text view.
			firstValue.setText(Html.fromHtml(question_vector.get(View_num)), TextView.BufferType.SPANNABLE);
		
			firstValue.setId(234235);
			firstValue.setLayoutParams(params_ForChild);
			firstValue.setTextSize(18);
			firstValue.setPadding(15, 0, 15, 30);
			
			firstValue.setTypeface(tf);
			
			firstValue.setTag(View_num + 1);
			
			secondValue = new TextView(getActivity());
			secondValue.setText(String.valueOf(View_num+1)+".");
			secondValue.setId(234325);
			secondValue.setLayoutParams(params_ForChild);
			secondValue.setTextSize(18);
			secondValue.setPadding(20, 0, 5, 30);
			
			secondValue.setTypeface(tf);
			
			int AnswerLinearID_1 = QuestionLinearID_1 + 15;
			AnswerLInearLayout= new LinearLayout(getActivity());
			
			AnswerLInearLayout.setId(AnswerLinearID_1);
			AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams paramsC = new LinearLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			// The answer row starts collapsed, with zero height and INVISIBLE, so it takes no
			// space until the listener restores WRAP_CONTENT. The 120 left margin matches the
			// margin the listener sets in both of its branches.
			paramsC.setMargins(120, 0, 0, 0);
			paramsC.height = 0 ;
			
			
			AnswerLInearLayout.setLayoutParams(paramsC);
			
			AnswerLInearLayout.setVisibility(LinearLayout.INVISIBLE);
			AnswerLInearLayout.setTag(AnswerLinearID_1);
			
			AnswerTextView_1 = new TextView(getActivity());
			AnswerTextView_1.setText(Html.fromHtml(answer_vector.get(View_num)), TextView.BufferType.SPANNABLE);
			
			AnswerTextView_1.setId(234235);
			AnswerTextView_1.setLayoutParams(params_ForChild);
			AnswerTextView_1.setTextSize(18);
			AnswerTextView_1.setPadding(firstValue.getWidth()+secondValue.getWidth(), 0, 15, 30);
			
			AnswerTextView_1.setTypeface(tf);
			AnswerTextView_1.setTextColor(getResources().getColorStateList(
					R.color.title_color));
			
		
			
			myImage = new ImageView(getActivity().getApplicationContext());  
			LinearLayout.LayoutParams vp =  
			   new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			
		
			
			vp.topMargin = 10 ;
			myImage.setLayoutParams(vp);
			int AnswerImageID_1 = QuestionLinearID_1 + 30;
		
			myImage.setImageResource(R.drawable.show_ans);
			myImage.setId(AnswerImageID_1);
			myImage.setPadding(35, 0, 0, 0);
			
			myImage.setTag(AnswerImageID_1);
			
			
			// Tapping a question row toggles its answer row
			FirstLInearLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					LinearLayout.LayoutParams paramsL = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
					
					// The row's tag equals its own id (for example 1045), so adding 15 and 30
					// finds its answer row (1060) and arrow (1075). The arrow is searched inside
					// the question row because it was added there.
					int my_value =  (Integer) v.getTag();
					// The lookup goes through container, so it finds linearLayout1 only after this
					// fragment's view has been attached under that container.
					LinearLayout main_layout = (LinearLayout)container.findViewById(R.id.linearLayout1);
					
					LinearLayout answer_layout = (LinearLayout)main_layout.findViewById(my_value + 15);
					
					LinearLayout question_layout = (LinearLayout)main_layout.findViewById(my_value);
					
					ImageView arrow_image = (ImageView)question_layout.findViewById(my_value + 30);
					

					// The answer row's visibility is the only open or closed state. Opening
					// restores WRAP_CONTENT height and shows show_ans2; closing sets the height
					// back to 0 and shows show_ans again.
					if(answer_layout.getVisibility() == LinearLayout.INVISIBLE){
						paramsL.setMargins(120, 0, 0, 0);
						arrow_image.setImageResource(R.drawable.show_ans2);
						answer_layout.setLayoutParams(paramsL);
						answer_layout.setVisibility(LinearLayout.VISIBLE);
					}else{
						paramsL.height = 0 ;
						paramsL.setMargins(120, 0, 0, 0);
						answer_layout.setLayoutParams(paramsL);
						arrow_image.setImageResource(R.drawable.show_ans);
						answer_layout.setVisibility(LinearLayout.INVISIBLE);
					}
					
				}
			});
			
			// The children sit left to right as arrow, number, then question text.
			FirstLInearLayout.addView(myImage);
			FirstLInearLayout.addView(secondValue);
			FirstLInearLayout.addView(firstValue);
			
			AnswerLInearLayout.addView(AnswerTextView_1);
			
			// Each question row is appended directly before its answer row, so an expanded answer
			// appears right under its question.
			myLInearLayout.addView(FirstLInearLayout);
			myLInearLayout.addView(AnswerLInearLayout);
			
			}
			
			
		return inflatedView;
		
		}
	}
