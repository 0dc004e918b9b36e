/*
 * Lists the device's photo folders, leaving out photos already recorded in the app's tbl_Item
 * table, and opens ImageDisplay for the folder the user taps. onCreate sets up a custom action bar
 * title, asks for storage read permission and fills the recycler from getPicturePaths.
 * getPicturePaths queries MediaStore with a selection string built by LoadPhotoIDs from the
 * database, then groups the rows by bucket id. onRestart repeats the scan only while the "Refresh"
 * preference is "YES" and then sets it to "NO", so each change of that preference causes one
 * rescan. A granted permission recreates the activity, which runs onCreate and the scan again.
 */
package com.welvodor.photoorganizer;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welvodor.photoorganizer.utils.MarginDecoration;
import com.welvodor.photoorganizer.utils.PicHolder;
import com.welvodor.photoorganizer.utils.imageFolder;
import com.welvodor.photoorganizer.utils.itemClickListener;
import com.welvodor.photoorganizer.utils.pictureFacer;
import com.welvodor.photoorganizer.utils.pictureFolderAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements itemClickListener{
	
	/**
	 * Assigned in onCreate and reused by onRestart; it is shown when there are folders, while the
	 * empty view is shown when there are none.
	 */
	RecyclerView folderRecycler;
	TextView empty;
	/**
	 * Passed with the permission request and compared in onRequestPermissionsResult to recognise
	 * the answer.
	 */
	private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;
	
    @Override
   protected void onRestart(){
        super.onRestart();
    	// TextUtils.equals treats null as unequal to "YES", so an unset preference skips the
    	// rescan.
    	if (TextUtils.equals(new PO_Utilities().getPreferenceValue(this, "Refresh"),"YES")) {
    		
    		ArrayList<imageFolder> folds = getPicturePaths();
	        if (folds.isEmpty()) {
	            empty.setVisibility(View.VISIBLE);
	            folderRecycler.setVisibility(View.INVISIBLE);
            } else {
                empty.setVisibility(View.GONE);
                folderRecycler.setVisibility(View.VISIBLE);
                pictureFolderAdapter folderAdapter = new pictureFolderAdapter(folds, MainActivity.this, MainActivity.this);
                folderRecycler.setAdapter(folderAdapter);
            }
    		// Reset only after the list is rebuilt, so later restarts reuse the current adapter
    		// until the preference is set to "YES" again.
    		new PO_Utilities().storePreferenceKeyValue(this, "Refresh","NO");
    	}    		
    }
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_3);
		// The request is asynchronous; getPicturePaths below runs without waiting for the user's
		// answer, and the screen is built again once it is granted.
		if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
        }
		// Inflated without a parent; its size and left alignment come from the params below when
		// it is set as the action bar's custom view. The title string is found by name at runtime,
		// MyAudio.RenderFontPrefix followed by "photo_gallery", so every prefix value needs a
		// matching string resource, since getIdentifier returns 0 for an unknown name and
		// getString(0) throws.
		View v = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.action_bar, null);
		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,ActionBar.LayoutParams.WRAP_CONTENT,Gravity.LEFT);
	    ((TextView)v.findViewById(R.id.title)).setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix+"photo_gallery", "string", getPackageName())));
	    ((TextView)v.findViewById(R.id.title)).setTypeface(MyAudio.ZawGyiFont);
	    ((TextView)v.findViewById(R.id.title)).setTextColor(Color.BLACK);
	    ((TextView)v.findViewById(R.id.title)).setTextSize(17);
	    getSupportActionBar().setCustomView(v, layout);
		// The default title is hidden and the custom view is enabled, so only the inflated
		// layout's title appears.
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		ImageButton CButton = (ImageButton) v.findViewById(R.id.imageButton);
		// The layout's image button has no use on this screen, so it is hidden but keeps its
		// space.
		CButton.setVisibility(View.INVISIBLE);
		empty = (TextView) findViewById(R.id.empty);
		folderRecycler = (RecyclerView) findViewById(R.id.folderRecycler);
	    folderRecycler.addItemDecoration(new MarginDecoration(this));
		folderRecycler.setHasFixedSize(true);
		// On first launch without permission this scan runs before the user answers; the recreate
		// after a grant replaces its result.
		ArrayList<imageFolder> folds = getPicturePaths();
        if (folds.isEmpty()) {
            empty.setVisibility(View.VISIBLE);
            folderRecycler.setVisibility(View.INVISIBLE);
        } else {
          pictureFolderAdapter folderAdapter = new pictureFolderAdapter(folds, MainActivity.this, MainActivity.this);
            folderRecycler.setAdapter(folderAdapter);
        }
	}

	
	// Builds a MediaStore selection that excludes photos already stored in tbl_Item
	private String LoadPhotoIDs() {
		DataBaseHelper3 myDb;
		String[] DatabaseNames;

		List<String> FilterPhotoID = new ArrayList<String>();
		String FixedphotoIDs = "";
		Resources res = getResources();
		// Only the first entry of the Database string array names the database that is read.
		DatabaseNames = res.getStringArray(R.array.Database);

		try {
			myDb = new DataBaseHelper3(this, DatabaseNames[0]);
			SQLiteDatabase db1 = myDb.OpenMyReadableDatabase();	
			// Reads every row of tbl_Item; each one adds one filter entry.
			Cursor CRs = db1.rawQuery("select * from tbl_Item", null);
	        while (CRs.moveToNext()) {

	        	// Column index 6 is split on "/" and only the last segment is kept, e.g. "a/b/42"
	        	// gives "42"; a value without "/" is kept whole.
	        	String parts[] = CRs.getString(6).split("/");	 	
	        	FilterPhotoID.add(parts[parts.length - 1]);
	        }
	        // The cursor and database are closed before the helper, and all three are closed
	        // before the selection is built.
	        CRs.close();
	        db1.close();
	        myDb.close();
		} catch (SQLException mSQLException) {
			throw mSQLException;
		}
		
		  
			// One NOT IN list per column: a chain of <> terms nests one level deeper per item and
			// passes SQLite's expression depth limit on a large table.
			List<String> quotedIDs = new ArrayList<String>();
			List<String> quotedNames = new ArrayList<String>();
			for (int a=0;a<FilterPhotoID.size();a++){
				// sqlEscapeString wraps the value in single quotes and doubles any quote inside
				// it, so ids go into the SQL as literals.
				String quotedID = DatabaseUtils.sqlEscapeString(FilterPhotoID.get(a));
				// Segments starting with "JPEG" are matched by display name; all others are
				// treated as MediaStore row ids. Example: ["12","JPEG_1.jpg"] gives "_id NOT IN
				// ('12') AND _display_name NOT IN ('JPEG_1.jpg')". An empty table gives an empty
				// selection string.
				if (FilterPhotoID.get(a).toString().startsWith("JPEG")) {
					quotedNames.add(quotedID);
				} else {
					quotedIDs.add(quotedID);
				}
			}
			if (!quotedIDs.isEmpty()) {
				FixedphotoIDs = "_id NOT IN (" + TextUtils.join(",", quotedIDs) + ")";
			}
			if (!quotedNames.isEmpty()) {
				// The name clause is joined with AND only when an id clause already exists, so the
				// string never starts with AND.
				FixedphotoIDs += (FixedphotoIDs.isEmpty() ? "" : " AND ") + "_display_name NOT IN (" + TextUtils.join(",", quotedNames) + ")";
			}
				
		return FixedphotoIDs;
		
	}	

	/**
	 * Returns one imageFolder per distinct bucket id with its picture count. Any exception during
	 * the scan, including one thrown by LoadPhotoIDs, is caught below, and the folders gathered up
	 * to then are returned.
	 */
	private ArrayList<imageFolder> getPicturePaths(){
        ArrayList<imageFolder> picFolders = new ArrayList<>();
        ArrayList<String> picPaths = new ArrayList<>();

        Uri uri;
        Cursor cursor = null;
        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Only the id, file name, bucket name and bucket id columns are fetched; the grouping
        // needs nothing else.
        final String[] projection = { MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,MediaStore.Images.Media.BUCKET_ID};

        try {
        	// LoadPhotoIDs runs on every scan, so each rescan reads tbl_Item again.
        	cursor = this.getContentResolver().query(uri, projection, LoadPhotoIDs(), null, null);
        	if (cursor != null) {
        		cursor.moveToFirst();
        	}
        	do {
        		imageFolder folds = new imageFolder();
        		cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME));
        		String folder = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME));
        		String bucketID = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_ID));

        		long photoID = cursor.getLong(cursor.getColumnIndexOrThrow(android.provider.MediaStore.Images.Media._ID));
        		// Example: id 42 gives a URI whose getPath is "/external/images/media/42", which
        		// is stored as the folder's first picture.
        		Uri contentUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photoID+"");
				String fullpath = contentUri.getPath();

				String FolderName =  "/"+bucketID + "/";
        		// Example: path "/external/images/media/42" with bucket id "7" gives
        		// "/external/images/media/7/". The prefix is the same for every row, so
        		// grouping is by bucket id alone: two folders of the same name stay apart.
        		String datapath = fullpath.substring(0,fullpath.lastIndexOf("/"+String.valueOf(photoID))) +FolderName;

        		if (!picPaths.contains(datapath)) {
        			picPaths.add(datapath);
        			// The photo string is the full content URI text for this row, unlike fullpath,
        			// which holds only the path part.
        			String firstPic = "content://media/external/images/media/"+String.valueOf(photoID);
        			folds.setPhoto(firstPic);
        			folds.setPath(datapath);
        			folds.setFolderName(folder);
        			folds.setFirstPic(fullpath);
        			folds.addpics();
        			picFolders.add(folds);
        		} else {
        			// Finds the existing folder by its derived path; each repeated row overwrites
        			// photo and first picture, so a folder ends up showing the last of its rows in
        			// cursor order.
        			for (int i = 0; i < picFolders.size(); i++) {
        				if (picFolders.get(i).getPath().equals(datapath)) {
        					picFolders.get(i).setFirstPic(fullpath);
        					picFolders.get(i).addpics();
        					String firstPic = "content://media/external/images/media/"+String.valueOf(photoID);
                			picFolders.get(i).setPhoto(firstPic);
        				}
        			}
        		}

        	} while (cursor.moveToNext());
        	// The cursor is closed here on success and in the catch block on failure.
        	cursor.close();
        } catch (Exception e) {
			e.printStackTrace();
			if (cursor != null) {
				cursor.close();
			}
		}	
        // Logs each folder's name, derived path and picture count for debugging.
        for (int z=0;z<picFolders.size();z++){
              Log.d("picture folders", picFolders.get(z).getFolderName()+" and path = "+ picFolders.get(z).getPath() +" "+picFolders.get(z).getNumberOfPics());
        }

        return picFolders;
    }
	
	
	
	
    /**
     * Forwards the tapped folder's path, name and id list to ImageDisplay under the keys
     * "folderPath", "folderName" and "photoIDs".
     */
    @Override
    public void onPicClicked(String pictureFolderPath , String folderName, ArrayList<String> photoIDs) {

        Intent intent = new Intent(MainActivity.this, ImageDisplay.class);
        intent.putExtra("folderPath", pictureFolderPath);
        intent.putExtra("folderName", folderName);
        intent.putExtra("photoIDs", photoIDs);
        startActivity(intent);
    }

	@Override
	public void onPicClicked(PicHolder holder, int position, ArrayList<pictureFacer> pics) {
		
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// recreate runs onCreate again, so the folder list is queried once read access is held.
		if (requestCode == MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			recreate();
		}
	}
}
