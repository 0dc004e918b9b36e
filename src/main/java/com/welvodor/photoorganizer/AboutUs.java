/*
 * Fills the shared info-text layout with the app name, a "Version" line from the build's version
 * name and the about text, then hides the layout's button, which this screen does not use.
 */
package com.welvodor.photoorganizer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * About the app: its name and version.
 */
public class AboutUs extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_text_layout);
		setTitle("About us");
		TextView tv = (TextView) findViewById(R.id.tv_info);
		tv.setText(getString(R.string.app_name) + "\nVersion " + BuildConfig.VERSION_NAME + "\n\n" + getString(R.string.about_us_text));
		findViewById(R.id.btn_info).setVisibility(View.GONE);
	}
}
