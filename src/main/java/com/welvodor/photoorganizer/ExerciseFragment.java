package com.welvodor.photoorganizer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * An exercise, shown from the string-array named by the "exercise" argument, as AutomaticControlFragment
 * shows a section.
 */
public class ExerciseFragment extends AutomaticControlFragment
{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		getArguments().putString("unit_section", getArguments().getString("exercise"));
		return super.onCreateView(inflater, container, savedInstanceState);
	}
}
