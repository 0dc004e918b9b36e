/*
 * Hosts the preface screen. It sets the preface layout, sets up the support action bar, and
 * replaces the mycontent layout's content with a new PrefaceFragment through the framework
 * FragmentManager. The selected navigation index is saved and restored under the key onetab. For a
 * fixed set of tab labels the tab-selected callback clears the content layout; the other tab
 * callbacks do nothing.
 */
package com.welvodor.photoorganizer;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.Menu;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class PrefaceContainer extends AppCompatActivity implements ActionBar.TabListener
{
	PrefaceFragment prefaceFragment;
	LinearLayout contentLayout;
	FragmentTransaction fragmentTransaction=null;
	public void onCreate(Bundle savedInstanceState) 
	{
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preface);

		// Exceptions during bar setup are caught and ignored, and the fragment setup after this
		// block runs either way.
		try{
			
			contentLayout = (LinearLayout) findViewById(R.id.mycontent);
			fragmentTransaction = getFragmentManager().beginTransaction();
			
			ActionBar actionBar = getSupportActionBar();
			actionBar.setDisplayOptions(0, ActionBar.DISPLAY_SHOW_TITLE);
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setDisplayShowTitleEnabled(true);
			
			actionBar.show();
			
			if (savedInstanceState != null) 
			{
				// Restores the index saved under onetab on recreation, defaulting to 0.
				actionBar.setSelectedNavigationItem(savedInstanceState.getInt("onetab", 0));
			}
		}
		catch(Exception ex){
			ex.getMessage();
		}
		
		prefaceFragment = new PrefaceFragment();
		// The replace runs in a second, freshly begun transaction, and that second one is the
		// transaction committed.
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction = getFragmentManager().beginTransaction();
		fragmentTransaction.replace(contentLayout.getId(), prefaceFragment);
		fragmentTransaction.commit();

	}

	protected void onSaveInstanceState(Bundle outstate)
	{
		super.onSaveInstanceState( outstate );
		// Stored under the same key that onCreate reads back.
		outstate.putInt( "onetab", getSupportActionBar().getSelectedNavigationIndex() );
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}


	public void onTabSelected(ActionBar.Tab tab, androidx.fragment.app.FragmentTransaction ft) 
	{

		// Labels are matched by exact text. Each listed label clears contentLayout with exceptions
		// ignored, and any other label leaves it unchanged.
		if(tab.getText().equals("Intro"))
		{
			
			try{
				contentLayout.removeAllViews();
			}
			catch(Exception ex){
				
			}
		}

		else if(tab.getText().equals("Consonant"))
		{
			try{
				contentLayout.removeAllViews();
			}
			catch(Exception ex){
				
			}
		}

		else if(tab.getText().equals("Vowel"))
		{
			try{
				contentLayout.removeAllViews();
			}
			catch(Exception ex){
				
			}
		}

		
		else if(tab.getText().equals("Combined Consonant"))
		{
			try{
				contentLayout.removeAllViews();
			}
			catch(Exception ex){
				
			}
		}

		else if(tab.getText().equals("Glottal Stop"))
		{
			try{
				contentLayout.removeAllViews();
			}
			catch(Exception ex){
				
			}
		}

		else if(tab.getText().equals("Tone Marker"))
		{
			try{
				contentLayout.removeAllViews();
			}
			catch(Exception ex){
				
			}
		}

		else if(tab.getText().equals("Vowel Glottal"))
		{
			try{
				contentLayout.removeAllViews();
			}
			catch(Exception ex){
				
			}
		}

		   
		else if(tab.getText().equals("Phonetic"))
		{
			try{
				contentLayout.removeAllViews();
			}
			catch(Exception ex){
				
			}
		}
		
		else if(tab.getText().equals("Kinsi"))
		{
			try{
				contentLayout.removeAllViews();
			}
			catch(Exception ex){
				
			}
		}
		else if(tab.getText().equals("Others"))
		{
			try{
				contentLayout.removeAllViews();
			}
			catch(Exception ex){
				
			}
		}


	}



	public void onTabReselected(ActionBar.Tab tab, androidx.fragment.app.FragmentTransaction ft) {

	}

	public void onTabUnselected(ActionBar.Tab tab, androidx.fragment.app.FragmentTransaction ft) 
	{
	}


}
