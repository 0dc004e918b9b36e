/*
 * Shows one item: its title and description from the intent, and its picture, which Glide loads
 * from the app's image server into the image view.
 */
package com.welvodor.photoorganizer;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * A souvenir item's picture pic_<n>.jpg with its name and description ("ItemData" = "n|description|name").
 */
public class ImageActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.slidingimages_layout);
		// The pipe is escaped because split takes a regex; "7|Clay cup|Cup" gives picture
		// pic_7.jpg, description "Clay cup" and title "Cup", and fewer than three parts cannot
		// fill all three.
		String[] itemData = getIntent().getStringExtra("ItemData").split("\\|");
		setTitle(itemData[2]);
		((TextView) findViewById(R.id.tv_title)).setText(itemData[2]);
		((TextView) findViewById(R.id.tv_title_eng)).setText(itemData[1]);
		((TextView) findViewById(R.id.tv_title)).setTypeface(MyAudio.ZawGyiFont);
		String app_id = getString(R.string.app_id);
		Glide.with(this).load("http://service.vendor.example/" + app_id + "/" + app_id + "/images/pic_" + itemData[0] + ".jpg")
				.into((ImageView) findViewById(R.id.image));
	}
}
