/*
 * Shows photos full screen in a ViewPager backed by SlidingImage_Adapter, starting at the index
 * held in MyAudio.currentPhoto, under a custom action bar that shows the app name. The image id,
 * title and description arrive as intent extras, and ShowImage puts them on screen, loading the
 * picture with Glide.
 */
package com.welvodor.photoorganizer;

import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

public class FullScreenImageActivity extends AppCompatActivity {

	private ViewPager mPager;
    String Image_ID;
    String Image_Title;
	String Image_Desc;
	Typeface typeFace;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_screen_image_activity);
        
        // This area is hidden from the start, and nothing here shows it again.
        RelativeLayout ly = (RelativeLayout)this.findViewById(R.id.layout_indi1);
        ly.setVisibility(RelativeLayout.GONE);

		typeFace = MyAudio.ZawGyiFont;
        Image_ID = getIntent().getStringExtra("Image_ID");
        Image_Title = getIntent().getStringExtra("Image_Title");
        Image_Desc = getIntent().getStringExtra("Image_Desc");
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE, so this yields the
        // standard LayoutInflater.
        LayoutInflater inflator = (LayoutInflater) this.getSystemService("layout_inflater");
        View v = inflator.inflate(R.layout.action_bar_2, null);
        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.LEFT);
        TextView tv = (TextView) v.findViewById(R.id.title);
        tv.setText(getResources().getString(R.string.app_name));
        tv.setTextColor(Color.BLACK);
        this.getSupportActionBar().setCustomView(v, layout);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.getSupportActionBar().setHomeAsUpIndicator(R.drawable.small_launcher);
        this.getSupportActionBar().setDisplayShowCustomEnabled(true);

		mPager = findViewById(R.id.pager);
		mPager.setAdapter(new SlidingImage_Adapter(this));
        mPager.setCurrentItem(MyAudio.currentPhoto);
    }

    public void ShowImage(){
		TextView tv_Title = (TextView)this.findViewById(R.id.tv_Title);
		TextView tv_Desc = (TextView)this.findViewById(R.id.tv_Desc);
		tv_Title.setText(Image_Title);
		tv_Desc.setText(Image_Desc);

		tv_Title.setTypeface(typeFace);
		tv_Desc.setTypeface(typeFace);
		
		ImageView thumbImage = (ImageView)this.findViewById(R.id.fullScreenImageView);

		Uri imageUri = null;
		// Image_ID must already be set from the Image_ID extra. A media-store path keeps only its
		// last segment, so ".../images/media/42" becomes "42" appended to the external images
		// content URI. Any other string is parsed as a URI as it stands.
		if (Image_ID.contains("/images/media/")) {
			String [] tempVar = Image_ID.split("/");
			imageUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, tempVar[tempVar.length - 1]);
		}
		else{
			imageUri = Uri.parse(Image_ID);
		}
		
        thumbImage.setVisibility(View.VISIBLE);

		Glide.with(this)
				.load(imageUri)
				.into(thumbImage);
	}
}
