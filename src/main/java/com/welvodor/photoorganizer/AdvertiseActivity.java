/*
 * Shows the more-apps text in the shared info layout and turns the layout's button into a link to
 * the maker's store page.
 */
package com.welvodor.photoorganizer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * More apps of the maker: opens the maker's store page.
 */
public class AdvertiseActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_text_layout);
		setTitle("More Apps");
		((TextView) findViewById(R.id.tv_info)).setText(R.string.more_apps_text);
		// Each tap sends a view intent, and the system picks the app that opens the address.
		findViewById(R.id.btn_info).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=SampleDeveloper")));
			}
		});
	}
}
