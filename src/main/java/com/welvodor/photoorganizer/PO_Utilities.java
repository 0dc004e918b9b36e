package com.welvodor.photoorganizer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Settings, folders, bundled databases and small helpers shared by all screens.
 */
public class PO_Utilities {

	// One preferences file for every screen.
	static final String PREFS_NAME = "PO_Utilities";

	public String getPreferenceValue(Context ctx, String key) {
		return ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, "");
	}

	public void storePreferenceKeyValue(Context ctx, String key, String value) {
		SharedPreferences.Editor editor = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		editor.commit();
	}

	// "Language" picks the menu tiles, "FontType" the typeface and the string set (prefix).
	public static void BuildLanguageFont(Context ctx) {
		PO_Utilities utilities = new PO_Utilities();
		MyAudio.cLanguage = TextUtils.equals(utilities.getPreferenceValue(ctx, "Language"), "Myanmar") ? "Myanmar" : "English";
		if (TextUtils.equals(utilities.getPreferenceValue(ctx, "FontType"), "Zawgyi")) {
			MyAudio.RenderFontPrefix = "zg_";
			MyAudio.ZawGyiFont = Typeface.createFromAsset(ctx.getAssets(), "ZAWGYI-ONE-20051130.TTF");
		} else {
			MyAudio.RenderFontPrefix = "uni_";
			MyAudio.ZawGyiFont = Typeface.DEFAULT;
		}
	}

	// Internal storage: the app's own files folder.
	public static String getFolderPath4(Context ctx) {
		return ctx.getFilesDir().getAbsolutePath() + File.separator;
	}

	// External storage: the app's folder on the shared storage.
	public static String getFolderPath2(Context ctx) {
		return ctx.getExternalFilesDir(null).getAbsolutePath() + File.separator;
	}

	// The folder the "Storage" setting chose.
	public static String getFolderPath(Context ctx) {
		if (TextUtils.equals(new PO_Utilities().getPreferenceValue(ctx, "Storage"), "External")) {
			return getFolderPath2(ctx);
		}
		return getFolderPath4(ctx);
	}

	public static String getDatabasePath(Context ctx) {
		return getFolderPath(ctx);
	}

	// The app's own pictures (imported photos); the FileProvider shares them as "my_images".
	public static String getPicturePath(Context ctx) {
		File folder = new File(ctx.getFilesDir(), "my_images");
		folder.mkdirs();
		return folder.getAbsolutePath();
	}

	// A stored photo is a content Uri, or the name of a file in the pictures folder.
	public static Uri getMyUri(String photo) {
		if (photo.startsWith("content://")) {
			return Uri.parse(photo);
		}
		return Uri.parse("content://" + BuildConfig.APPLICATION_ID + ".fileprovider/my_images/" + Uri.parse(photo).getLastPathSegment());
	}

	// A document of the media picker ("image:42") is kept as the media store's own Uri; any other Uri as it is.
	public static String getPhotoUrl(Context ctx, Uri uri) {
		if (DocumentsContract.isDocumentUri(ctx, uri) && DocumentsContract.getDocumentId(uri).startsWith("image:")) {
			return "content://media/external/images/media/" + DocumentsContract.getDocumentId(uri).split(":")[1];
		}
		return uri.toString();
	}

	public static void copyDataBase(Context ctx, String assetName, String folder) throws IOException {
		new File(folder).mkdirs();
		InputStream input = ctx.getAssets().open(assetName);
		OutputStream output = new FileOutputStream(folder + assetName);
		byte[] buffer = new byte[8192];
		int length;
		while ((length = input.read(buffer)) > 0) {
			output.write(buffer, 0, length);
		}
		output.close();
		input.close();
	}

	public static boolean isOnline(Context ctx) {
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static void ShowPermissionDialog(Activity act, String stringKeyName) {
		int messageID = act.getResources().getIdentifier(MyAudio.RenderFontPrefix + stringKeyName, "string", act.getPackageName());
		new AlertDialog.Builder(act)
				.setTitle("Info!!")
				.setIcon(R.drawable.main_bullet)
				.setMessage(act.getString(messageID))
				.setPositiveButton("OK", null)
				.show();
	}

	// Draws the label of each action code: 1 AddToGroup, 2 CancelAll, 3 Share, 4 SelectAll.
	public static class SelectorArrayAdapter extends ArrayAdapter<String> {
		private final Context context;
		private final String[] values;

		public SelectorArrayAdapter(Context context, int simple_list_item_1, String[] labels) {
			super(context, -1, labels);
			this.context = context;
			this.values = labels;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View rowView = inflater.inflate(R.layout.mytesting3, parent, false);
			TextView textView = (TextView) rowView.findViewById(R.id.mytitle);
			int myTitileID = context.getResources().getIdentifier(MyAudio.RenderFontPrefix + "to_select_" + values[position], "string", context.getPackageName());
			textView.setText(context.getResources().getString(myTitileID));
			textView.setTypeface(MyAudio.ZawGyiFont);
			textView.setTextSize(16);
			textView.setPadding(0, 15, 0, 15);
			rowView.findViewById(R.id.mytitle2).setVisibility(View.GONE);
			return rowView;
		}
	}
}
