/*
 * Shows and edits four stored settings: the "VIEW" display mode, the "RATE" speech speed, and the
 * "TTS" and "VOC" on/off flags, all read and written as string key/value pairs through
 * PO_Utilities. onCreate first sets "REFRESH" to "NO". Then, for each key, it reads the stored
 * value, checks the matching widgets, and writes a default back when the value is missing or
 * matches no known code. Only then does it attach click listeners, so each tap stores the new
 * value at once. A view-mode tap also sets "REFRESH" to "YES", so after a visit that key reads
 * "YES" only if the mode was changed.
 */
package com.welvodor.photoorganizer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity is also its own View.OnClickListener, and its onClick opens a two-choice contact
 * dialog.
 */
public class Setting extends AppCompatActivity implements View.OnClickListener {
	/**
	 * One radio per view mode, in the order ViewBy numbers them 1 to 4.
	 */
	RadioButton rad_Eng, rad_Myan,rad_EngMyan,rad_MyanEng;
	CheckBox cb_TTS,cb_Voc;
	RadioButton rad_Slow,rad_Normal,rad_Slower;
	/**
	 * Created in onCreate before any preference access; every listener below uses this same
	 * instance.
	 */
	PO_Utilities utilities;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);
        
        utilities = new PO_Utilities();
        
        rad_Eng = (RadioButton) findViewById(R.id.rad_Eng);
		rad_Myan = (RadioButton) findViewById(R.id.rad_Myan);		
		rad_EngMyan = (RadioButton) findViewById(R.id.rad_EngMyan);
		rad_MyanEng = (RadioButton) findViewById(R.id.rad_MyanEng);
		
		cb_TTS = (CheckBox) findViewById(R.id.cb_TTS);
		cb_Voc = (CheckBox) findViewById(R.id.cb_Voc);
		
		rad_Normal = (RadioButton) findViewById(R.id.rad_Normal);
		rad_Slow = (RadioButton) findViewById(R.id.rad_Slow);
		rad_Slower = (RadioButton) findViewById(R.id.rad_Slower);
		
		// This runs before the stored mode is restored, and restoring calls ViewBy directly
		// without writing "REFRESH". So the flag flips to "YES" only through a user tap on a
		// view-mode radio.
		utilities.storePreferenceKeyValue(Setting.this, "REFRESH", "NO");
		
		// TextUtils.equals accepts null, so a missing "VIEW" value matches none of the four codes
		// and falls through to the default branch.
		if (TextUtils.equals(utilities.getPreferenceValue(Setting.this, "VIEW"), "ENG")) {
			ViewBy(1);
		} else if (TextUtils.equals(utilities.getPreferenceValue(Setting.this, "VIEW"), "MM")) {
			ViewBy(2);
		} else if (TextUtils.equals(utilities.getPreferenceValue(Setting.this, "VIEW"), "ENGMM")) {
			ViewBy(3);
		} else if (TextUtils.equals(utilities.getPreferenceValue(Setting.this, "VIEW"), "MMENG")) {
			ViewBy(4);
		} else{
			// The default is mode 4 ("MMENG"), and it is stored so that the next read hits a real
			// branch.
			ViewBy(4);
			utilities.storePreferenceKeyValue(Setting.this, "VIEW", "MMENG");
		}
		
		// Each of the four view listeners works the same way. It redraws the whole group via
		// ViewBy, stores its code, and marks "REFRESH" as "YES", using the clicked view's context
		// for preference access.
		rad_Eng.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ViewBy(1);				
				utilities.storePreferenceKeyValue(v.getContext(), "VIEW", "ENG");
				utilities.storePreferenceKeyValue(v.getContext(), "REFRESH", "YES");											
			}
		});

		rad_Myan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ViewBy(2);
				utilities.storePreferenceKeyValue(v.getContext(), "VIEW", "MM");
				utilities.storePreferenceKeyValue(v.getContext(), "REFRESH", "YES");
			}
		});
		
		rad_EngMyan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ViewBy(3);
				utilities.storePreferenceKeyValue(v.getContext(), "VIEW", "ENGMM");
				utilities.storePreferenceKeyValue(v.getContext(), "REFRESH", "YES");
			}
		});
		
		rad_MyanEng.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ViewBy(4);
				utilities.storePreferenceKeyValue(v.getContext(), "VIEW", "MMENG");
				utilities.storePreferenceKeyValue(v.getContext(), "REFRESH", "YES");
			}
		});
		
		// Same pattern for speed: "Normal" maps to 1, "Slow" to 2 and "Slower" to 3. Any other
		// value checks Slow and stores "Slow".
		if (TextUtils.equals(utilities.getPreferenceValue(Setting.this, "RATE"), "Normal")) {
			TextToSpeechRate(1);
		} else if (TextUtils.equals(utilities.getPreferenceValue(Setting.this, "RATE"), "Slow")) {
			TextToSpeechRate(2);
		} else if (TextUtils.equals(utilities.getPreferenceValue(Setting.this, "RATE"), "Slower")) {
			TextToSpeechRate(3);
		} else{
			TextToSpeechRate(2);
			utilities.storePreferenceKeyValue(Setting.this, "RATE", "Slow");
		}
		
		// The speed listeners store only "RATE" and leave "REFRESH" untouched.
		rad_Normal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TextToSpeechRate(1); 
				utilities.storePreferenceKeyValue(v.getContext(), "RATE", "Normal");
			}
		});
		
		rad_Slow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TextToSpeechRate(2);
				utilities.storePreferenceKeyValue(v.getContext(), "RATE", "Slow");
			}
		});
		
		rad_Slower.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TextToSpeechRate(3);
				utilities.storePreferenceKeyValue(v.getContext(), "RATE", "Slower");
			}
		});
		
		// "TTS" accepts only "ON" or "OFF". Anything else checks the box and writes "ON" back, and
		// "VOC" below follows the same rule.
		if (TextUtils.equals(utilities.getPreferenceValue(Setting.this, "TTS"), "ON")) {
			cb_TTS.setChecked(true);
		} else if (TextUtils.equals(utilities.getPreferenceValue(Setting.this, "TTS"), "OFF")) {
			cb_TTS.setChecked(false);
		} else{
			cb_TTS.setChecked(true);
			utilities.storePreferenceKeyValue(Setting.this, "TTS", "ON");
		}
		
		if (TextUtils.equals(utilities.getPreferenceValue(Setting.this, "VOC"), "ON")) {
			cb_Voc.setChecked(true);
		} else if (TextUtils.equals(utilities.getPreferenceValue(Setting.this, "VOC"), "OFF")) {
			cb_Voc.setChecked(false);
		} else{
			cb_Voc.setChecked(true);
			utilities.storePreferenceKeyValue(Setting.this, "VOC", "ON");
		}		
				
		// A CheckBox toggles itself before its click listener runs, so isChecked already reports
		// the new state here.
		cb_TTS.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cb_TTS.isChecked()) {
					utilities.storePreferenceKeyValue(v.getContext(), "TTS", "ON");
				} else {
					utilities.storePreferenceKeyValue(v.getContext(), "TTS", "OFF");
				}
			}
		});
		
		cb_Voc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cb_Voc.isChecked()) {
					utilities.storePreferenceKeyValue(v.getContext(), "VOC", "ON");
				} else {
					utilities.storePreferenceKeyValue(v.getContext(), "VOC", "OFF");
				}
			}
		});	
		
		// The layout is inflated with no parent, so the LayoutParams passed to setCustomView
		// supply its wrap-content size and left gravity. The default title is then hidden so only
		// this custom view shows.
		final LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.action_bar_2, null);		
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.LEFT);		
		final TextView titleTV = (TextView) v.findViewById(R.id.title);
		titleTV.setText("Setting");
		titleTV.setTextColor(Color.BLACK);
		
		getSupportActionBar().setCustomView(v, params);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
    }
	
	/**
	 * The tapped choice is found by comparing its label text, so any item other than "Email us"
	 * goes to the website branch.
	 */
	@Override
	public void onClick(View v) {
		final CharSequence[] items = { "Email us", "Visit our website" };
		AlertDialog.Builder builder = new AlertDialog.Builder(Setting.this);
		builder.setTitle("Make your selection");
		builder.setItems(items, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int item) {
				if (TextUtils.equals("Email us", items[item])) {
					// ACTION_SENDTO with mailto data limits the chooser to email apps. The subject
					// and body are left empty.
					Intent i = new Intent(Intent.ACTION_SENDTO);
					i.setType("text/plain");
					i.putExtra(Intent.EXTRA_SUBJECT, "");
					i.putExtra(Intent.EXTRA_TEXT, "");
					i.setData(Uri.parse("mailto:contact@company.example"));
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(i);
				} else {
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example"));
					startActivity(i);
				}
			}			
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Inflates the shared main menu and hides the about_us item on this screen.
	 */
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main, menu);
        MenuItem item = menu.findItem(R.id.about_us);
        item.setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // about_us would start another Setting screen. Any other item without a submenu just shows
        // its title as a toast, and items with a submenu return false so normal handling opens the
        // submenu.
        if ( item.getItemId() == R.id.about_us)
        {
            Intent in = new Intent();
            in.setClass(this, Setting.class);
            startActivity(in);
            return true;
        }

        if ( ! item.hasSubMenu())
        {
            Toast.makeText(this, item.getTitle(), Toast.LENGTH_SHORT).show();
            return true;
        }

        return false;
    }
	
	/**
	 * Sets all four radios explicitly so exactly one stays checked: 1 is Eng, 2 Myan, 3 EngMyan
	 * and 4 MyanEng. -1 behaves like 1, and any other number leaves the radios as they are.
	 */
	public void ViewBy(int currentVal) {
		if (currentVal == 1) {
			rad_Eng.setChecked(true);
			rad_Myan.setChecked(false);
			rad_EngMyan.setChecked(false);
			rad_MyanEng.setChecked(false);
		} else if (currentVal == 2) {
			rad_Eng.setChecked(false);
			rad_Myan.setChecked(true);
			rad_EngMyan.setChecked(false);
			rad_MyanEng.setChecked(false);
		} else if (currentVal == 3) {
			rad_Eng.setChecked(false);
			rad_Myan.setChecked(false);
			rad_EngMyan.setChecked(true);
			rad_MyanEng.setChecked(false);
		} else if (currentVal == 4) {
			rad_Eng.setChecked(false);
			rad_Myan.setChecked(false);
			rad_EngMyan.setChecked(false);
			rad_MyanEng.setChecked(true);
		} else if (currentVal == -1) {
			rad_Eng.setChecked(true);
			rad_Myan.setChecked(false);
			rad_EngMyan.setChecked(false);
			rad_MyanEng.setChecked(false);
		}
	}
	
	/**
	 * Same scheme for the speed radios: 1 is Normal, 2 Slow and 3 Slower, -1 acts like 1, and
	 * other numbers change nothing.
	 */
	public void TextToSpeechRate(int currentVal) {
        if (currentVal == 1) {
			rad_Normal.setChecked(true);
			rad_Slow.setChecked(false);
			rad_Slower.setChecked(false);
		} else if (currentVal == 2) {
			rad_Normal.setChecked(false);
			rad_Slow.setChecked(true);
			rad_Slower.setChecked(false);
		} else if (currentVal == 3) {
			rad_Normal.setChecked(false);
			rad_Slow.setChecked(false);
			rad_Slower.setChecked(true);
		} else if (currentVal == -1) {
			rad_Normal.setChecked(true);
			rad_Slow.setChecked(false);
			rad_Slower.setChecked(false);
		}
	}
}
