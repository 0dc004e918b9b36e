/*
 * Lets the user choose where the database files named in R.array.Database are placed, then moves
 * on to PO_MenuActivity. The first button copies missing files into the getFolderPath4 folder and
 * records "Storage" as "Internal". The second goes through the storage-permission check; once the
 * request is granted or treated as granted, onRequestPermissionsResult copies into the
 * getFolderPath2 folder and records "External". Both paths set the shared flags db_1 and db_2 and
 * open the menu only when both are true. Two inner AsyncTasks are also defined: one checks the
 * app's status with a web service and shows a blocking dialog unless the reply passes a check, and
 * one tests whether the network is reachable before opening the menu.
 */
package com.welvodor.photoorganizer;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class FullVersionSplash extends Activity {
	
	ProgressDialog dialog;
	PO_Utilities tempMyU;
	ImageButton ib_storage_1, ib_storage_2;
	TextView tv_msg_1, tv_msg_2, tv_msg_3, tv_msg_4, tv_msg_5;
	/**
	 * db_1 is set when the first file in R.array.Database is copied or found, and db_2 when any
	 * later file is. The flags persist across taps.
	 */
	boolean db_1 = false;
	boolean db_2 = false;
	boolean db_already = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.fullversionsplash);
		tempMyU = new PO_Utilities();
		
		ib_storage_1 = (ImageButton)findViewById(R.id.ib_storage_1);
		ib_storage_2 = (ImageButton)findViewById(R.id.ib_storage_2);
		
		ib_storage_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				int i;
				String[] fileArray = getResources().getStringArray(R.array.Database);
				for (i = 0; i < fileArray.length; i++) {
					// Only missing files are copied. A file that is there, copied now or before,
					// sets its flag, so continuing needs both files.
					try {
						// An exception while checking or copying is swallowed and skips the flag
						// assignment. A failed file therefore shows up only as the error toast
						// below.
						if (!(new File(PO_Utilities.getFolderPath4(FullVersionSplash.this) + fileArray[i])).exists()) {
							PO_Utilities.copyDataBase(FullVersionSplash.this, fileArray[i], PO_Utilities.getFolderPath4(FullVersionSplash.this));
						}
						if (i == 0) {
							db_1 = true;
						}
						else {
							db_2 = true;
						}
					} catch (Exception e) {
					}
				}
				
				// The preference is written before the flags are checked, so it reads "Internal"
				// even when a copy failed and this screen stays open.
				tempMyU.storePreferenceKeyValue(FullVersionSplash.this, "Storage", "Internal");
				
				// The flags are fields that are never cleared, so a file marked on an earlier tap
				// of either button still counts. For example, if the first file copies on one tap
				// and the second on a retry, the retry reaches the menu.
				if (db_1 && db_2) {
					Toast.makeText(FullVersionSplash.this, "Copyied! " + PO_Utilities.getFolderPath4(FullVersionSplash.this), Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(getBaseContext(), PO_MenuActivity.class);
                    startActivity(intent);
                    finish();
				}
				else{
					Toast.makeText(FullVersionSplash.this, "Error Copied! " + PO_Utilities.getFolderPath4(FullVersionSplash.this), Toast.LENGTH_SHORT).show();
				}
				
			}
		});
		
		ib_storage_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				
				// The request goes out only when neither permission is held. Otherwise only READ
				// is asked for, and only when a rationale should be shown. Below API 23, or with
				// a permission held, the copy runs at once as if the request had been granted.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {			
					if(checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
						// The system answers through onRequestPermissionsResult with request code
						// 234, the same code the direct calls below pass.
						requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 234);
				    }
					else if ( ActivityCompat.shouldShowRequestPermissionRationale( FullVersionSplash.this, Manifest.permission.READ_EXTERNAL_STORAGE) ) {
	                    ActivityCompat.requestPermissions( FullVersionSplash.this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE} , 234);
	                }
					else {
						onRequestPermissionsResult(234, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
					}
				}
				else {
					onRequestPermissionsResult(234, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
				}
				
			}
		});
		
		tv_msg_1 = (TextView)findViewById(R.id.tv_msg_1);
		tv_msg_2 = (TextView)findViewById(R.id.tv_msg_2);
		tv_msg_3 = (TextView)findViewById(R.id.tv_msg_3);
		tv_msg_4 = (TextView)findViewById(R.id.tv_msg_4);
		tv_msg_5 = (TextView)findViewById(R.id.tv_msg_5);

        tv_msg_1.setTypeface(MyAudio.ZawGyiFont); 
        tv_msg_2.setTypeface(MyAudio.ZawGyiFont); 
        tv_msg_3.setTypeface(MyAudio.ZawGyiFont);
        tv_msg_4.setTypeface(MyAudio.ZawGyiFont);
        tv_msg_5.setTypeface(MyAudio.ZawGyiFont);

        // getIdentifier returns 0 when no string named prefix plus "db_msg_n" exists, and
        // getString(0) then throws Resources.NotFoundException.
        int tv_resID_1 = getResources().getIdentifier(MyAudio.RenderFontPrefix + "db_msg_1", "string", getPackageName());
        int tv_resID_2 = getResources().getIdentifier(MyAudio.RenderFontPrefix + "db_msg_2", "string", getPackageName());
        int tv_resID_3 = getResources().getIdentifier(MyAudio.RenderFontPrefix + "db_msg_3", "string", getPackageName());
        int tv_resID_4 = getResources().getIdentifier(MyAudio.RenderFontPrefix + "db_msg_4", "string", getPackageName());
        int tv_resID_5 = getResources().getIdentifier(MyAudio.RenderFontPrefix + "db_msg_5", "string", getPackageName());
        
        tv_msg_1.setText(getResources().getString(tv_resID_1));
        tv_msg_2.setText(getResources().getString(tv_resID_2));
        tv_msg_3.setText(getResources().getString(tv_resID_3));
        tv_msg_4.setText(getResources().getString(tv_resID_4));
        tv_msg_5.setText(getResources().getString(tv_resID_5));
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	    if (requestCode == 234) {
	        // Only the first result is checked, so when both permissions were requested, a granted
	        // READ is enough to go on.
	        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
	        	String[] fileArray = getResources().getStringArray(R.array.Database);
    			for (int i = 0; i < fileArray.length; i++) {
    				if ((new File(PO_Utilities.getFolderPath2(this) + fileArray[i])).exists()) {
						// Any existing file sets db_already and its own flag; both flags are
						// needed to continue.
						db_already = true;
						if (i == 0) {
							db_1 = true;
						}
						else {
							db_2 = true;
						}
	        		}
    				else{
	    				try {
							// A copy that throws is swallowed and leaves that file's flag unset.
							PO_Utilities.copyDataBase(FullVersionSplash.this, fileArray[i], PO_Utilities.getFolderPath2(FullVersionSplash.this));
							if (i == 0) {
								db_1 = true;
							}
							else {
								db_2 = true;
							}
						} catch (Exception e) {
						}
    				}
				}
    			
    			// For example, if the first file already exists and the second copies now, all
    			// three flags are true and the "found" message is shown. The "copied" branch needs
    			// db_already to be false, which holds only if no file existed on any call so far,
    			// because db_already is never reset.
    			if (db_already && db_1 && db_2) {
    				tempMyU.storePreferenceKeyValue(FullVersionSplash.this, "Storage", "External");
    				Toast.makeText(this, "Database File Found! " + PO_Utilities.getFolderPath2(this), Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(getBaseContext(), PO_MenuActivity.class);
                    startActivity(intent);
                    finish();
				}
    			else if (db_1 && db_2) {
    				tempMyU.storePreferenceKeyValue(FullVersionSplash.this, "Storage", "External");
    				Toast.makeText(this, "Copyied! " + PO_Utilities.getFolderPath2(this), Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(getBaseContext(), PO_MenuActivity.class);
                    startActivity(intent);
                    finish();
				}
    			else{
					Toast.makeText(FullVersionSplash.this, "Error Copied! " + PO_Utilities.getFolderPath2(FullVersionSplash.this), Toast.LENGTH_SHORT).show();
				}
	        }
	    }
	}
	
	class AsyncTaskRunner extends AsyncTask<String, String, String>{
		EncryptDecrypt myED = new EncryptDecrypt();
		Context myV;
		AsyncTaskRunner(Context mv){
			myV = mv;
		}
		@Override
		protected String doInBackground(String... pv) {
			String tempStr = "";
			// The device ID is read through the activity's content resolver, not through myV.
			String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
			WebserviceCall2 wCall = new WebserviceCall2();
			// The request argument joins the package name and the device ID with "|".
			tempStr = wCall.runQuery("CheckAppStatus", FullVersionSplash.this.getPackageName() + "|" + androidId, "");
			return tempStr;
		}
		
		@Override
        protected void onPreExecute() {	
           // dialog must be assigned before execute(), or onPreExecute throws
           // NullPointerException.
           dialog.show();
        }
		@Override
        protected void onPostExecute(String result) {	
			dialog.cancel();
			String[] tArr = new String[2];
			tArr[0]= "";
			tArr[1]= "";
			String myPassword = "";
			try {
				// If decryption throws, result keeps the raw reply and the checks below run on
				// that.
				result = myED.Decrypt(result, "DECRYPT_KEY_PLACEHOLDER");
			} catch (Exception e) {
				
			}
			
			try {
				// The pipe is escaped because split takes a regular expression. A reply with no
				// second field, or a null result, leaves myPassword as "error", which never
				// matches below.
				myPassword = result.split("\\|")[1];
			} catch (Exception e) {
				myPassword = "error";
			}
			
			
			

            // Replies that begin with these prefixes are taken as error text, and the dialog shows
            // them as they came.
            if (result.startsWith("java") || result.startsWith("org") || result.startsWith("Exception") || result.startsWith("anyType") || result.startsWith("java")) {
            	 
            	DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                       // Try Again starts a fresh runner with the same context, since an AsyncTask
                       // instance can be executed only once.
                       switch (which){
                       case DialogInterface.BUTTON_POSITIVE:
                    	   FullVersionSplash.this.finish();
                           break;

                       case DialogInterface.BUTTON_NEGATIVE:
                           new AsyncTaskRunner(myV).execute();
                           break;
                       }
                   }
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(myV);
                // Setting a message makes the dialog create its android.R.id.message view, whose
                // text is replaced below. setCancelable(false) leaves the two buttons as the only
                // way to close it.
                AlertDialog alert = builder.setCancelable(false).setTitle("Info!!").setIcon(R.drawable.main_bullet).setMessage("Hello world").setPositiveButton("Exit", dialogClickListener).setNegativeButton("Try Again!", dialogClickListener).show();
               
                TextView textView =  (TextView)alert.findViewById(android.R.id.message);
                textView.setText(result);
                textView.setTextSize(15);
                textView.setTypeface(Typeface.createFromAsset(myV.getAssets(), "ZAWGYI-ONE-20051130.TTF"));
    		    alert.show();
        	} 
            else if(TextUtils.equals("OK2017", myPassword)){
            	// status confirmed, nothing to show
            } else{
            	// Any other reply, including one whose second field differs, shows
            	// R.string.consonant instead of the reply text.
            	DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                       switch (which){
                       case DialogInterface.BUTTON_POSITIVE:
                    	   FullVersionSplash.this.finish();
                           break;

                       case DialogInterface.BUTTON_NEGATIVE:
                           new AsyncTaskRunner(myV).execute();
                           break;
                       }
                   }
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(myV);
                AlertDialog alert = builder.setCancelable(false).setTitle("Info!!").setIcon(R.drawable.main_bullet).setMessage("Hello world").setPositiveButton("Exit", dialogClickListener).setNegativeButton("Try Again!", dialogClickListener).show();
               
                TextView textView =  (TextView)alert.findViewById(android.R.id.message);
                textView.setText(myV.getResources().getString(R.string.consonant));
                textView.setTextSize(15);
                textView.setTypeface(Typeface.createFromAsset(myV.getAssets(), "ZAWGYI-ONE-20051130.TTF"));
    		    alert.show();
            }
            
        }
    }
	
	public class InternetAsyncTaskRunner extends AsyncTask<String, String, String>{
		Context innerContext;
		/**
		 * The result starts as NOTOK and stays so when no network is active.
		 */
		String conStat = "NOTOK";
        public InternetAsyncTaskRunner(Context tempCox){
        	innerContext = tempCox;
        }

        @Override
        protected void onPreExecute() {
        	
        }
		@Override
		public String doInBackground(String... arg0) {
			ConnectivityManager cm = (ConnectivityManager) innerContext.getSystemService(Context.CONNECTIVITY_SERVICE);
	        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
	        if ((activeNetwork != null) && (activeNetwork.isConnected())) {
		        try {
		        	URL url = new URL("http://status.service.example");
		        	HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
		        	urlc.setRequestProperty("User-Agent", "test");
		        	urlc.setRequestProperty("Connection", "close");
		        	// Only the connect timeout is set here. A connect timeout surfaces as an
		        	// IOException and gives NOTOK.
		        	urlc.setConnectTimeout(5000);
		        	urlc.connect();
		        	urlc.getResponseCode();
		        	// Both branches set OK, so any HTTP response counts as online. Only an
		        	// IOException turns the result to NOTOK.
		        	if (urlc.getResponseCode() == 200) {
		             	conStat = "OK";
		             }
		        	else {
		        		conStat = "OK";
		        	}
		        	urlc.disconnect();
		        } catch (IOException e) {
		            Log.i("warning", "Error checking internet connection", e);
		            conStat = "NOTOK";
		        }
		    } 
	        return conStat;
		}
		
		@Override
        protected void onPostExecute(String result) {	
			if(TextUtils.equals(result, "OK")){ 
            	Intent intent = new Intent(getBaseContext(), PO_MenuActivity.class);
                // The menu screen receives "LocationDb" as "0" on this path.
                intent.putExtra("LocationDb", "0");
                startActivity(intent);
                finish();
            } else{
            	DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                       switch (which){
                       case DialogInterface.BUTTON_POSITIVE:
                    	   // Info opens InformationForm without finishing this activity, while OK
                    	   // finishes it.
                    	   Intent intent = new Intent();
                    	   intent.setClass(innerContext, InformationForm.class);
                           startActivity(intent);
                           break;

                       case DialogInterface.BUTTON_NEGATIVE:
                    	   FullVersionSplash.this.finish();
                           break;
                       }
                   }
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(innerContext);
                // This dialog keeps the default cancelable setting, so it can also be dismissed
                // without pressing either button.
                AlertDialog alert = builder.setTitle("Info!!").setIcon(R.drawable.main_bullet).setMessage("Hello world").setPositiveButton("Info", dialogClickListener).setNegativeButton("OK", dialogClickListener).show();
               
                TextView textView =  (TextView)alert.findViewById(android.R.id.message);
                textView.setText(R.string.network_message);
                textView.setTextSize(15);
                textView.setTypeface(Typeface.createFromAsset(innerContext.getAssets(), "ZAWGYI-ONE-20051130.TTF"));
    		    alert.show();
            }
		}
		
	}
	
}
