/*
 * Builds one unit's page at runtime from rows of a local SQLite table, adding at most one view per
 * row. The query copies each row's columns into five parallel lists, and the build loop then reads
 * all five lists at the same index. Column 3 of each row picks the layout: title variants, plain
 * text, bullets or pictures. Section containers get ids derived from column 0, which updateDisplay
 * recomputes to find a section and scroll to it. One picture kind reads a PNG from app-private
 * storage, and the nested AsyncTask writes downloaded PNGs to that same path.
 */
package com.welvodor.photoorganizer;

import android.app.Fragment;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.apache.commons.io.IOUtils;

/**
 * Must be created with an arguments bundle, because onCreateView calls getArgs().getString without
 * a null check and would throw without one.
 */
public class AutoLayoutFragment extends Fragment {

	private ImageView myImage, LanguageImage;
	private TextView firstValue, secondValue, BlockDes,
			AnswerTextView_1, QuestionTitle_2, QuestionTitle_3, QuestionTag,
			QuestionTitle_1, MainTitle;

	private TextViewEx firstValueEx;
	private Button valueB;

	private NotificationManager mNotifyManager;
	/**
	 * Apart from myLInearLayout, which always points at the inflated root list, these fields are
	 * reassigned for every row, so after the build they refer to the last row's views.
	 */
	private LinearLayout myLInearLayout, QuestionTagLInearLayout, FirstLInearLayout,LinearLayoutScrollSearch,
	AudioVocLinearLayout, AnswerLInearLayout;

	/**
	 * Screen width in pixels, read again on each view creation; bullet rows derive their padding
	 * from it.
	 */
	int width;
	String BeginStr = "<![CDATA[";
	/**
	 * Base of the download path; DownloadImageTask appends the app_id string resource,
	 * "/covered_images/", the image name and ".png".
	 */
	String DownloadUrl = "http://downloads.example/DhammaThukhaTawyaBooks/";

	/**
	 * Static, so every instance shares it; it holds the drawable id from the latest getIdentifier
	 * lookup, which is 0 when no drawable has the given name.
	 */
	static int unit_section_resID;

	/**
	 * Running maxima of column-3 text length per column-2 value. They are fields and are not reset
	 * in onCreateView, so a recreated view keeps any larger value seen earlier.
	 */
	Integer ReadingAactualLength = 0, ReadingBactualLength = 0,
			ExerciseactualLength = 0;

	int id = 1;

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, Bundle savedInstanceState) {

		// The preference file name is the simple class name of ListItemActivity, opened in private
		// mode.
		String PREFS_FILE_KEY = ListItemActivity.class.getSimpleName();

		getActivity().getSharedPreferences(PREFS_FILE_KEY, Context.MODE_PRIVATE);

		// The five lists are appended together once per row, so index j means the same row in
		// every list.
		final ArrayList<String> SubSectionList = new ArrayList<String>();
		final ArrayList<String> DesList = new ArrayList<String>();
		final ArrayList<String> TitleList = new ArrayList<String>();
		final ArrayList<String> TagList = new ArrayList<String>();
		final ArrayList<String> QuestionTagList = new ArrayList<String>();

		Bundle args = getArguments();
		// Because String.valueOf on a null String yields the text "null", a missing key is bound
		// as that text and normally matches no rows, leaving the page empty.
		String serialNo = args.getString("SerialNo");
		new DataBaseHelper2(getActivity(), "AboutShweDb.dat");

		WindowManager wm = (WindowManager) getActivity().getSystemService(
				Context.WINDOW_SERVICE);

		DisplayMetrics dm = new DisplayMetrics();

		wm.getDefaultDisplay().getMetrics(dm);
		width = dm.widthPixels;

		final DataBaseHelper2 dbHelper1 = new DataBaseHelper2(getActivity(),
				"AboutShweDb.dat");
		SQLiteDatabase db = null;

		try {
			db = dbHelper1.OpenMyReadableDatabase();

			String sqlStmt = "SELECT * FROM tbl_Description Where UnitNo = ?";

			// Columns are read by position, so the table's column order matters: 0 is the section
			// number, 2 the kind tested below, 3 the layout selector, 4 the main text or image
			// name, 5 the answer text.
			Cursor cursor = db.rawQuery(sqlStmt,
					new String[] { String.valueOf(serialNo) });
			while (cursor.moveToNext()) {

				SubSectionList.add(cursor.getString(0));
				TitleList.add(cursor.getString(2));
				DesList.add(cursor.getString(3));
				TagList.add(cursor.getString(5));
				QuestionTagList.add(cursor.getString(4));

				// Keeps the longest column-3 text per kind. For example, two reading_a rows of
				// lengths 120 and 80 leave ReadingAactualLength at 120; other kinds are ignored.
				if (TextUtils.equals(cursor.getString(2), "reading_a")) {

					if (cursor.getString(3).length() > ReadingAactualLength) {
						ReadingAactualLength = cursor.getString(3).length();
					}

				} else if (TextUtils.equals(cursor.getString(2), "reading_b")) {
					if (cursor.getString(3).length() > ReadingBactualLength) {
						ReadingBactualLength = cursor.getString(3).length();
					}
				} else if (TextUtils.equals(cursor.getString(2), "exercise")) {
					if (cursor.getString(3).length() > ExerciseactualLength) {
						ExerciseactualLength = cursor.getString(3).length();
					}
				}

			}

			cursor.close();
			db.close();
		} catch (SQLException ex) {
			// Rethrowing the same exception lets a database failure leave onCreateView unchanged,
			// so no page is built.
			throw ex;
		}

		// Inflating with a null parent means the root element's layout_ attributes are not
		// applied.
		View view = inflater.inflate(R.layout.automatic_control_1, null);

		Typeface font = null;
		try {
			// If the asset cannot be loaded, font stays null, and setTypeface(null) later falls
			// back to the default typeface.
			font = Typeface.createFromAsset(getActivity().getAssets(),
					"ZAWGYI-ONE-20051130.TTF");
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		myLInearLayout = (LinearLayout) view.findViewById(R.id.linearLayout1);
		myLInearLayout.setOrientation(LinearLayout.VERTICAL);

		// One-based row counter, incremented at the end of every iteration regardless of which
		// branch ran.
		int i = 1;
		for (int j = 0; j < DesList.size(); j++) {


			FirstLInearLayout = new LinearLayout(getActivity());
			
			FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
			AnswerLInearLayout = new LinearLayout(getActivity());
			// Gives each row's answer container an id of i + 1150; row 3, for example, gets 1153.
			int id = i + 1000 + 150;
			AnswerLInearLayout.setId(id);
			AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);

			

			int mainTagInt = 0;

			try {
				// A non-numeric or null column 0 leaves mainTagInt at 0, so all such rows end up
				// sharing one container id.
				mainTagInt = Integer.parseInt(SubSectionList.get(j));
			} catch (NumberFormatException e) {

			}

			// Section container id. Section "7" gives 112218, and updateDisplay adds the same
			// offset to turn a section number back into this id. Rows that share a section number
			// share the id.
			final int tagId = mainTagInt + 112211;

			FirstLInearLayout.setId(tagId);

			
			LinearLayoutScrollSearch = new LinearLayout(getActivity());
			LinearLayoutScrollSearch.setOrientation(LinearLayout.VERTICAL);

			LinearLayout.LayoutParams scrollLinearLayoutScroll = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			
			
			LinearLayoutScrollSearch.setLayoutParams(scrollLinearLayoutScroll);
			
			AudioVocLinearLayout = new LinearLayout(getActivity());
			AudioVocLinearLayout.setOrientation(LinearLayout.HORIZONTAL);

			LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			
			AudioVocLinearLayout.setLayoutParams(layoutParams3);
			// Create the LayoutParams
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			LinearLayout.LayoutParams TagLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			LinearLayout.LayoutParams QuestionTagLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			firstValue = new TextView(getActivity());
			secondValue = new TextView(getActivity());
			BlockDes = new TextView(getActivity());
			AnswerTextView_1 = new TextView(getActivity());
			TagLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			TagLayoutParams.gravity = Gravity.CENTER;

			ImageView IconChareacter = new ImageView(getActivity()
					.getApplicationContext());

			FirstLInearLayout.setLayoutParams(layoutParams);
			AnswerLInearLayout.setLayoutParams(layoutParams2);

			myLInearLayout = (LinearLayout) view.findViewById(R.id.linearLayout1);

			LinearLayout.LayoutParams layoutParamsTemp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			myLInearLayout.setOrientation(LinearLayout.VERTICAL);

			firstValue.setText(Html.fromHtml(DesList.get(j)),
					BufferType.SPANNABLE);
			// This assigns the loop's local id, declared above, and not the field, so firstValue
			// is tagged with the one-based row position.
			id = i;
			// The text views of every row get the same fixed ids, so only the section containers
			// can be told apart by id.
			firstValue.setId(234235);
			firstValue.setTextSize(18);
			firstValue.setPadding(0, 0, 0, 20);
			firstValue.setTypeface(font);
			firstValue.setTag(id);

			// Column 4 is parsed as HTML; most layout kinds show this view.
			secondValue.setText(Html.fromHtml(QuestionTagList.get(j)),
					BufferType.SPANNABLE);
			secondValue.setId(234325);
			secondValue.setTextSize(18);
			secondValue.setPadding(0, 0, 0, 20);
			secondValue.setTypeface(font);

			BlockDes.setText("");
			BlockDes.setId(234235);
			BlockDes.setTextSize(18);
			BlockDes.setPadding(0, 0, 0, 30);
			BlockDes.setTypeface(font);

			// Column 5 is parsed as HTML for the answer line, which the centred-title and bullet
			// kinds place in AnswerLInearLayout.
			AnswerTextView_1.setText(Html.fromHtml(TagList.get(j)),
					BufferType.SPANNABLE);
			AnswerTextView_1.setId(234235);
			AnswerTextView_1.setTextSize(18);
			AnswerTextView_1.setPadding(0, 0, 0, 30);
			AnswerTextView_1.setTypeface(font);

			layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			IconChareacter.setTag(DesList.get(j));

			IconChareacter.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});

			final ImageView IconVoiceYellow = new ImageView(getActivity()
					.getApplicationContext());

			layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			IconVoiceYellow.setPadding(10, 0, 35, 10);

			IconVoiceYellow.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});

			final ImageView IconVoiceGreen = new ImageView(getActivity()
					.getApplicationContext());

			layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			IconVoiceGreen.setPadding(10, 0, 10, 10);
			IconVoiceGreen.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});

			LinearLayout.LayoutParams scrollLinear;
			// Column 3 selects the row's layout. A value matching none of the branches adds
			// nothing to the page for that row, though i still advances.
			if (TextUtils.equals(DesList.get(j), "title")) {
				scrollLinear = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				// LayoutParams margins are raw pixels, not density-independent units.
				scrollLinear.leftMargin = (int) (25); // left
				scrollLinear.topMargin = (int) (5); // top
				scrollLinear.bottomMargin = (int) (5);

				// The container is tagged with its id and a fixed 25, joined by a pipe; section 7
				// gives "112218|25".
				FirstLInearLayout.setTag(String.valueOf(tagId+"|"+25));
				
				
				
				// setTextSize with one float argument is in sp, so titles are one step larger than
				// the 18 sp body text.
				secondValue.setTextSize(19);
				
				
				

				
				FirstLInearLayout.addView(secondValue);
				FirstLInearLayout.setLayoutParams(scrollLinear);
				myLInearLayout.addView(FirstLInearLayout);

			} else if (TextUtils.equals(DesList.get(j), "title_center")) {
				scrollLinear = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				scrollLinear.leftMargin = (int) (0); // left
				scrollLinear.topMargin = (int) (5); // top
				scrollLinear.bottomMargin = (int) (5);
				scrollLinear.gravity = Gravity.CENTER;	
				FirstLInearLayout.setTag(String.valueOf(tagId+"|"+25));
				FirstLInearLayout.setGravity(Gravity.CENTER);
				
				secondValue.setTextSize(19);
				secondValue.setGravity(Gravity.CENTER);				
				FirstLInearLayout.setLayoutParams(scrollLinear);

				// The answer container reuses the same params object as the title container, so
				// changing scrollLinear affects both.
				AnswerLInearLayout.setLayoutParams(scrollLinear);
				AnswerLInearLayout.setGravity(Gravity.CENTER);	
				
				FirstLInearLayout.addView(secondValue);
								
				AnswerTextView_1.setGravity(Gravity.CENTER);
				AnswerLInearLayout.addView(AnswerTextView_1);
				

				
				myLInearLayout.addView(FirstLInearLayout);

			} else if (TextUtils.equals(DesList.get(j), "title_center_bold")) {
				scrollLinear = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				scrollLinear.leftMargin = (int) (0); // left
				scrollLinear.topMargin = (int) (5); // top
				scrollLinear.bottomMargin = (int) (5);
				scrollLinear.gravity = Gravity.CENTER;	
				FirstLInearLayout.setTag(String.valueOf(tagId+"|"+25));
				FirstLInearLayout.setGravity(Gravity.CENTER);
				
				secondValue.setTextSize(20);
				secondValue.setGravity(Gravity.CENTER);				
				FirstLInearLayout.setLayoutParams(scrollLinear);

				
				// Passing the BOLD style with the loaded font asks the platform for a bold
				// rendering of that face.
				secondValue.setTypeface(font, Typeface.BOLD);  
				FirstLInearLayout.addView(secondValue);
				
				

				
				myLInearLayout.addView(FirstLInearLayout);

			} else if (TextUtils.equals(DesList.get(j), "desc")) {
				scrollLinear = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				scrollLinear.leftMargin = (int) (25); // left
				scrollLinear.topMargin = (int) (5); // top
				scrollLinear.bottomMargin = (int) (5);

				FirstLInearLayout.setTag(String.valueOf(tagId+"|"+25));
				
				FirstLInearLayout.addView(secondValue);
				FirstLInearLayout.setLayoutParams(scrollLinear);

				
				myLInearLayout.addView(FirstLInearLayout);
			} else if (TextUtils.equals(DesList.get(j), "b_1")
					|| TextUtils.equals(DesList.get(j), "b_0")) {
				// b_1 shows the filled bullet drawable and b_0 the blank one; both are looked up
				// by name at runtime.
				String BulletName = "usage_bullet";
				if (TextUtils.equals(DesList.get(j), "b_1")) {
					BulletName = "usage_bullet";
				} else {
					BulletName = "usage_bullet_blank";
				}

				unit_section_resID = getActivity()
						.getApplicationContext()
						.getResources()
						.getIdentifier(
								BulletName,
								"drawable",
								getActivity().getApplicationContext()
										.getPackageName());

				myImage = new ImageView(getActivity().getApplicationContext());
				layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.bottomMargin = 10;
				myImage.setLayoutParams(layoutParams);
				myImage.setImageResource(unit_section_resID);

				scrollLinear = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				scrollLinear.leftMargin = (int) (35); // left
				scrollLinear.topMargin = (int) (5); // top
				scrollLinear.bottomMargin = (int) (5);

				FirstLInearLayout.setTag(String.valueOf(tagId+"|"+25));
				
				// Integer division in pixels: a 720-pixel-wide screen gives 16, used as the
				// bullet's top padding and the row's bottom padding.
				int padding_in_dp = width / 45;
				
				myImage.setPadding(0, padding_in_dp, 0, 0);
				FirstLInearLayout.addView(myImage);

				secondValue.setPadding(15, 0, 0, 0);
				FirstLInearLayout.addView(secondValue);

				FirstLInearLayout.setPadding(0, 0, 0, padding_in_dp);
				FirstLInearLayout.setLayoutParams(scrollLinear);

				// The answer line always gets the blank bullet, so it lines up under the question
				// text without a visible marker.
				unit_section_resID = getActivity()
						.getApplicationContext()
						.getResources()
						.getIdentifier(
								"usage_bullet_blank",
								"drawable",
								getActivity().getApplicationContext()
										.getPackageName());

				myImage = new ImageView(getActivity().getApplicationContext());
				layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.bottomMargin = 10;
				myImage.setLayoutParams(layoutParams);
				myImage.setImageResource(unit_section_resID);

				AnswerLInearLayout.addView(myImage);
				
				AnswerTextView_1.setPadding(15, 0, 0, 0);
				AnswerLInearLayout.addView(AnswerTextView_1);
				AnswerLInearLayout.setPadding(0, 0, 0, 20);
				AnswerLInearLayout.setLayoutParams(scrollLinear);

				myLInearLayout.addView(FirstLInearLayout);

			} else if (TextUtils.equals(DesList.get(j), "pic")) {
				// The drawable is named by column 4; a name with no matching drawable yields id 0.
				unit_section_resID = getActivity()
						.getApplicationContext()
						.getResources()
						.getIdentifier(
								QuestionTagList.get(j),
								"drawable",
								getActivity().getApplicationContext()
										.getPackageName());

				myImage = new ImageView(getActivity().getApplicationContext());
				layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.bottomMargin = 10;
				myImage.setLayoutParams(layoutParams);
				myImage.setImageResource(unit_section_resID);

				myLInearLayout.addView(myImage);
			} else if (TextUtils.equals(DesList.get(j), "pic_center")) {

				File file = null;

				try {
					// Looks in app-private storage for the PNG named by column 4, the same path
					// DownloadImageTask writes to.
					file = new File(getActivity().getFilesDir(),
							QuestionTagList.get(j) + ".png");
				} catch (Exception e) {
					e.printStackTrace();
				}

				LinearLayout blockLinearLayout = new LinearLayout(getActivity());
				blockLinearLayout.setOrientation(LinearLayout.HORIZONTAL);

				LinearLayout.LayoutParams layoutParamsTemp2 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				final ImageView myImage = new ImageView(getActivity()
						.getApplicationContext());
				// The view id is the zero-based row index. The tag "name|index" has the form the
				// DownloadImageTask constructor splits on the pipe.
				myImage.setId(j);

				try {
					myImage.setTag(QuestionTagList.get(j) + "|" + String.valueOf(j));
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Decodes a PNG that is already stored; otherwise it shows the download
				// placeholder drawable.
				if (file.exists()) {

					try {
						myImage.setImageBitmap(BitmapFactory
								.decodeFile(getActivity().getFilesDir() + "/"
										+ QuestionTagList.get(j) + ".png"));
					} catch (Exception e) {
						e.printStackTrace();
					}

				} else {
					myImage.setImageResource(R.drawable.download_btn_pressed);

					myImage.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					});
				}

				layoutParamsTemp2.bottomMargin = 10;
				layoutParamsTemp2.topMargin = 10;
				layoutParamsTemp2.gravity = Gravity.CENTER_VERTICAL;
				blockLinearLayout.setLayoutParams(layoutParamsTemp2);
				blockLinearLayout.addView(myImage);
				// The image and its container share one params object, so both get the 10-pixel
				// vertical margins.
				myImage.setLayoutParams(layoutParamsTemp2);
				myLInearLayout.addView(blockLinearLayout);

			} else if (TextUtils.equals(DesList.get(j), "pic_center")) {
				unit_section_resID = getActivity()
						.getApplicationContext()
						.getResources()
						.getIdentifier(
								QuestionTagList.get(j),
								"drawable",
								getActivity().getApplicationContext()
										.getPackageName());
				myImage = new ImageView(getActivity().getApplicationContext());
				layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.gravity = Gravity.CENTER;
				layoutParams.bottomMargin = 10;
				myImage.setLayoutParams(layoutParams);
				myImage.setImageResource(unit_section_resID);

				myLInearLayout.addView(myImage);
			}

			// Advances the one-based counter that feeds the answer-container ids and firstValue's
			// tag.
			i++;
		}

		return view;
	}

	// Scrolls to the section layout that belongs to the given serial number
	private void updateDisplay(Context myContext, String valueStr) {

		// Throws NumberFormatException for text that is not an integer.
		int value = Integer.parseInt(valueStr);

		// Applies the same offset as the build loop's tagId; "7" gives 112218.
		int resInt = value + 112211;
		
		// Looks the scroll view up in the activity, not in this fragment's view, so R.id.myScroll
		// must be in the activity's hierarchy.
		ScrollView scroll = (ScrollView) getActivity().findViewById(
				R.id.myScroll);

		// Returns null when no section has that id, and the next line would then throw.
		LinearLayout myInnerLayout = (LinearLayout) scroll
				.findViewById(resInt);		
		
		// getTop is measured from the section's parent, the list layout, so the scroll lands on
		// the section only when that list starts at the top of the scroll content; before layout
		// has run it is 0.
		int scroll_to = myInnerLayout.getTop();
		
		scroll.scrollTo(0, scroll_to);

	}

	/**
	 * Downloads one cover PNG into app-private storage under the name carried in a "name|index"
	 * tag; the url arguments passed to execute are not read.
	 */
	private class DownloadImageTask extends AsyncTask<String, Integer, String> {

		private Context context;
		private String imageId;
		private String ImageName;

		public DownloadImageTask(Context context, String imageID) {
			// split takes a regex, so the pipe is escaped. "cover|4" gives the name "cover" and
			// imageId "4"; a tag without a pipe makes ProductNames[1] throw.
			String[] ProductNames = imageID.split("\\|");
			this.context = context;
			this.ImageName = ProductNames[0];
			this.imageId = ProductNames[1];
		}

		/**
		 * Always returns null. Any failure is caught here and not reported to the caller; the
		 * partial file is removed, so a later page build fetches it again.
		 */
		protected String doInBackground(String... urls) {
			// Declared outside the try block so the catch can close whichever streams were opened.
			InputStream input = null;
			FileOutputStream output = null;
			try {

				File file = new File(context.getFilesDir(), ImageName + ".png");
				// A file that already exists is never fetched again, so a stored PNG is kept as
				// is.
				if (!file.exists()) {
					// getResources is called on the enclosing fragment from the background thread;
					// if the fragment is detached, it throws and the catch handles it like a
					// download failure.
					String DowloadPath = DownloadUrl
							+ getResources().getString(R.string.app_id)
							+ "/covered_images/" + ImageName + ".png";

					URL url = new URL(DowloadPath);
					URLConnection connection = url.openConnection();
					// This connection only supplies the content length; url.openStream below opens
					// a separate connection for the body.
					connection.connect();

					// this will be useful so that you can show a typical 0-100%
					// progress bar
					int fileLength = connection.getContentLength();

					// download the file
					input = new BufferedInputStream(
							url.openStream(), 8192);

					output = new FileOutputStream(
							file.getPath());

					byte data[] = new byte[1024];
					long total = 0;
					int count;
					while ((count = input.read(data)) != -1) {
						// total is a long, so total * 100 cannot overflow int. getContentLength
						// returns -1 when the length is unknown, which makes the published
						// percentage negative.
						total += count;
						// publishing the progress....
						publishProgress((int) (total * 100 / fileLength));
						output.write(data, 0, count);
					}
					// Streams are closed here on success; on failure the catch closes them
					// instead.
					output.flush();
					output.close();
					input.close();
				}
				return null;
			} catch (Exception e) {
				e.getMessage();
				// closeQuietly accepts null and swallows close errors, so this works whichever
				// stream failed to open.
				IOUtils.closeQuietly(output);
				IOUtils.closeQuietly(input);
				// Closing before deleting means the partial file is no longer held open when it is
				// removed.
				new File(context.getFilesDir(), ImageName + ".png").delete();
			}
			return null;
		}

		protected void onPreExecute() {
			super.onPreExecute();
		}

		/**
		 * Receives on the UI thread the percentages published during the copy loop; it takes no
		 * action.
		 */
		protected void onProgressUpdate(Integer... progress) {

		}

		protected void onPostExecute(String result) {
			super.onPostExecute(result);

		}

	}
	
	/**
	 * The page is built only in onCreateView, so resuming does not query the database again.
	 */
	@Override
	public void onResume() {
		super.onResume();
	}
}
