/*
 * Fills linearLayout1 of automatic_control with ten rows built in code, each a horizontal
 * LinearLayout holding a starflower image and a line of text, stacked in the container, which is
 * set to vertical.
 */
package com.welvodor.photoorganizer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AutomaticControl extends Activity
{
    private LinearLayout FirstLInearLayout;
    private LinearLayout myLInearLayout;

    private TextView valueTV;
    private Button valueB;
    private ImageView myImage;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.automatic_control);

        String ExtraText = "Extra Text";
        // ExtraText doubles on every pass: after pass i it holds 2^(i+1) copies of "Extra Text",
        // so row 0 shows 2 copies and row 9 shows 1024.
        for (int i = 0; i < 10; i++)
        {
            ExtraText = ExtraText + " " + ExtraText;

            FirstLInearLayout = new LinearLayout(this);
            FirstLInearLayout.setId(6);
            FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL); // Horizontal

            // Looked up on every pass, but it is the same container each time, so rows pile up in
            // order from 0 to 9.
            myLInearLayout = (LinearLayout) findViewById(R.id.linearLayout1);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);


            myLInearLayout.setOrientation(LinearLayout.VERTICAL);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            params.width = 15;
            params.height = 15;

            // Image
            myImage = new ImageView(this);
            myImage.setImageResource(R.drawable.starflower);
            myImage.setId(5);
            myImage.setPadding(5, 5, 10, 5);


            // TextView
            valueTV = new TextView(this);
            valueTV.setText(i + " " + ExtraText + " =>  This is my first dynamic controls so that I can save so much of dev time forward.");
            // lp makes the text fill the row's width; setTextSize(float) takes sp units, so 18
            // scales with the user's font setting.
            valueTV.setId(5);
            valueTV.setLayoutParams(lp);
            valueTV.setTextSize(18);
            valueTV.setPadding(0, 0, 5, 10);

            // add View to display
            FirstLInearLayout.addView(myImage);
            // Image first, then text, so the image sits at the left of each row.
            FirstLInearLayout.addView(valueTV);
            myLInearLayout.addView(FirstLInearLayout);
        }
    }
}
