/*
 * Lets the user create a row in tbl_Category or edit an existing one, choosing the mode from the
 * "Status" intent extra. onCreate reads the extras, sets labels and the action-bar title from
 * string resources whose names start with MyAudio.RenderFontPrefix, and in edit mode prefills both
 * fields. A button click checks that the title is filled in, then inserts or updates inside one
 * transaction and shows an acknowledgement dialog whose buttons either clear the form or close the
 * activity. Alongside sit helpers for private files, a font loader, and a background task that
 * drives the progress and alert dialogs by id.
 */
package com.welvodor.photoorganizer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.apache.http.util.EncodingUtils;

public class NewCategoryItemActivity extends AppCompatActivity implements
		View.OnClickListener {

	/**
	 * RegName holds the title and RegPhone the description; onClick writes them to Col_B and Col_C
	 * respectively.
	 */
	EditText RegPhone, RegName;
	/**
	 * Col_A key of the row being edited; it is parsed as a long only on the update path.
	 */
	String SerialNo;
	private TextView textView;
	TextView tv_desc_lb, tv_title_lb;

	/**
	 * Passed to the web call in AsyncTaskRunner; it starts as null.
	 */
	String EncryptedWlan = null;
	/**
	 * Created by onCreateDialog for PROGRESS_DIALOG and cancelled in
	 * AsyncTaskRunner.onPostExecute, so the progress dialog must have been shown before the task
	 * finishes.
	 */
	ProgressDialog dialog;
	/**
	 * Dialog id for the progress dialog; the alert dialog uses the literal id 2.
	 */
	static final int PROGRESS_DIALOG = 1;

	ImageButton tempB = null;
	String ReceivedValue = null;

	String ItemName = null;
	String ItemDesc = "";
	String Status = null;

	/**
	 * Static, so it is shared by every instance; onCreate overwrites it with MyAudio.ZawGyiFont,
	 * while initTypeFace fills it only when it is still null.
	 */
	private static Typeface typeFace;

	String ActivityTitle = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_category_item_layout);

		RegPhone = (EditText) findViewById(R.id.editText_phone);
		RegName = (EditText) findViewById(R.id.editText_name);

		tv_desc_lb = (TextView) findViewById(R.id.tv_desc_lb);
		tv_title_lb = (TextView) findViewById(R.id.tv_title_lb);

		Status = getIntent().getStringExtra("Status");
		SerialNo = getIntent().getStringExtra("SerialNo");
		ItemName = getIntent().getStringExtra("ItemName");
		ItemDesc = getIntent().getStringExtra("ItemDesc");

		typeFace = MyAudio.ZawGyiFont;

		// Only the exact string "NEW" selects create mode; any other Status, including null, takes
		// the edit path.
		if (TextUtils.equals(Status, "NEW")) {

			// The resource name is the prefix joined to a fixed suffix, so a prefix p looks up "p"
			// + "new_group_title"; getIdentifier returns 0 for an unknown name, and getString then
			// throws Resources.NotFoundException.
			int string1 = getResources().getIdentifier(MyAudio.RenderFontPrefix + "new_group_title", "string", getPackageName());

			ActivityTitle = getResources().getString(string1);

			// set Label here
			tv_title_lb.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "new_title", "string", getPackageName())));
			tv_desc_lb.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "new_desc", "string", getPackageName())));

			tv_title_lb.setTypeface(MyAudio.ZawGyiFont);
			tv_desc_lb.setTypeface(MyAudio.ZawGyiFont);

		} else {
			// These are the same views already held in RegName and RegPhone, looked up again.
			EditText et = (EditText) findViewById(R.id.editText_name);
			EditText et2 = (EditText) findViewById(R.id.editText_phone);

			et.setText(ItemName);
			et2.setText(ItemDesc);

			et.setTypeface(typeFace);
			et2.setTypeface(typeFace);

			// set Label here
			tv_title_lb.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "new_title", "string", getPackageName())));
			tv_desc_lb.setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "new_desc", "string", getPackageName())));

			tv_title_lb.setTypeface(MyAudio.ZawGyiFont);
			tv_desc_lb.setTypeface(MyAudio.ZawGyiFont);

			// In edit mode the title comes from the "edit_group" resource instead of
			// "new_group_title".
			ActivityTitle = getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "edit_group", "string", getPackageName()));
		}

		LayoutInflater inflator = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The view is inflated with no parent, so the ActionBar.LayoutParams below decide its size
		// and left alignment.
		View v = inflator.inflate(R.layout.action_bar_2, null);
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.LEFT);
		TextView txtTitle = ((TextView) v.findViewById(R.id.title));
		txtTitle.setText(ActivityTitle);
		txtTitle.setTypeface(typeFace);
		txtTitle.setTextColor(Color.BLACK);
		txtTitle.setTextSize(17f);
		// assign the view to the actionbar
		this.getSupportActionBar().setCustomView(v, params);
		// The default title is hidden so that only the custom view with the styled font is shown.
		this.getSupportActionBar().setDisplayShowTitleEnabled(false);
		this.getSupportActionBar().setDisplayShowCustomEnabled(true);

		// This extra affects only the button background: exactly "SMS" picks the SMS drawable, and
		// anything else, including null, picks the internet one.
		ReceivedValue = getIntent().getStringExtra("SMSorInternet");

		tempB = (ImageButton) findViewById(R.id.button1);
		tempB.setOnClickListener(this);

		if (TextUtils.equals(ReceivedValue, "SMS")) {
			tempB.setBackgroundResource(R.drawable.reg_via_sms);
		} else {
			tempB.setBackgroundResource(R.drawable.reg_via_internet);
		}

	}

	/**
	 * Id 1 builds the cancelable progress dialog, id 2 an alert with a single Ok button that does
	 * nothing, and any other id returns null. The legacy showDialog calls this only the first time
	 * an id is shown and reuses the dialog after that.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
			case PROGRESS_DIALOG:
				dialog = new ProgressDialog(NewCategoryItemActivity.this);
				dialog.setTitle("Submitting");
				dialog.setMessage("Please wait while submitting...");
				dialog.setIndeterminate(true);
				// The user may dismiss the dialog while the task is still running; onPostExecute
				// calls cancel regardless.
				dialog.setCancelable(true);
				return dialog;

			case 2:
				AlertDialog alertDialog = new AlertDialog.Builder(this)
						.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

							// do something when the button is clicked
							public void onClick(DialogInterface arg0, int arg1) {

							}
						}).create();

				return alertDialog;
		}
		return null;
	}

	/**
	 * Opens a private app file for writing, creating it or truncating it; the caller has to close
	 * the stream.
	 */
	public FileOutputStream getFileStream(String filename) throws FileNotFoundException {
		FileOutputStream fos = openFileOutput(filename, MODE_PRIVATE);
		return fos;
	}

	/**
	 * Reads test.txt from private storage into a buffer sized by available() and decodes it as
	 * UTF-8; any exception is printed and the empty string is returned.
	 */
	public String readFile() {
		String res = "";
		try {
			FileInputStream fis = openFileInput("test.txt");
			int size = fis.available();
			byte[] buffer = new byte[size];
			fis.read(buffer);
			res = EncodingUtils.getString(buffer, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * Loads the asset font only while typeFace is null; if loading fails it stays null.
	 */
	public static void initTypeFace(Context context) {
		if (typeFace == null) {
			try {
				typeFace = Typeface.createFromAsset(context.getAssets(),
						"A_TYPE.TTF");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static class PlaceholderFragment extends Fragment {

		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
								 Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.fragment_main, container,
					false);
			return rootView;
		}
	}

	/**
	 * Runs in this order: onPreExecute shows the progress dialog, doInBackground makes the web
	 * call off the UI thread, and onPostExecute cancels the progress dialog and shows alert dialog
	 * 2.
	 */
	class AsyncTaskRunner extends AsyncTask<String, String, String> {

		private String resp;

		private WebserviceCall wsc;

		@Override
		protected String doInBackground(String... params) {
			wsc = new WebserviceCall();
			// The response is kept in resp and returned to onPostExecute, which does not read it.
			resp = wsc.getConvertedWeight("Register",
					(String) EncryptedWlan);
			return resp;
		}

		@Override
		protected void onPostExecute(String result) {

			dialog.cancel();

			showDialog(2);
		}

		@Override
		protected void onPreExecute() {
			showDialog(PROGRESS_DIALOG);
		}
	}

	@Override
	public void onClick(View v) {
		// Only the title is required; an empty description passes.
		boolean isAll = true;

		EditText temp;

		temp = (EditText) RegName;
		String tempstr = temp.getText().toString();
		// An empty title shows a toast and skips the whole database block.
		if (tempstr.equals("")) {
			isAll = false;
			Toast.makeText(NewCategoryItemActivity.this, "Enter Title!",
					Toast.LENGTH_SHORT).show();
		}

		temp = (EditText) RegPhone;
		tempstr = temp.getText().toString();

		if (isAll == true) {

			// The first entry of the R.array.Database string array is passed to DataBaseHelper3
			// along with this context.
			DataBaseHelper3 myDbHelper3 = new DataBaseHelper3(this, getResources().getStringArray(R.array.Database)[0]);
			SQLiteDatabase db = myDbHelper3.OpenMyReadableDatabase();

			try {
				// setTransactionSuccessful runs only after the statement has executed, so any
				// exception skips it and endTransaction in the finally block rolls back.
				db.beginTransaction();

				// This is the same Status test that onCreate used to pick the labels and title.
				if (TextUtils.equals(Status, "NEW")) {

					String sql = "INSERT INTO tbl_Category (Col_B,Col_C) VALUES(?,?)";

					SQLiteStatement stmt = db.compileStatement(sql);
					stmt.clearBindings();
					stmt.bindString(1, RegName.getText().toString());
					stmt.bindString(2, RegPhone.getText().toString());

					stmt.executeInsert();
					stmt.close();

					db.setTransactionSuccessful();

					// The message "Record added." contains no "update", so the dialog shows the
					// AckMessage_1 text.
					showMessage("Success", "Record added.");

				} else {

					String sql = "UPDATE tbl_Category Set Col_B = ?, Col_C = ? Where Col_A = ?";

					SQLiteStatement stmt = db.compileStatement(sql);
					stmt.clearBindings();
					stmt.bindString(1, RegName.getText().toString());
					stmt.bindString(2, RegPhone.getText().toString());
					// A null or non-numeric SerialNo throws NumberFormatException here; it is
					// caught below, which shows the error toast and rolls back.
					stmt.bindLong(3, Long.parseLong(SerialNo));

					stmt.executeInsert();
					stmt.close();

					db.setTransactionSuccessful();

					// "Record updated." contains "update", so showMessage2 shows the AckMessage_2
					// text.
					showMessage2("Success", "Record updated.");
				}
			} catch (Exception e) {
				Toast.makeText(NewCategoryItemActivity.this, "Error. Try Again!",
						Toast.LENGTH_SHORT).show();
			} finally {
				// Runs on both outcomes: it commits only if the transaction was marked successful,
				// then closes the database and the helper.
				db.endTransaction();
				db.close();
				myDbHelper3.close();
			}
		}

	}

	/**
	 * Builds a YES/NO dialog with a fixed title; the message argument only decides which
	 * acknowledgement string replaces the builder text. YES clears both fields and returns focus
	 * to the title for another entry, and NO finishes the activity.
	 */
	public void showMessage(String title, String message) {
		DialogInterface.OnClickListener DialogClickListener =
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
							case DialogInterface.BUTTON_POSITIVE:

								//Yes button clicked
								RegPhone.setText("");
								RegName.setText("");
								RegName.requestFocus();

								break;

							case DialogInterface.BUTTON_NEGATIVE:
								//No button clicked

								finish();
								break;
						}
					}
				};

		// show() has to come first, because the android.R.id.message view only exists once the
		// dialog is shown, and findViewById would return null before that.
		AlertDialog alertDialog = new AlertDialog.Builder(this)
				.setTitle("Info!")
				.setIcon(R.drawable.main_bullet_red)
				.setMessage("Hello world")
				.setPositiveButton("YES", DialogClickListener)
				.setNegativeButton("NO", DialogClickListener).show();


		// Set the message text and size
		TextView message_text=(TextView)alertDialog.findViewById(android.R.id.message);

		// For example, "Record added." has no "update" and so selects AckMessage_1, while "Record
		// updated." selects AckMessage_2.
		if(message.contains("update")){
			int identifier = getResources().getIdentifier(MyAudio.RenderFontPrefix + "AckMessage_2", "string", getPackageName());
			message_text.setText(getResources().getString(identifier));
		}else{
			int identifier = getResources().getIdentifier(MyAudio.RenderFontPrefix + "AckMessage_1", "string", getPackageName());
			message_text.setText(getResources().getString(identifier));
		}


		message_text.setTextSize(15);
		message_text.setTypeface(typeFace);

		alertDialog.show();
	}

	/**
	 * Works like showMessage but has a single OK button placed in the negative slot, so the
	 * listener's BUTTON_NEGATIVE branch runs and finishes the activity.
	 */
	public void showMessage2(String title, String message) {
		DialogInterface.OnClickListener DialogClickListener =
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
							case DialogInterface.BUTTON_NEGATIVE:
								// No button clicked
								finish();
								break;
						}
					}
				};

		AlertDialog alertDialog = new AlertDialog.Builder(this)
				.setTitle("Info!")
				.setIcon(R.drawable.main_bullet_red)
				.setMessage("Hello world")
				.setNegativeButton("OK", DialogClickListener).show();


		// Set the message text and size
		TextView message_text=(TextView)alertDialog.findViewById(android.R.id.message);

		if(message.contains("update")){
			int identifier = getResources().getIdentifier(MyAudio.RenderFontPrefix + "AckMessage_2", "string", getPackageName());
			message_text.setText(getResources().getString(identifier));
		}else{
			int identifier = getResources().getIdentifier(MyAudio.RenderFontPrefix + "AckMessage_1", "string", getPackageName());
			message_text.setText(getResources().getString(identifier));
		}


		message_text.setTextSize(15);
		message_text.setTypeface(typeFace);

		alertDialog.show();
	}

	// method to get index of a spinner item by string value
	private int getIndex(Spinner spinner, String myString) {
		int index = 0;

		for (int i = 0; i < spinner.getCount(); i++) {
			if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
				index = i;
				break;
			}
		}
		return index;
	}

}
