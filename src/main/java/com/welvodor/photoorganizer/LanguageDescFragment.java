/*
 * Builds a help screen from a string-array resource whose name arrives in the fragment arguments
 * under "unit_language_help". onCreateView resolves that name to a resource id, inflates the
 * language_desc layout and fills its linearLayout1 container with views built in code. The first
 * array entry becomes a single heading text. Each later entry becomes a horizontal row with a star
 * icon beside its text. All texts are rendered from HTML and share one font loaded from the app
 * assets.
 */
package com.welvodor.photoorganizer;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LanguageDescFragment extends Fragment{
	private TextView MainDes;
	private TextView MainTitle;

	
	/**
	 * Static, so it is shared by every instance and holds the id resolved by the most recent
	 * onCreateView.
	 */
	static int unit_language_help_resID;
	private TextView LanguageDes;
	private ImageView LanguageImage;
	private LinearLayout LanguageHelpLInearLayout;
	
	private LinearLayout FirstLInearLayout;
	
	private TextView firstValue;
	private ImageView myImage;
	private Button valueB;
	private TextView secondValue;
	private LinearLayout myLInearLayout;
	
			@Override
			public View onCreateView(LayoutInflater inflater,
					ViewGroup container, Bundle savedInstanceState) {		


				getArguments().getString("mykey_lay");		
				String unit_language = getArguments().getString("unit_language_help");
				getArguments().getString("mykey2");
				getArguments().getString("mykey3");
				getArguments().getString("mykey4");
				
			
	        	
	        	// getIdentifier searches the app's own package for an "array" resource with this
	        	// name and returns 0 if there is none.
	        	unit_language_help_resID = getActivity().getApplicationContext().getResources().getIdentifier(unit_language, "array",
	        		    getActivity().getApplicationContext().getPackageName());
	
				Typeface font = null;
				
				View view = inflater.inflate(R.layout.language_desc, null);
				
				
				try {
			        // If the asset cannot be loaded, font stays null and setTypeface(null) leaves
			        // the text views on the default typeface.
			        font = Typeface.createFromAsset(this.getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
			     } catch (Exception e) {
			      e.printStackTrace();
			     }
				
				
				String[] LanguageHelp;
				
				LanguageHelp = getActivity().getApplicationContext().getResources().getStringArray(unit_language_help_resID); 

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				
				myLInearLayout = (LinearLayout) view.findViewById(R.id.linearLayout1);
					

				FirstLInearLayout = new LinearLayout(getActivity());
				
				FirstLInearLayout.setId(6); 
				FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
				
				myLInearLayout = (LinearLayout) view.findViewById(R.id.linearLayout1);
				myLInearLayout.setOrientation(LinearLayout.VERTICAL);
				// No drawable is ever set on this view, so it adds only its padding as blank space
				// above the heading.
				LanguageImage = new ImageView(getActivity().getApplicationContext());
				LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				LanguageImage.setLayoutParams(params1);
				
				LanguageImage.setId(7); 
			
				LanguageImage.setPadding(15,0,15,15);
				LanguageImage.setLeft(Gravity.LEFT);
	
				
				LanguageDes = new TextView(getActivity());
					// Entry 0 is always used as the heading, so the array is expected to have at
					// least one element.
					LanguageDes.setText(Html.fromHtml(LanguageHelp[0]));
					LanguageDes.setId(5);
					LanguageDes.setLayoutParams(params1);
					LanguageDes.setTextSize(18);
					LanguageDes.setPadding(25, 0, 10,30);
					LanguageDes.setTypeface(font);
				

				myLInearLayout.addView(LanguageImage);
				myLInearLayout.addView(LanguageDes);			
				
				// one row (star icon + text) for each remaining help entry
				for (int a=1;a<LanguageHelp.length;a++){
					
					// A new row container is made on each pass, so every entry gets its own icon
					// and text pair.
					FirstLInearLayout = new LinearLayout(getActivity());
					
					FirstLInearLayout.setId(6); 
					FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
				
					
					myLInearLayout = (LinearLayout) view.findViewById(R.id.linearLayout1);
					LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	
					myLInearLayout.setOrientation(LinearLayout.VERTICAL);
					myImage = new ImageView(getActivity().getApplicationContext());
					LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

					myImage.setLayoutParams(params3);
					// Width and height are set on the params object already attached to the view,
					// and they are raw pixels rather than dp.
					myImage.getLayoutParams().height = 40;
					myImage.getLayoutParams().width = 40;
					myImage.setImageResource(R.drawable.starflower);
					myImage.setId(7); 
					
					myImage.setPadding(15, -5, 5, 5);
					
					firstValue = new TextView(getActivity());
					firstValue.setText(Html.fromHtml(LanguageHelp[a]));
					firstValue.setId(5);
					// params2 has MATCH_PARENT width, so in the horizontal row the text takes the
					// space left after the 40-pixel icon.
					firstValue.setLayoutParams(params2);
					firstValue.setTextSize(18);
					firstValue.setPadding(5, 0, 5, 30);
					firstValue.setTypeface(font);

					FirstLInearLayout.addView(myImage);
					FirstLInearLayout.addView(firstValue);
					// Rows are appended after the heading and image that were added before the
					// loop.
					myLInearLayout.addView(FirstLInearLayout);

				}
				return view;
			}
						

		}
