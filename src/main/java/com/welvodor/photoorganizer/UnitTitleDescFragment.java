package com.welvodor.photoorganizer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The unit's title and description, shown from the string-array named by the "unit_main" argument, as AutomaticControlFragment
 * shows a section.
 */
public class UnitTitleDescFragment extends AutomaticControlFragment
{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		getArguments().putString("unit_section", getArguments().getString("unit_main"));
		return super.onCreateView(inflater, container, savedInstanceState);
	}
}
