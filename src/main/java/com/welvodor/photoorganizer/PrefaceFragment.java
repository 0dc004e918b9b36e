/*
 * Shows the preface text. It inflates preface2 and fills nine text views from the content_1 to
 * content_9 string resources, giving each the same font and padding; content_1 uses size 17 and
 * the rest use 16.
 */
package com.welvodor.photoorganizer;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class PrefaceFragment extends Fragment
{
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		Typeface tf = null;
		// Two assets are loaded but only the second is kept. If either call throws before tf is
		// set, tf stays null and setTypeface(null) uses the default typeface.
		try{
			Typeface.createFromAsset(getActivity().getAssets(), "WININNWA.TTF");
			tf = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
		// Inflated against container with attachToRoot false, so layout params come from the
		// parent while the framework does the attaching.
		View rootView = inflater.inflate(R.layout.preface2,
				container, false);
		
		

		// Each id must exist in preface2; a missing one gives null and the setText below throws.
		TextView content_1 = (TextView) rootView.findViewById(R.id.content_1);
		TextView content_2 = (TextView) rootView.findViewById(R.id.content_2);
		TextView content_3 = (TextView) rootView.findViewById(R.id.content_3);
		TextView content_4 = (TextView) rootView.findViewById(R.id.content_4);
		TextView content_5 = (TextView) rootView.findViewById(R.id.content_5);
		TextView content_6 = (TextView) rootView.findViewById(R.id.content_6);
		TextView content_7 = (TextView) rootView.findViewById(R.id.content_7);
		TextView content_8 = (TextView) rootView.findViewById(R.id.content_8);
		TextView content_9 = (TextView) rootView.findViewById(R.id.content_9);
		
		
		// Every view gets padding 10, 0, 5, 20 px; only this first one uses text size 17.
		content_1.setText(this.getResources().getString(R.string.content_1));
		content_1.setTypeface(tf);
		content_1.setPadding(10, 0, 5, 20);
		content_1.setTextSize(17);
		
		content_2.setText(this.getResources().getString(R.string.content_2));
		content_2.setTypeface(tf);
		content_2.setPadding(10, 0, 5, 20);
		content_2.setTextSize(16);
		
		content_3.setText(this.getResources().getString(R.string.content_3));
		content_3.setTypeface(tf);
		content_3.setPadding(10, 0, 5, 20);
		content_3.setTextSize(16);
		
		content_4.setText(this.getResources().getString(R.string.content_4));
		content_4.setTypeface(tf);
		content_4.setPadding(10, 0, 5, 20);
		content_4.setTextSize(16);
		
		content_5.setText(this.getResources().getString(R.string.content_5));
		content_5.setTypeface(tf);
		content_5.setPadding(10, 0, 5, 20);
		content_5.setTextSize(16);
		
		content_6.setText(this.getResources().getString(R.string.content_6));
		content_6.setTypeface(tf);
		content_6.setPadding(10, 0, 5, 20);
		content_6.setTextSize(16);
		
		content_7.setText(this.getResources().getString(R.string.content_7));
		content_7.setTypeface(tf);
		content_7.setPadding(10, 0, 5, 20);
		content_7.setTextSize(16);
		
		content_8.setText(this.getResources().getString(R.string.content_8));
		content_8.setTypeface(tf);
		content_8.setPadding(10, 0, 5, 20);
		content_8.setTextSize(16);
		
		content_9.setText(this.getResources().getString(R.string.content_9));
		content_9.setTypeface(tf);
		content_9.setPadding(10, 0, 5, 20);
		content_9.setTextSize(16);

		return rootView;

	}	
	

}
