/*
 * Exports one item, with its picture if it has one, as a nine-digit share code, or imports an item
 * by such a code, depending on the "Status" intent extra. On export, onClick empties tbl_Item in
 * the second Database file and copies into it the rows of the first Database that match SerialNo,
 * with the new code as the picture name. AsyncTaskRunner2 then uploads that database file and the
 * picture, and offers the code for copying or sharing. On import, DownloadTask fetches
 * "<code>.dat", copies its rows into the first Database and starts DownloadPictureTask, which
 * fetches "<code>.jpg" into the picture folder. The fields pd, rowItem, dFiles, ChangedCodeNum and
 * OriginCode are shared by onClick and the background tasks, so each task reads whatever the
 * latest click stored.
 */
package com.welvodor.photoorganizer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.apache.commons.io.FileUtils;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * The activity is the click listener of the submit button only, so onClick handles both the export
 * and the import action, and Status chooses between them.
 */
public class ExportImportFormActivity extends AppCompatActivity implements View.OnClickListener {
	
	EditText editText_remark,editText_geo,editText_audio,editText_name;
    /**
     * Payload sent with the "Register" web call made by AsyncTaskRunner.
     */
    String EncryptedWlan = null;
    ImageButton btn_Geo,btn_Audio;
    /**
     * tempB and button1 both refer to the R.id.button1 view, and only tempB gets the click
     * listener.
     */
    ImageButton tempB=null,button1;
    TextView tv_name,tv_remark,tv_geo,tv_audio;
    /**
     * Holds the SMSorInternet extra, which only decides the submit button's background image.
     */
    String ReceivedValue=null;
    private Context cntx = null;
    /**
     * Intent extras read in onCreate: Status picks the screen mode and SerialNo selects rows by
     * Col_A on export. OriginCode is set in onClick from the first exported row's picture name.
     */
    String SerialNo=null,Title=null, Remark=null, GeoLoc=null, Audio=null, ActivityTitle="",Status=null,RefNo=null,OriginCode="";
    /**
     * Static, so the typeface taken from MyAudio in onCreate is shared by every instance and by
     * the dialogs the inner tasks build.
     */
    private static Typeface typeFace;
    private TextView textView;
    LinearLayout ll_1;
    /**
     * Created by onCreateDialog(1) and cancelled by AsyncTaskRunner once its call returns.
     */
    ProgressDialog dialog;
    TextView tv_Message, tv_Lock;
    CheckBox cb_Lock;
    /**
     * Shared progress dialog. onCreate builds a non-cancelable spinner for imports and UploadFiles
     * replaces it with a cancelable one for exports. Each task dismisses whichever instance the
     * field holds at that moment.
     */
    ProgressDialog pd;
    /**
     * Base address for downloads. The share code plus ".dat" or ".jpg" is appended directly, so
     * the base must end with a slash.
     */
    String DownloadUrl;
    /**
     * Export file list built in onClick: one entry when the first row has no picture, two (the
     * .dat name and the picture name) when it has one. UploadFiles reads its size and
     * AsyncTaskRunner2 reads index 1 as the local picture file.
     */
    ArrayList<String> dFiles;
    /**
     * Rows in transit. The export path fills it from the first Database and DownloadTask fills it
     * from the downloaded file; DownloadTask.onPostExecute then reads it on the UI thread.
     */
    List<DatabaseColumn> rowItem;
    String downFileName = "";
	DownloadTask tempATR2;
	/**
	 * Nine-digit code made for each export. It names the uploaded .dat and .jpg files, becomes the
	 * picture name in the staged rows, and is what the user copies or shares.
	 */
	String ChangedCodeNum="";
    
    /**
     * Picks up a geo location or audio value left in preferences under GeoLoc or AudioRec and
     * shows it in its field. It then clears the preference, so the same value is applied only
     * once.
     */
    @Override
    protected void onRestart() {
      super.onRestart();
      
      PO_Utilities utilities = new PO_Utilities();
      String tempGeoLoc =  utilities.getPreferenceValue(this, "GeoLoc"),
    		  tempAudio = utilities.getPreferenceValue(this, "AudioRec");
      
      cntx = getBaseContext();
      // TextUtils.equals treats two nulls as equal, so this empty branch covers both a missing
      // preference (null) and a cleared one ("").
      if(TextUtils.equals(tempGeoLoc, "") || TextUtils.equals(tempGeoLoc, null))
      {}
      else
      {
    	  editText_geo = (EditText) findViewById(R.id.editText_geo);
    	  editText_geo.setText(tempGeoLoc);
    	  // Resetting to empty marks the value as used; a later restart without a new value leaves
    	  // the field as it is.
    	  utilities.storePreferenceKeyValue( this, "GeoLoc", "" );
      }
      if(TextUtils.equals(tempAudio, "") || TextUtils.equals(tempAudio, null))
      {}
      else
      {
    	  editText_audio = (EditText) findViewById(R.id.editText_audio);
    	  editText_audio.setText(tempAudio);
    	  utilities.storePreferenceKeyValue( this, "AudioRec", "" );
      }
    }
    
    /**
     * Builds the screen for the mode given by Status, reads the intent extras into fields, and
     * wires the map button and the submit button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.export_import_from_activity);
        
        // DownloadTask.onPreExecute shows this dialog and DownloadTask or DownloadPictureTask
        // dismisses it. Being non-cancelable, it cannot be closed by the user while the import
        // chain runs.
        pd = new ProgressDialog(this);
        pd.setIndeterminate(true);
        pd.setMessage("Downloading ...! Please, wait!");
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setCancelable(false);
        
        typeFace = MyAudio.ZawGyiFont;
        // Downloads are looked up under a folder named by the app_id string resource.
        DownloadUrl = "http://downloads.example/"+getResources().getString(R.string.app_id)+"/";
        
        // Status chooses the layout mode below: Export, Import, NEW, or anything else (a missing
        // extra included), which fills the fields from Title and Remark.
        Status = getIntent().getStringExtra("Status");
        SerialNo = getIntent().getStringExtra("SerialNo");
        Title = getIntent().getStringExtra("Title");
        Remark = getIntent().getStringExtra("Remark");
        ActivityTitle = getIntent().getStringExtra("ActivityTitle");
        GeoLoc = getIntent().getStringExtra("GeoLoc");
        Audio = getIntent().getStringExtra("Audio");
        RefNo = getIntent().getStringExtra("RefNo");
        
        editText_name = (EditText) findViewById(R.id.editText_name);
        editText_remark = (EditText) findViewById(R.id.editText_remark);
        editText_geo = (EditText) findViewById(R.id.editText_geo);
        editText_audio = (EditText) findViewById(R.id.editText_audio);
        
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_remark = (TextView) findViewById(R.id.tv_remark);
        tv_geo = (TextView) findViewById(R.id.tv_geo);
        tv_audio = (TextView) findViewById(R.id.tv_audio);
        
        tv_geo.setText(getResources().getString(R.string.to_insert_1));
        tv_audio.setText(getResources().getString(R.string.to_insert_2));
        
        tv_name.setTypeface(typeFace);
        tv_remark.setTypeface(typeFace);
        tv_geo.setTypeface(typeFace);
        tv_audio.setTypeface(typeFace);
        
        btn_Audio = (ImageButton) findViewById(R.id.btn_Audio);
        btn_Audio.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
			}
		});
        
        btn_Geo = (ImageButton) findViewById(R.id.btn_Geo);
        btn_Geo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Passes the serial number and the current name and location text to
				// PO_MapActivityMain.
				Intent intent = new Intent();
				intent.putExtra("SerialNo", SerialNo);
				intent.putExtra("GeoTitle", editText_name.getText().toString());
                intent.putExtra("GeoLocation", editText_geo.getText().toString());
                intent.setClass(arg0.getContext(), PO_MapActivityMain.class);
                startActivity(intent);
			}
		});
        
        button1 = (ImageButton) findViewById(R.id.button1);
        
        // NEW keeps the layout as inflated. A null Status is not NEW, so it falls through to the
        // last else and fills the fields from Title and Remark.
        if(!TextUtils.equals(Status, "NEW"))
        {
        	if(TextUtils.equals(Status, "Export"))
        	{
        		// Export needs no typed input. The name and remark rows and the geo and audio
        		// controls are hidden, and a message plus a lock label are shown; the lock
        		// checkbox itself stays hidden.
        		editText_name.setVisibility(View.GONE);
        		editText_remark.setVisibility(View.GONE);
        		tv_Message = (TextView) findViewById(R.id.tv_Message);
            	// The resource name is MyAudio.RenderFontPrefix plus a key, so the text variant
            	// follows the active prefix. getIdentifier returns 0 when no such name exists, and
            	// getString(0) then throws Resources.NotFoundException, so every prefixed key used
            	// here must exist.
            	int resourceId = getResources().getIdentifier(MyAudio.RenderFontPrefix+"to_insert_4", "string", getPackageName());
    			tv_Message.setText(getResources().getString(resourceId));
    			tv_Message.setTypeface(typeFace);
    			
    			tv_Message.setVisibility(View.VISIBLE);
    			
    			cb_Lock = (CheckBox) findViewById(R.id.cb_Lock);
    			cb_Lock.setVisibility(View.GONE);
    			tv_name.setVisibility(View.GONE);
        		tv_remark.setVisibility(View.GONE);
        		tv_geo.setVisibility(View.GONE);
        		tv_audio.setVisibility(View.GONE);
    			tv_Lock = (TextView) findViewById(R.id.tv_Lock);
            	resourceId = getResources().getIdentifier(MyAudio.RenderFontPrefix+"to_insert_3", "string", getPackageName());
    			tv_Lock.setText(getResources().getString(resourceId));
    			tv_Lock.setTypeface(typeFace);
    			
    			tv_Lock.setVisibility(View.VISIBLE);
    			// Relabels the checkbox as Lock On or Lock Off to match its checked state.
    			cb_Lock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
    				@Override
    				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    					if(isChecked)
    					{
    						buttonView.setText("Lock On");
    					}
    					else
    					{
    						buttonView.setText("Lock Off");
    					}
    				}
    			});
            	
            	resourceId = getResources().getIdentifier(MyAudio.RenderFontPrefix+"to_insert_4", "string", getPackageName());
            	tv_Message.setText(getResources().getString(resourceId));
            	
            	resourceId = getResources().getIdentifier(MyAudio.RenderFontPrefix+"to_share_msg_7", "string", getPackageName());
        		tv_remark.setText(getResources().getString(resourceId));
        		editText_remark.setMaxEms(4);
            	
        		editText_name.setTypeface(typeFace);
        		editText_remark.setTypeface(typeFace);
        		
        		editText_geo.setVisibility(View.GONE);
        		editText_audio.setVisibility(View.GONE);
        		tv_geo.setVisibility(View.GONE);
        		tv_audio.setVisibility(View.GONE);
        		btn_Audio.setVisibility(View.GONE);
        		btn_Geo.setVisibility(View.GONE);
        	}
        	else
        	{
        		if(TextUtils.equals(Status, "Import"))
        		{
        			// Import keeps only the name field, relabelled for entering the share code
        			// that onClick later reads from editText_name.
        			int resourceId = getResources().getIdentifier(MyAudio.RenderFontPrefix+"to_share_msg_8", "string", getPackageName());
            		tv_name.setText(getResources().getString(resourceId));
            		resourceId = getResources().getIdentifier(MyAudio.RenderFontPrefix+"to_share_msg_7", "string", getPackageName());
            		tv_remark.setText(getResources().getString(resourceId));
            		tv_remark.setVisibility(View.GONE);
            		editText_remark.setVisibility(View.GONE);
            		editText_remark.setMaxEms(4);
                	
            		editText_name.setTypeface(typeFace);
            		editText_remark.setTypeface(typeFace);
            		
            		editText_geo.setVisibility(View.GONE);
            		editText_audio.setVisibility(View.GONE);
            		tv_geo.setVisibility(View.GONE);
            		tv_audio.setVisibility(View.GONE);
            		btn_Audio.setVisibility(View.GONE);
            		btn_Geo.setVisibility(View.GONE);
        		}
        		else
        		{
        			// Any other mode edits an existing item, so the name and remark fields start
        			// with the values passed in the intent.
        			editText_name.setText(Title);
                    editText_remark.setText(Remark);
                    
                    editText_name.setTypeface(typeFace);
                    editText_remark.setTypeface(typeFace);
        		}
        		
        	}
        }
    	
    	// Replaces the action bar title with a custom view, so ActivityTitle is drawn in the
    	// shared typeface, in black at size 17.
    	LayoutInflater mInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View mCustomView = mInflater.inflate(R.layout.action_bar_2, null);

		ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
			ActionBar.LayoutParams.WRAP_CONTENT,
			ActionBar.LayoutParams.WRAP_CONTENT,
			Gravity.LEFT
		);

		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title);
		mTitleTextView.setText(ActivityTitle);
		
		mTitleTextView.setTypeface(typeFace);
		mTitleTextView.setTextColor(Color.BLACK);
		mTitleTextView.setTextSize(17);
		
		getSupportActionBar().setCustomView(mCustomView, layoutParams);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowCustomEnabled( true );
    	
		ReceivedValue = getIntent().getStringExtra("SMSorInternet");
		// Clicks on this button go to this activity's onClick, which does not read ReceivedValue.
		tempB = (ImageButton)findViewById(R.id.button1);
		tempB.setOnClickListener(this);
		
		if(TextUtils.equals(ReceivedValue, "SMS"))
		{
			tempB.setBackgroundResource(R.drawable.reg_via_sms);
		}
		else
		{
			tempB.setBackgroundResource(R.drawable.reg_via_internet);
		}
		
    }    
    
    /**
     * Managed dialogs used by AsyncTaskRunner. Id 1 is a cancelable indeterminate progress dialog
     * kept in the dialog field, and id 2 is an alert whose single Ok button only closes it. Any
     * other id yields null.
     */
    @Override
    protected Dialog onCreateDialog(int DialogId){
        switch(DialogId){
            case 1:
    
                dialog = new ProgressDialog(this);
                dialog.setTitle("Submitting");
                dialog.setMessage("Please wait while submitting...");
                dialog.setIndeterminate(true);
                dialog.setCancelable(true);
                return dialog;
            case 2:
                return new AlertDialog.Builder(this)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton){
                            }
                        })
                        .create();
        }
        return null;
    }

	/**
	 * Runs the export when Status is Export and the import otherwise. Both paths check
	 * connectivity, but the export checks it only after the staging database has been rewritten.
	 */
	@Override
	public void onClick(View v) {
		
		// The name field is read up front because in import mode its text is the share code.
		EditText et = (EditText) findViewById(R.id.editText_name);
		String tempName = et.getText().toString();
		
		if(TextUtils.equals(Status, "Export"))
		{
			// nine-digit share code
			Random r = new SecureRandom();
			// nextInt(800000001) yields 0 to 800000000, so the code spans 100000000 to 900000000.
			// For example, a draw of 0 gives 100000000 and a draw of 800000000 gives 900000000.
			int randomNumber = r.nextInt(800000001) + 100000000;
			PO_Utilities.getPicturePath(this);
			ChangedCodeNum = String.valueOf(randomNumber);
			
			try
			{
				// The second Database name is the staging file that gets uploaded. It is emptied
				// first so the upload carries only this export's rows, and a failure here ends the
				// click before anything is read or sent.
				DataBaseHelper3 myDbHelper = new DataBaseHelper3(this, getResources().getStringArray(R.array.Database)[1]);
				SQLiteDatabase getDB = myDbHelper.OpenMyReadableDatabase();
				
				getDB.execSQL("DELETE from tbl_Item");
				
				getDB.close();
				myDbHelper.close();
			}
			catch(Exception exc)
			{
				String tempMsg = exc.getMessage();
				Toast.makeText(this, "Error. Try Again!",Toast.LENGTH_SHORT).show();
				return;
			}
			
			DataBaseHelper3 itemDbHelper = null;
			try
            {
                itemDbHelper = new DataBaseHelper3(this, getResources().getStringArray(R.array.Database)[0]);
				SQLiteDatabase getDB = itemDbHelper.OpenMyReadableDatabase();
    			
				// Selects the item's rows in the first Database by Col_A. Columns are then read by
				// position 0 to 9, so the table needs at least ten columns in that order.
				Cursor cur = getDB.rawQuery("SELECT * FROM tbl_Item Where Col_A = "+SerialNo, null);
				
				rowItem = new ArrayList<DatabaseColumn>();
    			DatabaseColumn newItem;
    			
    			while(cur.moveToNext()) {
    	            newItem = new DatabaseColumn();
    	            newItem.setCol_A(cur.getString(0));
    	            newItem.setCol_B(cur.getString(1));
    	            newItem.setCol_C(cur.getString(2));
    	            newItem.setCol_D(cur.getString(3));
    	            newItem.setCol_E(cur.getString(4));
    	            newItem.setCol_F(cur.getString(5));
    	            newItem.setCol_G(cur.getString(6));
    	            newItem.setCol_H(cur.getString(7));
    	            newItem.setCol_I(cur.getString(8));
    	            newItem.setCol_J(cur.getString(9));
    	            rowItem.add(newItem);
    	        }
    			
    			cur.close();
    			getDB.close();
    			itemDbHelper.close();
    			
            }
            catch (Exception e)
            {
                // Closing the helper also closes the database it opened.
                if (itemDbHelper != null) itemDbHelper.close();
                // An empty list makes the check below stop the export with an error toast.
                rowItem = new ArrayList<DatabaseColumn>();
            }
			
			if(rowItem.isEmpty())
			{
				Toast.makeText(this, "Error. Try Again!",Toast.LENGTH_SHORT).show();
				return;
			}
			
			try
			{
				DataBaseHelper3 myDbHelper = new DataBaseHelper3(this, getResources().getStringArray(R.array.Database)[1]);
				SQLiteDatabase getDB = myDbHelper.OpenMyReadableDatabase();
				
				String photoCode = "";
				
				// Col_A is not copied. Each row's picture name becomes the code plus .jpg, or
				// stays empty when the row had none, and that is the name an importer later stores
				// with the picture.
				for(int count=0; count<rowItem.size(); count++)
				{
					if(TextUtils.equals(rowItem.get(count).getCol_G(), "") || TextUtils.equals(rowItem.get(count).getCol_G(), null))
					{
						photoCode = "";
					}
					else
					{
						photoCode = ChangedCodeNum + ".jpg";
					}
					getDB.execSQL("INSERT INTO tbl_Item (Col_B,Col_C,Col_D,Col_E,Col_F,Col_G," +
    						"Col_H,Col_I,Col_J) VALUES(?,?,?,?,?,?,?,?,?)",
    						new Object[] {
    							rowItem.get(count).getCol_B(),
    							rowItem.get(count).getCol_C(),
    							rowItem.get(count).getCol_D(),
    							rowItem.get(count).getCol_E(),
    							rowItem.get(count).getCol_F(),
    							photoCode,
    							rowItem.get(count).getCol_H(),
    							rowItem.get(count).getCol_I(),
    							rowItem.get(count).getCol_J()});
				}
				
				getDB.close();
				myDbHelper.close();
			}
			catch(Exception exc)
			{
				String tempMsg = exc.getMessage();
			}
			dFiles = new ArrayList<String>();
			
			// Takes the first row's original picture name without .jpg: for example, abc.jpg
			// becomes abc, and a null name becomes empty.
			OriginCode = rowItem.get(0).getCol_G() == null ? "" : rowItem.get(0).getCol_G().replace(".jpg", "");
			
			// Only the first row decides whether a picture is sent and which local file it is.
			if(TextUtils.equals(rowItem.get(0).getCol_G(), "") || TextUtils.equals(rowItem.get(0).getCol_G(), null))
	    	{
				dFiles.add(ChangedCodeNum + ".dat");
	    	}
	    	else
	    	{
	    		dFiles.add(rowItem.get(0).getCol_G().replace(".jpg", ".dat"));
	    		dFiles.add(rowItem.get(0).getCol_G());
	    	}
			
			if(isOnline(this))
	    	{
	    		UploadFiles();
	    	}
	    	else
	    	{
	    		Toast.makeText(this, "No Internet Connection! Try Again.",Toast.LENGTH_SHORT).show();
	    	}
		}
		else
		{
			// The import needs a connection and a non-empty code; the name field text is passed to
			// DownloadTask as typed.
			if (!isOnline(this))
			{
		    	Toast.makeText(this, "No Internet Connection! Try Again.",Toast.LENGTH_SHORT).show();
		    }
			else
			{
				if (tempName.equals("")) {

			        Toast.makeText(this, "Enter Code Number!",Toast.LENGTH_SHORT).show();
			    }
				else {
					tempATR2 = new DownloadTask(this);
					tempATR2.execute(tempName);
				}
			}
		}
	}
	
	/**
	 * Returns true only when an active network exists and reports itself connected.
	 */
	private boolean isOnline(Context context) {
	    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    if (netInfo != null && netInfo.isConnected()) {
	        return true;
	    }
	    return false;
	}
	
	/**
	 * Sends the staging database, plus the picture for a picture export, through AsyncTaskRunner2.
	 * It passes the code's .dat name, OriginCode, and either the code's .jpg name or an empty
	 * string meaning no picture.
	 */
	private void UploadFiles()
    {
		// The cancelable dialog stored here is the one AsyncTaskRunner2 later dismisses.
		pd = ProgressDialog.show(this,"","Sending... Please, wait!", true, true);
		String myPath2 = PO_Utilities.getDatabasePath(this) + getResources().getStringArray(R.array.Database)[1];
        File fl = new File(myPath2);
        // The upload task starts only when the staging database file exists on disk.
        if (fl.exists())
        {
            if(dFiles.size()==2)
    		{
    			AsyncTaskRunner2 AT3 = new AsyncTaskRunner2(this, ChangedCodeNum+".dat", OriginCode, ChangedCodeNum+".jpg");
                AT3.execute(ChangedCodeNum);
    		}
    		else
    		{
    			AsyncTaskRunner2 AT3 = new AsyncTaskRunner2(this, ChangedCodeNum+".dat", OriginCode, "");
                AT3.execute(ChangedCodeNum);
    		}
        }
    }
	
	/**
	 * Probes a URL with a HEAD request and accepts only status 200. Any exception, such as no
	 * network or a malformed URL, yields false.
	 */
	public static boolean exists(String URLName){
	    try {
	      // setFollowRedirects is static and sets the default for every HttpURLConnection in the
	      // process, so a redirect answers 3xx here and counts as missing.
	      HttpURLConnection.setFollowRedirects(false);
	      HttpURLConnection con =
	         (HttpURLConnection) new URL(URLName).openConnection();
	      con.setRequestMethod("HEAD");
	      return (con.getResponseCode() == HttpURLConnection.HTTP_OK);
	    }
	    catch (Exception e) {
	       e.printStackTrace();
	       return false;
	    }
	  }
	
	/**
	 * Compares canonical paths, which resolve .. and symbolic links, so a target is judged by
	 * where it really lands. For example, folder /a/pics and target /a/pics/../x.jpg give
	 * /a/x.jpg, which does not start with /a/pics/, so the result is false.
	 */
	private static boolean isInsideFolder(File folder, File target) {
		try {
			String base = folder.getCanonicalPath();
			String path = target.getCanonicalPath();
			// Appending the separator stops a sibling such as /a/pics2/x.jpg from matching the
			// prefix /a/pics.
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			return path.startsWith(prefix);
		}
		catch (IOException e) {
			return false;
		}
	}
	
	/**
	 * Runs the Register web call off the UI thread, with progress dialog 1 shown before it and
	 * alert 2 after it. The response string is returned, but onPostExecute only swaps the dialogs.
	 */
	class AsyncTaskRunner extends AsyncTask<String, String, String>{

        private String resp;
      
        @Override
        protected String doInBackground(String... params) {
            WebserviceCall wsc = new WebserviceCall();

            resp = wsc.getConvertedWeight("Register", EncryptedWlan);
            
            return resp; 
        }

        @Override
        protected void onPostExecute(String result) {
            // The dialog field exists here because showDialog(1) in onPreExecute created it
            // through onCreateDialog, so the two steps must run in this order.
            dialog.cancel();
            showDialog(2);
        }

        @Override
        protected void onPreExecute() {
            showDialog(1);
        }
  }
	
	/**
	 * Downloads <code>.dat, copies its tbl_Item rows into the first Database, then hands off to
	 * DownloadPictureTask. Results are OK after inserting, null when the insert fails, empty when
	 * the downloaded file is missing, and DoNot when nothing was downloaded.
	 */
	private class DownloadTask extends AsyncTask<String, Integer, String> {
		private Context context;
		String tempfielName;

	    public DownloadTask(Context context)
		{
			this.context = context;
		}

	    @Override
	    protected String doInBackground(String... sUrl)
		{
	    	// The code is kept in a field because onPostExecute passes it on to
	    	// DownloadPictureTask.
	    	tempfielName = sUrl[0];
	    	
	    	if(isCancelled())
	    	{
	    		cancel(true);
	    		return null;
	    	}
	    	else
	    	{	
	    		boolean IsDownloaded = false;
	    		
	    		try
	    		{
	    			String dbPath = PO_Utilities.getDatabasePath(ExportImportFormActivity.this) + "Photo_Export.dat";
					File file = new File(dbPath);
					// Any earlier import file is removed first. If it cannot be deleted, the
					// exists check below skips the download and the task reports DoNot.
					file.delete();
	    			
					if(!file.exists()) {
						
						// A HEAD probe comes first, so an unknown code ends as DoNot without
						// creating the local file.
						if(exists(DownloadUrl+tempfielName+".dat"))
						{
							URL url = new URL(DownloadUrl+tempfielName+".dat");
			          		URLConnection conection = url.openConnection();
			          		conection.connect();
							  
			          		HttpClient client = new DefaultHttpClient();  
			            	
			          		HttpGet get = new HttpGet(DownloadUrl+tempfielName+".dat");  
			            	  
			            	HttpResponse response = client.execute(get);  
					  
			          		// download the file
			          		InputStream input = new BufferedInputStream(response.getEntity().getContent(),8192);
					  
			          		OutputStream output = new FileOutputStream(file.getPath( ));
					  
			          		// Copies in 1024-byte chunks until read returns -1 at the end of the
			          		// stream.
			          		byte data[] = new byte[1024];
			          		int count;
			          		while ((count = input.read(data)) != -1) {
				        	  output.write(data, 0, count);
			          		}
					  
			          		output.flush();
			          		output.close();
			          		// Aborting the request once the body has been read releases the
			          		// HttpClient connection.
			          		get.abort();
			          		input.close();
			          		IsDownloaded=true;
						}
	          		} 
	    		}
	    		catch (Exception e)
	    		{
				    String erMess = e.getMessage();
				}
	    		
	    		if(IsDownloaded)
	    		{
	    			String dbPath = PO_Utilities.getDatabasePath(context) + "Photo_Export.dat";
	        		File file = new File(dbPath);

	    			if(file.exists())
	    			{
		    			try
		        		{
		                    // Opens the downloaded copy as a database by its file name and reads
		                    // every row, columns 0 to 9 by position.
		                    DataBaseHelper3 myDbHelper = new DataBaseHelper3(context, "Photo_Export.dat");
		    				SQLiteDatabase getDB = myDbHelper.OpenMyReadableDatabase();
		        			
		    				Cursor cur = getDB.rawQuery("SELECT * FROM tbl_Item", null);
		    				
		    				rowItem = new ArrayList<DatabaseColumn>();
		        			DatabaseColumn newItem;
		        			
		        			while(cur.moveToNext()) {
		        	            newItem = new DatabaseColumn();
		        	            newItem.setCol_A(cur.getString(0));
		        	            newItem.setCol_B(cur.getString(1));
		        	            newItem.setCol_C(cur.getString(2));
		        	            newItem.setCol_D(cur.getString(3));
		        	            newItem.setCol_E(cur.getString(4));
		        	            newItem.setCol_F(cur.getString(5));
		        	            newItem.setCol_G(cur.getString(6));
		        	            newItem.setCol_H(cur.getString(7));
		        	            newItem.setCol_I(cur.getString(8));
		        	            newItem.setCol_J(cur.getString(9));
		        	            rowItem.add(newItem);
		        	        }
		        			
		        			getDB.close();
		        			myDbHelper.close();
		        			
		                }
		                catch (Exception e)
		                {
		                    
		                }
		    			
		    			try
		    			{
		    				// Rows go into the first Database with Col_B, Col_C and Col_D fixed to
		    				// 1, 'A' and 1, and Col_E to Col_J copied. An imported row thus keeps
		    				// the code-based picture name the export wrote into Col_G.
		    				DataBaseHelper3 myDbHelper = new DataBaseHelper3(context, getResources().getStringArray(R.array.Database)[0]);
		    				SQLiteDatabase getDB = myDbHelper.OpenMyReadableDatabase();
		    				
		    				String rndGen = UUID.randomUUID().toString();
		    				
		    				for(int count=0; count<rowItem.size(); count++)
		    				{
		    					getDB.execSQL("INSERT INTO tbl_Item (Col_B,Col_C,Col_D,Col_E,Col_F,Col_G," +
	            						"Col_H,Col_I,Col_J) VALUES(1,'A'," +
		    							"1,?,?,?,?,?,?)",
		    							new Object[] {
	            							rowItem.get(count).getCol_E(),
	            							rowItem.get(count).getCol_F(),
	            							rowItem.get(count).getCol_G(),
	            							rowItem.get(count).getCol_H(),
	            							rowItem.get(count).getCol_I(),
	            							rowItem.get(count).getCol_J()});
		    				}
		    				
		    				getDB.close();
		    				myDbHelper.close();
		    				
		    				return "OK";
		    			}
		    			catch(Exception exc)
		    			{
		    				return null;
		    			}
	    			}
	    			else
		        	{
		          		return "";
		          	}
	    		}
	    		else
	    		{
	    			return "DoNot";
	    		}
	    	}
	    	
	    }

	    @Override
	    protected void onPreExecute() {
	        super.onPreExecute();
	        pd.show();
	    }

	    @Override
	    protected void onProgressUpdate(Integer... progress)
		{
	        super.onProgressUpdate(progress);
	    }

	    /**
	     * DoNot and null end the import with a toast and dismiss pd. Any other result, empty
	     * included, leaves pd showing and starts DownloadPictureTask with the code.
	     */
	    @Override
	    protected void onPostExecute(String result)
		{
	        super.onPostExecute(result);
	        
	        
	        if(TextUtils.equals(result, "DoNot") || TextUtils.equals(result, null))
	        {
	        	Toast.makeText(context, "Error. No File Found!",Toast.LENGTH_LONG).show();
	        	pd.dismiss();
	        }
	        else
	        {
	    		// Reads the first row of rowItem, so it relies on the import having filled the
	    		// list with at least one row.
	    		String picFileName = rowItem.get(0).getCol_G();
	    		DownloadPictureTask dt3 = new DownloadPictureTask(ExportImportFormActivity.this, picFileName);
                dt3.execute(tempfielName);
	        }
	    }
	}
	
	/**
	 * Uploads one file, found in the folder path under ActualFileName, as <code>.dat and offers
	 * the code for copying or sharing when the reply is OK. A missing file returns File Not
	 * Found!, which onPostExecute handles like any reply other than OK.
	 */
	class AsyncTaskRunner3 extends AsyncTask<String, String, String>{

        private byte[] temp_;
        private String ActualFileName;
        private String EncryptedFileName="";
        private Context resp2;
      
        AsyncTaskRunner3(Context myContext, String actFN)
        {
        	resp2 = myContext;
        	ActualFileName = actFN;
        }
        
        @Override
        protected String doInBackground(String... params) {
            WebserviceCall3 wsc = new WebserviceCall3();
            EncryptedFileName = params[0];
            try
            {
            	File f = new File(PO_Utilities.getFolderPath(resp2) + ActualFileName);
            	if(f.exists( ))
            	{
            		temp_ = FileUtils.readFileToByteArray(f);
            	}
            	else
            	{
            		return "File Not Found!";
            	}
            }
            catch(Exception e)
            {	
             	
            }
            return wsc.runQuery("ProcessData101", temp_, EncryptedFileName+".dat", getResources().getString(R.string.app_id));
        }

        @Override
        protected void onPostExecute(String result) {
            if(TextUtils.equals(result, "OK"))
            {
            	// Both buttons finish the activity after acting. Copy puts the code on the
            	// clipboard, and Message opens a share chooser with the code as plain text.
            	DialogInterface.OnClickListener inventoryDialogClickListener = new DialogInterface.OnClickListener() {
        	        @Override
        	        public void onClick(DialogInterface dialog, int which) {
        	            switch (which){
        	            case DialogInterface.BUTTON_POSITIVE:
        	            	ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        	            	ClipData clip = ClipData.newPlainText("", EncryptedFileName);
        	            	clipboard.setPrimaryClip(clip);
        	            	Toast.makeText(resp2, "Code was copied into clipboard!",Toast.LENGTH_LONG).show();
                            finish();
        	                break;
        	            case DialogInterface.BUTTON_NEGATIVE:
        	            	Intent intent = new Intent();
        	            	intent.setAction(Intent.ACTION_SEND);
        	            	intent.setType("text/plain");
        	            	intent.putExtra(Intent.EXTRA_TEXT, EncryptedFileName);
        	            	startActivity(Intent.createChooser(intent, "Share"));
                            finish();
        	                break;
        	            }
        	        }
        	    };
        	    // The builder's show() comes first because AlertDialog creates its message view
        	    // when shown, and findViewById would return null before that. The preset message
        	    // is then replaced with the localized text.
        	    AlertDialog dialog =  new AlertDialog.Builder(resp2)
                .setTitle("Info!!")
                .setIcon(R.drawable.main_bullet)
                .setMessage("Hello world")
                .setPositiveButton("Copy", inventoryDialogClickListener)
                .setNegativeButton("Message", inventoryDialogClickListener)
                .show();
        	
        	    TextView messageText = ((TextView)dialog.findViewById(android.R.id.message));
        	    
        	    // The message reads codeMessage_11, then the code, then codeMessage_12, each
        	    // looked up with the font prefix.
        	    int resourceId = getResources().getIdentifier(MyAudio.RenderFontPrefix+"codeMessage_11", "string", getPackageName());
        	    String tempMesage = getResources().getString(resourceId);
        	    
        	    resourceId = getResources().getIdentifier(MyAudio.RenderFontPrefix+"codeMessage_12", "string", getPackageName());
        	    tempMesage = tempMesage + " " + EncryptedFileName+" "+getResources().getString(resourceId);
        	    
        	    messageText.setText(tempMesage);
                messageText.setTextSize(15);
                messageText.setTypeface(typeFace);
                dialog.show();
            }
            else
            {
            	Toast.makeText(resp2, "Error. Try Again!",Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onPreExecute() {
        }
    }
	
	class AsyncTaskRunner4 extends AsyncTask<String, String, String>{

        private byte[] temp_;
        private String ActualFileName, orgCode, downFile;
        private String EncryptedFileName="";
        private Context resp2;
      
        AsyncTaskRunner4(Context myContext, String actFN, String orgcode, String downF)
        {
        	resp2 = myContext;
        	ActualFileName = actFN;
        	orgCode = orgcode;
        	downFile = downF;
        }
        
        @Override
        protected String doInBackground(String... params) {
            EncryptedFileName = params[0];
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
        	// Dismisses the shared pd that onPreExecute showed.
        	pd.dismiss();
            
            if(TextUtils.equals(result, "OK"))
            {
            	// Unlike AsyncTaskRunner2, the Copy and Message buttons hand out orgCode, while
            	// the message text shows EncryptedFileName.
            	DialogInterface.OnClickListener inventoryDialogClickListener = new DialogInterface.OnClickListener() {
        	        @Override
        	        public void onClick(DialogInterface dialog, int which) {
        	            switch (which){
        	            case DialogInterface.BUTTON_POSITIVE:
        	            	ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        	            	ClipData clip = ClipData.newPlainText("", orgCode);
        	            	clipboard.setPrimaryClip(clip);
        	            	Toast.makeText(resp2, "Code was copied into clipboard!",Toast.LENGTH_LONG).show();
                            finish();
        	                break;
        	            case DialogInterface.BUTTON_NEGATIVE:
        	            	Intent intent = new Intent();
        	            	intent.setAction(Intent.ACTION_SEND);
        	            	intent.setType("text/plain");
        	            	intent.putExtra(Intent.EXTRA_TEXT, orgCode);
        	            	startActivity(Intent.createChooser(intent, "Share"));
                            finish();
        	                break;
        	            }
        	        }
        	    };
        	    AlertDialog dialog =  new AlertDialog.Builder(resp2)
                .setTitle("Info!!")
                .setIcon(R.drawable.main_bullet)
                .setMessage("Hello world")
                .setPositiveButton("Copy", inventoryDialogClickListener)
                .setNegativeButton("Message", inventoryDialogClickListener)
                .show();
        	
        	    TextView messageText = ((TextView)dialog.findViewById(android.R.id.message));
        	    
        	    int resourceId = getResources().getIdentifier(MyAudio.RenderFontPrefix+"codeMessage_11", "string", getPackageName());
        	    String tempMesage = getResources().getString(resourceId);
        	    
        	    resourceId = getResources().getIdentifier(MyAudio.RenderFontPrefix+"codeMessage_12", "string", getPackageName());
        	    tempMesage = tempMesage + " " + EncryptedFileName+" "+getResources().getString(resourceId);
        	    
        	    messageText.setText(tempMesage);
                messageText.setTextSize(15);
                messageText.setTypeface(typeFace);
                dialog.show();
            }
            else
            {
            	Toast.makeText(resp2, "Error. Try Again!",Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onPreExecute() {
            pd.show();
        }
    }
	
	/**
	 * Export upload: sends the staging database bytes under the name ActualFileName, then, when
	 * downFile is not empty, sends the original picture under the name downFile.
	 */
	class AsyncTaskRunner2 extends AsyncTask<String, String, String>{

        private byte[] temp_;
        private String ActualFileName, orgCode, downFile;
        private String EncryptedFileName="";
        private Context resp2;
      
        AsyncTaskRunner2(Context myContext, String actFN, String orgcode,String downF)
        {
        	resp2 = myContext;
        	ActualFileName = actFN;
        	orgCode = orgcode;
        	downFile = downF;
        }
        
        @Override
        protected String doInBackground(String... params) {
            WebserviceCall3 wsc = new WebserviceCall3();
            EncryptedFileName = params[0];
            String uploadResp = "";
            
            try
            {
            	File f = new File(PO_Utilities.getDatabasePath(resp2) + getResources().getStringArray(R.array.Database)[1]);
            	temp_ = FileUtils.readFileToByteArray(f);
            }
            catch(Exception e)
            {	
             	
            }
            
            uploadResp = wsc.runQuery("ProcessData101", temp_, ActualFileName, getResources().getString(R.string.app_id));
            
            // With no picture to send, the database upload's reply is returned as it is.
            if(TextUtils.equals(downFile, ""))
        	{
        		return uploadResp;
        	}
        	else
        	{
        		try
	            {
	            	// dFiles index 1 is the picture's original name; the file is read from the
	            	// picture folder and uploaded under the code's .jpg name.
	            	File f = new File(PO_Utilities.getPicturePath(ExportImportFormActivity.this) +  File.separator + dFiles.get(1));
	            	if(f.exists( ))
	            	{
	            		WebserviceCall3 wsc2 = new WebserviceCall3();
	            		temp_ = FileUtils.readFileToByteArray(f);
        				String tempResp = wsc2.runQuery("ProcessData101", temp_, downFile, getResources().getString(R.string.app_id));
	        			// With a picture, the result depends only on the picture upload's reply.
	        			// The database reply is used only when the picture file is missing.
	        			if(TextUtils.equals(tempResp, "OK"))
	            		{
	            			return "OK";
	            		}
	        			else
	        			{
	        				return "Not_OK";
	        			}
	            	}
	            	else
                	{
                		return uploadResp;
                	}
	            }
	            catch(Exception e)
	            {	
	             	return "Not_OK";
	            }
        	}
            
        }

        @Override
        protected void onPostExecute(String result) {
        	pd.dismiss();
            
            if(TextUtils.equals(result, "OK"))
            {
            	DialogInterface.OnClickListener inventoryDialogClickListener = new DialogInterface.OnClickListener() {
        	        @Override
        	        public void onClick(DialogInterface dialog, int which) {
        	            switch (which){
        	            case DialogInterface.BUTTON_POSITIVE:
        	            	ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        	            	// Copy and Message hand out ChangedCodeNum, the same value passed to
        	            	// execute, so it matches EncryptedFileName in the message text.
        	            	ClipData clip = ClipData.newPlainText("", ChangedCodeNum);
        	            	clipboard.setPrimaryClip(clip);
        	            	Toast.makeText(resp2, "Code was copied into clipboard!",Toast.LENGTH_LONG).show();
                            finish();
        	                break;
        	            case DialogInterface.BUTTON_NEGATIVE:
        	            	Intent intent = new Intent();
        	            	intent.setAction(Intent.ACTION_SEND);
        	            	intent.setType("text/plain");
        	            	intent.putExtra(Intent.EXTRA_TEXT, ChangedCodeNum);
        	            	startActivity(Intent.createChooser(intent, "Share"));
                            finish();
        	                break;
        	            }
        	        }
        	    };
        	    AlertDialog dialog =  new AlertDialog.Builder(resp2)
                .setTitle("Info!!")
                .setIcon(R.drawable.main_bullet)
                .setMessage("Hello world")
                .setPositiveButton("Copy", inventoryDialogClickListener)
                .setNegativeButton("Message", inventoryDialogClickListener)
                .show();
        	
        	    TextView messageText = ((TextView)dialog.findViewById(android.R.id.message));
        	    
        	    int resourceId = getResources().getIdentifier(MyAudio.RenderFontPrefix+"codeMessage_11", "string", getPackageName());
        	    String tempMesage = getResources().getString(resourceId);
        	    
        	    resourceId = getResources().getIdentifier(MyAudio.RenderFontPrefix+"codeMessage_12", "string", getPackageName());
        	    tempMesage = tempMesage + " " + EncryptedFileName+" "+getResources().getString(resourceId);
        	    
        	    messageText.setText(tempMesage);
                messageText.setTextSize(15);
                messageText.setTypeface(typeFace);
                dialog.show();
            }
            else
            {
            	Toast.makeText(resp2, "Error. Try Again!",Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onPreExecute() {
            pd.show();
        }
    }
	
	/**
	 * Fetches <code>.jpg into the picture folder and ends the import chain. The URL and the local
	 * file name are both built from the code passed to execute.
	 */
	private class DownloadPictureTask extends AsyncTask<String, Integer, String>
	{

	    private Context context;
	    private String picName;

	    public DownloadPictureTask(Context context, String pName)
	    {
	        this.context = context;
	        this.picName = pName;
	    }

	    @Override
	    protected String doInBackground(String... sUrl)
	    {
	    	String tempfielName = sUrl[0];
	    	if(isCancelled())
	    	{
	    		cancel(true);
	    		return "";
	    	}
	    	else
	    	{
	    		try
	    		{
	    			String picFolder = PO_Utilities.getPicturePath(ExportImportFormActivity.this);
	    			String myPath = picFolder + File.separator + tempfielName + ".jpg";
		        	File file2 = new File(myPath);
		        	// The code is user-typed text, so the target path must stay inside the picture
		        	// folder. A code such as ../x resolves outside it and returns NOT OK before
		        	// anything is deleted or written.
		        	if(!isInsideFolder(new File(picFolder), file2))
		        	{
		        		return "NOT OK";
		        	}
		        	// Deleting first means a successful run leaves only the freshly downloaded
		        	// picture under that name.
		        	file2.delete();
		          	
		        	if(!file2.exists())
		          	{
		        		URL url = new URL(DownloadUrl+tempfielName+".jpg");
		          		URLConnection conection = url.openConnection();
		          		conection.connect();
		          		
		          		HttpClient client2 = new DefaultHttpClient();  
		          		
		          		HttpGet get2 = new HttpGet(DownloadUrl+tempfielName+".jpg");  
		  	            	  
		  	            HttpResponse response2 = client2.execute(get2);  
		  				  
		          		// download the file
		          		InputStream input = new BufferedInputStream(response2.getEntity().getContent(),8192);
		  				  
		          		OutputStream output = new FileOutputStream(file2.getPath( ));
		  				  
		          		byte data[] = new byte[1024];
		          		int count;
		          		while ((count = input.read(data)) != -1) {
			        	  output.write(data, 0, count);
		          		}
		  				  
		          		output.flush();
		          		output.close();
		          		get2.abort();
		          		input.close();
		          	}
		        	
		        	return "OK";
	    		}
	    		catch(Exception exc)
	    		{
	    			String tempMsg = exc.getMessage();
	    			
	    			return "NOT OK";
	    		}
	    	}
	    }

	    @Override
	    protected void onPreExecute() {
	        super.onPreExecute();
	    }

	    @Override
	    protected void onProgressUpdate(Integer... progress)
		{
	        super.onProgressUpdate(progress);
	    }

	    @Override
	    protected void onPostExecute(String result)
		{
	        super.onPostExecute(result);
	        
	        // Dismisses the pd that DownloadTask.onPreExecute showed, which closes the spinner for
	        // the whole import chain.
	        pd.dismiss();
	        if(TextUtils.equals(result, "OK"))
	        {
	        	// Only a negative button labelled Ok is added, and pressing it finishes the
	        	// activity.
	        	DialogInterface.OnClickListener inventoryDialogClickListener = new DialogInterface.OnClickListener() {
	    	        @Override
	    	        public void onClick(DialogInterface dialog, int which) {
	    	            switch (which){
	    	            case DialogInterface.BUTTON_POSITIVE:
                            finish();
	    	                break;
	    	            case DialogInterface.BUTTON_NEGATIVE:
                            finish();
	    	                break;
	    	            }
	    	        }
	    	    };
	    	    AlertDialog dialog =  new AlertDialog.Builder(context)
	            .setTitle("Info!!")
	            .setIcon(R.drawable.main_bullet)
	            .setMessage("Hello world")
	            .setNegativeButton("Ok", inventoryDialogClickListener)
	            .show();
	    	
	    	    TextView messageText = ((TextView)dialog.findViewById(android.R.id.message));
	    	    
	    	    // The buyer_message text is looked up with the font prefix, like the other
	    	    // messages.
	    	    int resourceId = getResources().getIdentifier(MyAudio.RenderFontPrefix+"buyer_message", "string", getPackageName());
				String tempMessage = getResources().getString(resourceId);
	    	    
	    	    messageText.setText(tempMessage);
	            messageText.setTextSize(15);
	            messageText.setTypeface(typeFace);
	            dialog.show();
	        }
	        else
	        {
	        	Toast.makeText(context, "Error. Try Again!",Toast.LENGTH_LONG).show();
	        }
	        
	    }
	}
}
