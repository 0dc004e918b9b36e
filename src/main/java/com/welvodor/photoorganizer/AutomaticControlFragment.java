/*
 * Builds a section view from a string-array resource whose name arrives in the "unit_section"
 * argument. Item 0 becomes a title, item 1 an HTML description, and each later item a row with a
 * starflower icon beside HTML text; all are added to linearLayout1 of the inflated
 * automatic_control layout. The array must hold at least two items, or the fixed reads of items 0
 * and 1 go past its end.
 */
package com.welvodor.photoorganizer;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AutomaticControlFragment extends Fragment
{

	private LinearLayout FirstLInearLayout;
	private LinearLayout myLInearLayout;
	private LinearLayout LanguageHelpLInearLayout;

	private TextView firstValue;
	private TextView secondValue;
	private Button valueB;
	private ImageView myImage;
	/**
	 * Static, so it is shared by all instances and holds the id computed by whichever instance ran
	 * onCreateView last.
	 */
	static int unit_section_resID;
	private TextView MainTitle;
	private TextView MainDes;
	private TextView LanguageDes;
	private ImageView LanguageImage;

	String BeginStr = "<![CDATA[";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{

		String unit_section = getArguments().getString("unit_section");
		// getIdentifier returns 0 for an unknown name, and getStringArray(0) below then throws
		// Resources.NotFoundException.
		unit_section_resID = getActivity().getApplicationContext().getResources().getIdentifier(unit_section, "array", getActivity().getApplicationContext().getPackageName());

		Typeface Mtypeface = null;

		View rootView = inflater.inflate(R.layout.automatic_control, null);

		try
		{
			// If the font can't be loaded, the exception is only logged and every text view gets a
			// null typeface.
			Mtypeface = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		String[] main_section = getActivity().getApplicationContext().getResources().getStringArray(unit_section_resID);

		LinearLayout.LayoutParams lp_main = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		myLInearLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout1);

		// TextView
		MainTitle = new TextView(getActivity());
		MainTitle.setText(main_section[0]);
		MainTitle.setId(5);
		MainTitle.setLayoutParams(lp_main);
		MainTitle.setTextSize(22);
		MainTitle.setPadding(15, 0, 5, 10);
		MainTitle.setTypeface(Mtypeface);
		MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));

		// TextView
		MainDes = new TextView(getActivity());
		// Html.fromHtml turns the item's markup into styled spans, so tags in the resource show as
		// formatting rather than as literal text.
		MainDes.setText(Html.fromHtml(main_section[1]), TextView.BufferType.SPANNABLE);
		MainDes.setId(5);
		MainDes.setLayoutParams(lp_main);
		MainDes.setTextSize(19);
		MainDes.setPadding(15, 0, 5, 50);
		MainDes.setTypeface(Mtypeface);

		myLInearLayout.addView(MainTitle);
		myLInearLayout.addView(MainDes);

		// Starts at 2 because items 0 and 1 were used above; a five-item array yields three rows,
		// and a two-item array yields none.
		for (int i = 2; i < main_section.length; i++)
		{

			FirstLInearLayout = new LinearLayout(getActivity());
			FirstLInearLayout.setId(6);
			FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL); // Horizontal

			myLInearLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout1);

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			myLInearLayout.setOrientation(LinearLayout.VERTICAL);

			myImage = new ImageView(getActivity().getApplicationContext());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			myImage.setLayoutParams(params);
			// Set through the params object just attached, so the icon is 40 by 40; these fields
			// are in pixels, not dp.
			myImage.getLayoutParams().height = 40;
			myImage.getLayoutParams().width = 40;
			myImage.setImageResource(R.drawable.starflower);
			myImage.setId(7);
			myImage.setPadding(15, -5, 5, 5);

			// TextView
			firstValue = new TextView(getActivity());
			firstValue.setText(Html.fromHtml(main_section[i]), TextView.BufferType.SPANNABLE);
			firstValue.setId(5);
			firstValue.setLayoutParams(lp);
			firstValue.setTextSize(18);
			firstValue.setPadding(5, 0, 5, 30);
			firstValue.setTypeface(Mtypeface);

			// Icon first, then text, so each row has the icon on the left and the text on the
			// right.
			FirstLInearLayout.addView(myImage);
			FirstLInearLayout.addView(firstValue);
			myLInearLayout.addView(FirstLInearLayout);
		}

		return rootView;
	}

}
