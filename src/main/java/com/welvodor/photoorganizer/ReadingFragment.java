package com.welvodor.photoorganizer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A reading passage, shown from the string-array named by the "reading" argument, as AutomaticControlFragment
 * shows a section.
 */
public class ReadingFragment extends AutomaticControlFragment
{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		getArguments().putString("unit_section", getArguments().getString("reading"));
		return super.onCreateView(inflater, container, savedInstanceState);
	}
}
