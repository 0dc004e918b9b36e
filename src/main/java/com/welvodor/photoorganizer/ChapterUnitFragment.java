/*
 * Builds one unit page inside a ScrollView and fills fixed containers with child fragments from
 * its arguments. Those fragments are a title description, eight sections, language helps for
 * sections 1, 2, 4, 5, 7 and 8, two readings and an exercise. Each child is given its own bundle
 * holding one string under a key that depends on its type. The scroll offset is kept per instance:
 * it is saved into the state bundle and read back in onCreateView, captured in onPause and
 * reapplied after layout in onResume.
 */
package com.welvodor.photoorganizer;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

public class ChapterUnitFragment extends Fragment
{

	MediaPlayer mediaPlayer = null;
	ScrollView scrollView = null;
	/**
	 * This instance's offset. onPause writes it, onCreateView restores it from a saved state and
	 * onResume scrolls to it.
	 */
	public int scrollX;
	public int scrollY;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		FragmentTransaction ft;

		// With a null parent, the layout parameters declared on the layout's root are not applied.
		View rootView = inflater.inflate(R.layout.unit_1, null);

		scrollView = (ScrollView) rootView.findViewById(R.id.myScroll);
		// savedInstanceState is null on first creation. The offset is taken only when the array is
		// present, and it overwrites the fields before onResume scrolls to them.
		int[] savedPosition = savedInstanceState == null ? null : savedInstanceState.getIntArray("SCROLL_POSITION");
		if (savedPosition != null) {
			scrollX = savedPosition[0];
			scrollY = savedPosition[1];
		}

		// getArguments must be non-null here. A missing key yields null, which is passed on
		// unchanged to the matching child's bundle.
		String unit_title = getArguments().getString("unit_title");
		String unit_main = getArguments().getString("unit_main");
		String unit_section_1 = getArguments().getString("unit_section_1");
		// Language-help keys exist only for sections 1, 2, 4, 5, 7 and 8, matching the
		// language_desc containers filled below.
		String unit_language_help_1 = getArguments().getString("unit_language_help_1");
		String unit_section_2 = getArguments().getString("unit_section_2");
		String unit_language_help_2 = getArguments().getString("unit_language_help_2");
		String unit_section_3 = getArguments().getString("unit_section_3");
		String unit_section_4 = getArguments().getString("unit_section_4");
		String unit_language_help_4 = getArguments().getString("unit_language_help_4");
		String unit_section_5 = getArguments().getString("unit_section_5");
		String unit_language_help_5 = getArguments().getString("unit_language_help_5");
		String unit_section_6 = getArguments().getString("unit_section_6");
		String unit_section_7 = getArguments().getString("unit_section_7");
		String unit_language_help_7 = getArguments().getString("unit_language_help_7");
		String unit_section_8 = getArguments().getString("unit_section_8");
		String unit_language_help_8 = getArguments().getString("unit_language_help_8");
		String reading_a = getArguments().getString("reading_a");
		String reading_b = getArguments().getString("reading_b");
		String exercise = getArguments().getString("exercise");

		Typeface mLib3_type = null;
		Typeface mLib4_type = null;


		try
		{
			mLib3_type = Typeface.createFromAsset(getActivity().getAssets(), "A_TYPE.TTF");
			mLib4_type = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");

		} catch (Exception e)
		{
			e.printStackTrace();
		}

		// unit_main
		ft = getFragmentManager().beginTransaction();
		Fragment fragment = new UnitTitleDescFragment();
		Bundle bundle = new Bundle();
		bundle.putString("unit_main", unit_main);
		fragment.setArguments(bundle);
		// replace first removes any fragment already in the container, so rebuilding the view does
		// not stack duplicate children.
		ft.replace(R.id.main_unit, fragment);
		ft.commit();

		// Section - 1
		FragmentTransaction ft1 = getFragmentManager().beginTransaction();
		// Every section container gets its own AutomaticControlFragment, with the text under the
		// shared key "unit_section".
		Fragment fragment_1 = new AutomaticControlFragment();
		Bundle bundle_1 = new Bundle();
		bundle_1.putString("unit_section", unit_section_1);
		fragment_1.setArguments(bundle_1);
		ft1.replace(R.id.section_1, fragment_1);
		ft1.commit();

		// Language Help - 1
		FragmentTransaction ft2 = getFragmentManager().beginTransaction();
		// Language-help children read their text under the key "unit_language_help", whichever
		// section they follow.
		Fragment fragment_2 = new LanguageDescFragment();
		Bundle bundle_2 = new Bundle();
		bundle_2.putString("unit_language_help", unit_language_help_1);
		fragment_2.setArguments(bundle_2);
		ft2.replace(R.id.language_desc_1, fragment_2);
		ft2.commit();

		// Section - 2
		FragmentTransaction ft3 = getFragmentManager().beginTransaction();
		Fragment fragment_3 = new AutomaticControlFragment();
		Bundle bundle_3 = new Bundle();
		bundle_3.putString("unit_section", unit_section_2);
		fragment_3.setArguments(bundle_3);
		ft3.replace(R.id.section_2, fragment_3);
		ft3.commit();

		// Language Help - 2
		FragmentTransaction ft4 = getFragmentManager().beginTransaction();
		Fragment fragment_4 = new LanguageDescFragment();
		Bundle bundle_4 = new Bundle();
		bundle_4.putString("unit_language_help", unit_language_help_2);
		fragment_4.setArguments(bundle_4);
		ft4.replace(R.id.language_desc_2, fragment_4);
		ft4.commit();

		// Section - 3
		FragmentTransaction ft5 = getFragmentManager().beginTransaction();
		Fragment fragment_5 = new AutomaticControlFragment();
		Bundle bundle_5 = new Bundle();
		bundle_5.putString("unit_section", unit_section_3);
		fragment_5.setArguments(bundle_5);
		ft5.replace(R.id.section_3, fragment_5);
		ft5.commit();

		// Section - 4
		FragmentTransaction ft6 = getFragmentManager().beginTransaction();
		Fragment fragment_6 = new AutomaticControlFragment();
		Bundle bundle_6 = new Bundle();
		bundle_6.putString("unit_section", unit_section_4);
		fragment_6.setArguments(bundle_6);
		ft6.replace(R.id.section_4, fragment_6);
		ft6.commit();

		// Language Help - 4
		FragmentTransaction ft7 = getFragmentManager().beginTransaction();
		Fragment fragment_7 = new LanguageDescFragment();
		Bundle bundle_7 = new Bundle();
		bundle_7.putString("unit_language_help", unit_language_help_4);
		fragment_7.setArguments(bundle_7);
		ft7.replace(R.id.language_desc_4, fragment_7);
		ft7.commit();

		// Section - 5
		FragmentTransaction ft8 = getFragmentManager().beginTransaction();
		Fragment fragment_8 = new AutomaticControlFragment();
		Bundle bundle_8 = new Bundle();
		bundle_8.putString("unit_section", unit_section_5);
		fragment_8.setArguments(bundle_8);
		ft8.replace(R.id.section_5, fragment_8);
		ft8.commit();

		// Language Help - 5
		FragmentTransaction ft9 = getFragmentManager().beginTransaction();
		Fragment fragment_9 = new LanguageDescFragment();
		Bundle bundle_9 = new Bundle();
		bundle_9.putString("unit_language_help", unit_language_help_5);
		fragment_9.setArguments(bundle_9);
		ft9.replace(R.id.language_desc_5, fragment_9);
		ft9.commit();

		// Section - 6
		FragmentTransaction ft10 = getFragmentManager().beginTransaction();
		Fragment fragment_10 = new AutomaticControlFragment();
		Bundle bundle_10 = new Bundle();
		bundle_10.putString("unit_section", unit_section_6);
		fragment_10.setArguments(bundle_10);
		ft10.replace(R.id.section_6, fragment_10);
		ft10.commit();

		// Section - 7
		FragmentTransaction ft11 = getFragmentManager().beginTransaction();
		Fragment fragment_11 = new AutomaticControlFragment();
		Bundle bundle_11 = new Bundle();
		bundle_11.putString("unit_section", unit_section_7);
		fragment_11.setArguments(bundle_11);
		ft11.replace(R.id.section_7, fragment_11);
		ft11.commit();

		// Language Help - 7
		FragmentTransaction ft12 = getFragmentManager().beginTransaction();
		Fragment fragment_12 = new LanguageDescFragment();
		Bundle bundle_12 = new Bundle();
		bundle_12.putString("unit_language_help", unit_language_help_7);
		fragment_12.setArguments(bundle_12);
		ft12.replace(R.id.language_desc_7, fragment_12);
		ft12.commit();

		// Section - 8
		FragmentTransaction ft13 = getFragmentManager().beginTransaction();
		Fragment fragment_13 = new AutomaticControlFragment();
		Bundle bundle_13 = new Bundle();
		bundle_13.putString("unit_section", unit_section_8);
		fragment_13.setArguments(bundle_13);
		ft13.replace(R.id.section_8, fragment_13);
		ft13.commit();

		// Language Help - 8
		FragmentTransaction ft14 = getFragmentManager().beginTransaction();
		Fragment fragment_14 = new LanguageDescFragment();
		Bundle bundle_14 = new Bundle();
		bundle_14.putString("unit_language_help", unit_language_help_8);
		fragment_14.setArguments(bundle_14);
		ft14.replace(R.id.language_desc_8, fragment_14);
		ft14.commit();

		// reading_a
		FragmentTransaction ft15 = getFragmentManager().beginTransaction();
		// Both readings use ReadingFragment with the same key, "reading", and differ only in text
		// and container.
		Fragment fragment_15 = new ReadingFragment();
		Bundle bundle_15 = new Bundle();
		bundle_15.putString("reading", reading_a);
		fragment_15.setArguments(bundle_15);
		ft15.replace(R.id.reading_a, fragment_15);
		ft15.commit();

		// reading_b
		FragmentTransaction ft16 = getFragmentManager().beginTransaction();
		Fragment fragment_16 = new ReadingFragment();
		Bundle bundle_16 = new Bundle();
		bundle_16.putString("reading", reading_b);
		fragment_16.setArguments(bundle_16);
		ft16.replace(R.id.reading_b, fragment_16);
		ft16.commit();

		// exercise
		FragmentTransaction ft17 = getFragmentManager().beginTransaction();
		// The exercise text is passed under the same key name it was read from.
		Fragment fragment_17 = new ExerciseFragment();
		Bundle bundle_17 = new Bundle();
		bundle_17.putString("exercise", exercise);
		fragment_17.setArguments(bundle_17);
		ft17.replace(R.id.exercise, fragment_17);
		ft17.commit();

		// Returned while the child transactions above are still pending.
		return rootView;
	}

	@Override
	public void onPause()
	{
		super.onPause();

		// Captures this instance's offset for onResume to reapply.
		scrollX = scrollView.getScrollX();
		scrollY = scrollView.getScrollY();
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Posting runs the scroll after layout, so the restored offset is not clamped against
		// content that has not been measured yet.
		scrollView.post(new Runnable() {
			public void run()
			{
				scrollView.scrollTo(scrollX, scrollY);
			}
		});
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Writes the live offset, which onCreateView reads back under the same key when the
		// fragment is recreated.
		outState.putIntArray("SCROLL_POSITION", new int[] { scrollView.getScrollX(), scrollView.getScrollY(), });
	}

}
