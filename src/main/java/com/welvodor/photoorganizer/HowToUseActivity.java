/*
 * Shows the how-to-use text in the shared info layout, in the typeface BuildLanguageFont chose,
 * and hides the layout's button, which this screen does not use.
 */
package com.welvodor.photoorganizer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * How to use the app.
 */
public class HowToUseActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_text_layout);
		setTitle("How To Use");
		TextView tv = (TextView) findViewById(R.id.tv_info);
		tv.setText(R.string.how_to_use);
		tv.setTypeface(MyAudio.ZawGyiFont);
		findViewById(R.id.btn_info).setVisibility(View.GONE);
	}
}
