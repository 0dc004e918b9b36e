/*
 * Sends the typed registration code to the server and records it when accepted. A tap on the image
 * button rejects an empty code, else starts CheckCodeRunner, which encrypts the code and calls
 * "CheckCodeStatus" off the main thread. Its onPostExecute reads the answer: "1" stores the name
 * and code and closes the screen, "0" or "2" reports a wrong code, and anything else shows the
 * offline message.
 */
package com.welvodor.photoorganizer;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Enter the registration code: the app's server checks it ("CheckCodeStatus"); a code it issued is kept
 * in this screen's settings (USED_REG_NAME, USED_REG_ID, FeaturedCode), which InformationForm reads.
 */
public class EnterRegCode extends AppCompatActivity implements View.OnClickListener {

	EditText RegName, RegCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_category_item_layout);
		setTitle("Enter Registration Code");
		RegName = (EditText) findViewById(R.id.editText_name);
		RegCode = (EditText) findViewById(R.id.editText_phone);
		((TextView) findViewById(R.id.tv_title_lb)).setText("Name");
		((TextView) findViewById(R.id.tv_desc_lb)).setText("Registration Code");
		ImageButton tempB = (ImageButton) findViewById(R.id.button1);
		tempB.setBackgroundResource(R.drawable.reg_via_internet);
		tempB.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (TextUtils.equals(RegCode.getText().toString(), "")) {
			Toast.makeText(this, "Enter Code Number!", Toast.LENGTH_SHORT).show();
		} else {
			new CheckCodeRunner().execute(RegCode.getText().toString());
		}
	}

	class CheckCodeRunner extends AsyncTask<String, String, String> {
		String code;

		@Override
		protected String doInBackground(String... texts) {
			code = texts[0];
			try {
				return new WebserviceCall().getConvertedWeight("CheckCodeStatus", new EncryptDecrypt().Encrypt(code, "ENCRYPTION_KEY_PLACEHOLDER"));
			} catch (Exception e) {
				// An exception, such as having no network, becomes its toString() text, which
				// matches none of the known answers and so ends in the offline message.
				return e.toString();
			}
		}

		@Override
		protected void onPostExecute(String result) {
			if (TextUtils.equals(result, "1")) {
				try {
					EncryptDecrypt encryptDecrypt = new EncryptDecrypt();
					// The file name is the class's simple name, the same file CheckPaidStatus
					// reads "Payment" from.
					SharedPreferences.Editor prefsEditor = getSharedPreferences(EnterRegCode.class.getSimpleName(), MODE_PRIVATE).edit();
					// Name and code are encrypted with the package name as pass phrase, which
					// ANOdecrypt uses to read them back; FeaturedCode is stored plain.
					prefsEditor.putString("USED_REG_NAME", encryptDecrypt.Encrypt(RegName.getText().toString(), getPackageName()));
					prefsEditor.putString("USED_REG_ID", encryptDecrypt.Encrypt(code, getPackageName()));
					prefsEditor.putString("FeaturedCode", code);
					prefsEditor.commit();
				} catch (Exception e) {
					// A failed encryption is only logged, and the code is still reported as
					// accepted.
					e.printStackTrace();
				}
				Toast.makeText(EnterRegCode.this, "Code Accepted!", Toast.LENGTH_SHORT).show();
				finish();
			} else if (TextUtils.equals(result, "0") || TextUtils.equals(result, "2")) {
				Toast.makeText(EnterRegCode.this, "Wrong Code!", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(EnterRegCode.this, getString(R.string.not_line), Toast.LENGTH_LONG).show();
			}
		}
	}
}
