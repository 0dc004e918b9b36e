package com.welvodor.photoorganizer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * The launcher: applies the language and font settings, then opens the first-run storage choice while
 * no storage has been chosen, else the home menu.
 */
public class PO_SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PO_Utilities.BuildLanguageFont(this);
		if (TextUtils.equals(new PO_Utilities().getPreferenceValue(this, "Storage"), "")) {
			startActivity(new Intent(this, FullVersionSplash.class));
		} else {
			startActivity(new Intent(this, PO_MenuActivity.class));
		}
		finish();
	}
}
