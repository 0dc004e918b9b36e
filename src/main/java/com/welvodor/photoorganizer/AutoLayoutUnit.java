/*
 * Shows a unit screen: it loads a PrefaceFragment into a container, passing it the intent's IDNo
 * and UnitTitle, and sets a custom action-bar title. It keeps the ScrollView's offset across
 * pause/resume and across instance-state save and restore. The public doTheJob reads the title
 * rows of a per-unit database file into two parallel lists and builds a navigation drawer from
 * them. Tapping a drawer row scrolls to the section view whose id name is that row's serial number
 * plus 112211.
 */
package com.welvodor.photoorganizer;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBar.LayoutParams;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.legacy.app.ActionBarDrawerToggle;

import java.util.ArrayList;
import java.util.List;

public class AutoLayoutUnit extends AppCompatActivity {

	/**
	 * Static, so every instance of this activity shares the offset: onPause writes it and onResume
	 * scrolls back to it, which means a new instance resumes at the last offset any instance left.
	 */
	public static int scrollX;
	public static int scrollY;

	private DrawerLayout mDrawerLayout;
	private CustomAdapter4 adapter;

	int resID;
	private List<RowItem4> rowItems;

	/**
	 * Myanmar and SerialNo are parallel lists filled by doTheJob. Index i holds column 4 and
	 * column 0 of the same query row, and drawer position i indexes both.
	 */
	ArrayList<String> Myanmar;
	ArrayList<String> SerialNo;
	String ScrollTO;

	private ListView mDrawerList;
	private ActionBarDrawerToggle mDrawerToggle;

	private CharSequence mDrawerTitle;
	private CharSequence mTitle;
	MediaPlayer mediaPlayer = null;
	ScrollView scrollView = null;
	int arr_resID = 0;
	String[] UnitArray2 = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.unit_layout_default_2);

		// Must be set here, because onPause, onResume and the instance-state methods dereference
		// this field without a null check.
		scrollView = (ScrollView) findViewById(com.welvodor.photoorganizer.R.id.myScroll);

		String IDNo = getIntent().getStringExtra("IDNo");
		String UnitTitle = getIntent().getStringExtra("UnitTitle");

		FragmentTransaction ft = getFragmentManager().beginTransaction();
		Fragment fragment = new PrefaceFragment();
		Bundle bundle = new Bundle();
		// The preface receives IDNo under the key "SerialNo", not "IDNo".
		bundle.putString("SerialNo", IDNo);
		bundle.putString("UnitTitle", UnitTitle);
		fragment.setArguments(bundle);
		ft.replace(com.welvodor.photoorganizer.R.id.layout_id_2, fragment);
		ft.commit();

		SetActionBar("How To");

	}

	public void SetActionBar(String myTitle) {
		ActionBar mActionBar = getSupportActionBar();

		Typeface mTypeface_Myanmar = null;

		// If the font asset cannot be loaded, the exception is printed and null is passed to
		// setTypeface below.
		try {
			mTypeface_Myanmar = Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF");
		} catch (Exception e) {
			e.printStackTrace();
		}

		LayoutInflater mInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View mCustomView = mInflater.inflate(com.welvodor.photoorganizer.R.layout.action_bar_2, null);

		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.LEFT);

		TextView mTitleTextView = (TextView) mCustomView.findViewById(com.welvodor.photoorganizer.R.id.title);
		mTitleTextView.setText(myTitle);
		mTitleTextView.setTextColor(Color.BLACK);
		mTitleTextView.setTypeface(mTypeface_Myanmar);

		mActionBar.setCustomView(mCustomView, lp);
		// Hides the built-in title so that only the inflated custom view shows.
		mActionBar.setDisplayShowTitleEnabled(false);
		mActionBar.setDisplayShowCustomEnabled(true);
	}

	/**
	 * Each failure ends in the toast: a non-numeric serial, a position with no list entry, lists
	 * not yet built by doTheJob, or no view for the derived id. closeDrawer is then skipped, so
	 * the drawer stays open.
	 */
	private void updateDisplay_2(int position) {

		try {

			// Section views are looked up by an id name derived from the serial number
			String unit_no = String.valueOf(Integer.parseInt(SerialNo.get(position)) + 112211);

			Resources bRes = getApplicationContext().getResources();
			int fireid = bRes.getIdentifier(unit_no, "id", getApplicationContext().getPackageName());
			LinearLayout mfire = (LinearLayout) findViewById(fireid);

			ScrollView scrollView = (ScrollView) findViewById(com.welvodor.photoorganizer.R.id.myScroll);
			// getTop is the offset within the view's parent, so the scroll target is measured in
			// the parent's coordinates.
			scrollView.scrollTo(0, mfire.getTop());
			mDrawerLayout.closeDrawer(mDrawerList);

		} catch (Exception e) {
			Toast.makeText(this, "Navigation Error!", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Uses the same serial-to-id mapping as updateDisplay_2, but it has no catch, so a parse
	 * failure or missing view throws to the caller. It also leaves the drawer alone.
	 */
	private void ScrollToSection(String position) {
		String unit_no = String.valueOf(Integer.parseInt(position) + 112211);
		Resources bRes = getApplicationContext().getResources();
		int fireid = bRes.getIdentifier(unit_no, "id", getApplicationContext().getPackageName());
		LinearLayout mfire = (LinearLayout) findViewById(fireid);

		ScrollView scrollView = (ScrollView) findViewById(com.welvodor.photoorganizer.R.id.myScroll);
		scrollView.scrollTo(0, mfire.getTop());

	}

	@Override
	public void setTitle(CharSequence title) {
		// The title is only stored; super is not called, so the window title does not change.
		mTitle = title;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Must run before drawer taps, because updateDisplay_2 reads the lists and drawer fields set
	 * here. Each call rebuilds the lists, adapter and toggle from "<unit_no>.dat".
	 */
	public void doTheJob(final String unit_no) {

		rowItems = new ArrayList<RowItem4>();
		mDrawerLayout = (DrawerLayout) findViewById(com.welvodor.photoorganizer.R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(com.welvodor.photoorganizer.R.id.left_drawer);

		Myanmar = new ArrayList<String>();
		SerialNo = new ArrayList<String>();

		DataBaseHelper2 myDbHelper2 = new DataBaseHelper2(getApplicationContext(), unit_no + ".dat");
		myDbHelper2 = new DataBaseHelper2(getApplicationContext(), unit_no + ".dat");

		try {
			myDbHelper2.openDataBase(unit_no + ".dat");
			SQLiteDatabase db2 = myDbHelper2.getReadableDatabase();
			String sql2;

			sql2 = "select * from tbl_Main Where Extra_1 = 'title'";
			Cursor cursor2 = db2.rawQuery(sql2, null);

			// Rows come in the order the query returns them, since there is no ORDER BY.
			while (cursor2.moveToNext()) {
				SerialNo.add(cursor2.getString(0));
				Myanmar.add(cursor2.getString(4));
			}
			cursor2.close();
			db2.close();
			myDbHelper2.close();
		} catch (SQLException sqle) {
			throw sqle;

		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}

		// This lookup yields 0 if no drawable with that name exists.
		resID = getResources().getIdentifier("main_bullet", "drawable", getPackageName());

		for (int i = 0; i < Myanmar.size(); i++) {

			String sr_no = "";
			try {
				// Parsing and reformatting strips leading zeros: "007" becomes "7". A non-numeric
				// serial leaves the label empty.
				sr_no = String.valueOf(Integer.parseInt(SerialNo.get(i)));
			} catch (Exception e) {
			}

			RowItem4 item = new RowItem4(sr_no, Myanmar.get(i), Myanmar.get(i), resID);
			rowItems.add(item);
		}

		adapter = new CustomAdapter4(getApplicationContext(), rowItems);
		mDrawerList.setAdapter(adapter);

		mDrawerList.setOnItemClickListener(new ListView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The adapter was built from rowItems in list order, so the click position is also
				// the index into SerialNo.
				updateDisplay_2(position);
			}
		});

		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, com.welvodor.photoorganizer.R.drawable.ic_drawer,
				com.welvodor.photoorganizer.R.string.app_name, com.welvodor.photoorganizer.R.string.app_name) {

			public void onDrawerClosed(View view) {
				// On close the title comes from the "unit_title" extra; on open it is "Content".
				getSupportActionBar().setTitle(getIntent().getStringExtra("unit_title"));
				invalidateOptionsMenu();
			}

			public void onDrawerOpened(View drawerView) {
				getSupportActionBar().setTitle("Content");
				invalidateOptionsMenu();
			}
		};
		mDrawerLayout.setDrawerListener(mDrawerToggle);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stores the offset in the shared static fields.
		scrollX = scrollView.getScrollX();
		scrollY = scrollView.getScrollY();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Posting defers the scroll until the view has been laid out; scrolling earlier could be
		// clamped to the content's size at that moment.
		scrollView.post(new Runnable() {
			public void run() {
				scrollView.scrollTo(scrollX, scrollY);
			}
		});
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putIntArray("SCROLL_POSITION", new int[] { scrollView.getScrollX(), scrollView.getScrollY(), });
	}

	@Override
	protected void onRestoreInstanceState(final Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		final int[] position = savedInstanceState.getIntArray("SCROLL_POSITION");
		// If the saved array is absent, nothing is restored and onResume's shared offset applies
		// instead.
		if (position != null)
			scrollView.post(new Runnable() {
				public void run() {
					scrollView.scrollTo(position[0], position[1]);
				}
			});
	}
}
