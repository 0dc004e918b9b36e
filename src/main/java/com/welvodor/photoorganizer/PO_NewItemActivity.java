/*
 * Edits either a photo item or a saved place, chosen by the "Status" extra read in onCreate. For
 * items it loads the categories into the spinner, keeping categoryIDs and categoryNames
 * index-aligned so the selected position maps to an id on save; for places it hides the item
 * fields and skips the query. A place can come back from PO_SavedLocationsActivity through the
 * "GeoLoc" preference read in onRestart, and a photo from the chooser through onActivityResult.
 * onClick checks the fields, then save writes one row, and the "Reload" preference is set before
 * the screen closes.
 */
package com.welvodor.photoorganizer;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The form of a photo item ("Status" NEW/New or Edit, in tbl_Item) and of a saved place (SaveNew or
 * SaveEdit, in tbl_Location). The place is typed as "lat,lng" or picked from the saved places.
 */
public class PO_NewItemActivity extends AppCompatActivity implements View.OnClickListener {

	static final int PICK_PHOTO = 1;

	/**
	 * PicName starts empty, so a new item saved without picking a photo stores an empty picture
	 * name.
	 */
	String Status, SerialNo, PicName = "";
	EditText editText_name, editText_desc, editText_abc, editText_123, editText_geo;
	Spinner spinner_category;
	ImageView iv_photo;
	/**
	 * Filled in the same loop as categoryNames, so index i of both lists is the same category row.
	 */
	ArrayList<String> categoryIDs = new ArrayList<String>();
	ArrayList<String> categoryNames = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_item_layout);

		Status = getIntent().getStringExtra("Status");
		SerialNo = getIntent().getStringExtra("SerialNo");

		editText_name = (EditText) findViewById(R.id.editText_name);
		editText_desc = (EditText) findViewById(R.id.editText_desc);
		editText_abc = (EditText) findViewById(R.id.editText_abc);
		editText_123 = (EditText) findViewById(R.id.editText_123);
		editText_geo = (EditText) findViewById(R.id.editText_geo);
		spinner_category = (Spinner) findViewById(R.id.spinner_category);
		iv_photo = (ImageView) findViewById(R.id.iv_photo);

		findViewById(R.id.button1).setOnClickListener(this);
		findViewById(R.id.btn_geo).setOnClickListener(this);
		findViewById(R.id.btn_photo).setOnClickListener(this);

		editText_name.setText(getIntent().getStringExtra("ItemName"));
		// Places return before the category query, so the spinner gets no adapter and both
		// category lists stay empty; save never reads them for places.
		if (isPlace()) {
			// A saved place is a title and its "lat,lng".
			setTitle(TextUtils.equals(Status, "SaveNew") ? "New Place" : "Edit Place");
			findViewById(R.id.layout_item).setVisibility(View.GONE);
			editText_geo.setText(getIntent().getStringExtra("ItemDesc"));
			return;
		}

		DataBaseHelper3 myDbHelper = new DataBaseHelper3(this, getResources().getStringArray(R.array.Database)[0]);
		Cursor cursor = myDbHelper.OpenMyReadableDatabase().rawQuery("select Col_A, Col_B from tbl_Category Order By Col_A", null);
		while (cursor.moveToNext()) {
			categoryIDs.add(cursor.getString(0));
			categoryNames.add(cursor.getString(1));
		}
		cursor.close();
		myDbHelper.close();
		spinner_category.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, categoryNames));

		if (TextUtils.equals(Status, "Edit")) {
			setTitle("Edit Photo Item");
			editText_desc.setText(getIntent().getStringExtra("ItemDesc"));
			editText_abc.setText(getIntent().getStringExtra("CateABC"));
			editText_123.setText(getIntent().getStringExtra("Cate123"));
			editText_geo.setText(getIntent().getStringExtra("GeoLoc"));
			// indexOf gives -1 when the passed category name is not in the list, and Math.max
			// turns that into the first category.
			spinner_category.setSelection(Math.max(0, categoryNames.indexOf(getIntent().getStringExtra("MyCate"))));
			showPhoto(getIntent().getStringExtra("PicName"));
		} else {
			setTitle("New Photo Item");
		}
	}

	boolean isPlace() {
		// Any other Status, null included, is handled as a photo item; TextUtils.equals accepts a
		// null Status.
		return TextUtils.equals(Status, "SaveNew") || TextUtils.equals(Status, "SaveEdit");
	}

	void showPhoto(String photo) {
		// A null photo becomes "", which both skips loading and is what save stores.
		PicName = photo == null ? "" : photo;
		if (!TextUtils.equals(PicName, "")) {
			Glide.with(this).load(PO_Utilities.getMyUri(PicName)).into(iv_photo);
		}
	}

	// A place picked from the saved places ("LatLng" mode) comes back in the "GeoLoc" setting.
	@Override
	protected void onRestart() {
		super.onRestart();
		PO_Utilities utilities = new PO_Utilities();
		// An unset key reads as "", so the field changes only after a pick; clearing the key right
		// away stops the same place from being applied again on a later restart.
		String tempGeoLoc = utilities.getPreferenceValue(this, "GeoLoc");
		if (!TextUtils.equals(tempGeoLoc, "")) {
			editText_geo.setText(tempGeoLoc);
			utilities.storePreferenceKeyValue(this, "GeoLoc", "");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful pick that carries a data Uri replaces the photo; a cancelled chooser
		// leaves the current one.
		if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
			showPhoto(PO_Utilities.getPhotoUrl(this, data.getData()));
		}
	}

	@Override
	public void onClick(View v) {
		// The two picker buttons are tested first so they never run the checks; after that the
		// first failing check shows its toast and nothing is saved.
		if (v.getId() == R.id.btn_geo) {
			Intent intent = new Intent(this, PO_SavedLocationsActivity.class);
			intent.putExtra("Status", "LatLng");
			startActivity(intent);
		} else if (v.getId() == R.id.btn_photo) {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_PHOTO);
		} else if (TextUtils.equals(editText_name.getText().toString().trim(), "")) {
			Toast.makeText(this, "Enter Title!", Toast.LENGTH_SHORT).show();
		} else if (isPlace() && !editText_geo.getText().toString().trim().matches("-?\\d+(\\.\\d+)?\\s*,\\s*-?\\d+(\\.\\d+)?")) {
			Toast.makeText(this, "Enter Location!", Toast.LENGTH_SHORT).show();
		} else if (!isPlace() && (TextUtils.equals(editText_abc.getText().toString().trim(), "") || TextUtils.equals(editText_123.getText().toString().trim(), ""))) {
			Toast.makeText(this, "Enter ABC and 123!", Toast.LENGTH_SHORT).show();
		} else {
			save();
			new PO_Utilities().storePreferenceKeyValue(this, "Reload", "Reload");
			Toast.makeText(this, "Saved!", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	void save() {
		DataBaseHelper3 myDbHelper = new DataBaseHelper3(this, getResources().getStringArray(R.array.Database)[0]);
		SQLiteDatabase db = myDbHelper.OpenMyReadableDatabase();
		String name = editText_name.getText().toString();
		// Places store the trimmed text, the same string the pattern accepted.
		String geo = editText_geo.getText().toString().trim();
		if (TextUtils.equals(Status, "SaveNew")) {
			db.execSQL("INSERT INTO tbl_Location (Title,Location) VALUES(?,?)", new Object[] { name, geo });
		} else if (TextUtils.equals(Status, "SaveEdit")) {
			db.execSQL("UPDATE tbl_Location Set Title = ?, Location = ? Where SerialNo = ?", new Object[] { name, geo, SerialNo });
		} else {
			// The spinner position indexes categoryIDs, so an item can be saved only when at least
			// one category row exists. Both branches share values: an insert binds all seven in
			// order and fills Col_I and Col_J with empty strings, an edit binds them plus SerialNo
			// as the Col_A key.
			Object[] values = { categoryIDs.get(spinner_category.getSelectedItemPosition()), editText_abc.getText().toString(),
					editText_123.getText().toString(), name, editText_desc.getText().toString(), PicName, geo };
			if (TextUtils.equals(Status, "Edit")) {
				db.execSQL("UPDATE tbl_Item Set Col_B = ?, Col_C = ?, Col_D = ?, Col_E = ?, Col_F = ?, Col_G = ?, Col_H = ? Where Col_A = ?",
						new Object[] { values[0], values[1], values[2], values[3], values[4], values[5], values[6], SerialNo });
			} else {
				db.execSQL("INSERT INTO tbl_Item (Col_B,Col_C,Col_D,Col_E,Col_F,Col_G,Col_H,Col_I,Col_J) VALUES(?,?,?,?,?,?,?,'','')", values);
			}
		}
		myDbHelper.close();
	}
}
