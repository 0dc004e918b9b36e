/*
 * Collects a name and a phone number and registers them in one of two ways. With "SMSorInternet"
 * equal to "SMS", a tap opens the SMS app with a prepared message. Any other value, or none, sends
 * the same details to the "Register" service through RegisterRunner, and a numeric answer is shown
 * in a dialog as the registration code.
 */
package com.welvodor.photoorganizer;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Registration by SMS (the phone's SMS app) or to the app's server ("Register"), as "SMSorInternet"
 * says. The server answers with the registration code, which the user then enters in EnterRegCode.
 */
public class InternetRegistrationForm extends AppCompatActivity implements View.OnClickListener {

	EditText RegName, RegPhone;
	String ReceivedValue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_category_item_layout);
		// Only the exact value "SMS" picks the SMS path; the title, the button image and the click
		// all test it the same way.
		ReceivedValue = getIntent().getStringExtra("SMSorInternet");
		setTitle(TextUtils.equals(ReceivedValue, "SMS") ? "Register by SMS" : "Register by Internet");
		RegName = (EditText) findViewById(R.id.editText_name);
		RegPhone = (EditText) findViewById(R.id.editText_phone);
		((TextView) findViewById(R.id.tv_title_lb)).setText("Name");
		((TextView) findViewById(R.id.tv_desc_lb)).setText("Phone");
		ImageButton tempB = (ImageButton) findViewById(R.id.button1);
		tempB.setBackgroundResource(TextUtils.equals(ReceivedValue, "SMS") ? R.drawable.reg_via_sms : R.drawable.reg_via_internet);
		tempB.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String name = RegName.getText().toString();
		String phone = RegPhone.getText().toString();
		if (TextUtils.equals(name, "") || TextUtils.equals(phone, "")) {
			Toast.makeText(this, "Enter Name and Phone!", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.equals(ReceivedValue, "SMS")) {
			Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:09000000001"));
			// The body is REG|name|phone|package; the SMS app only prepares it, so the user still
			// has to send it.
			sms.putExtra("sms_body", "REG|" + name + "|" + phone + "|" + getPackageName());
			startActivity(sms);
		} else {
			// The server gets name|phone|package, which is the SMS body without its REG prefix.
			new RegisterRunner().execute(name + "|" + phone + "|" + getPackageName());
		}
	}

	class RegisterRunner extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... texts) {
			try {
				return new WebserviceCall().getConvertedWeight("Register", new EncryptDecrypt().Encrypt(texts[0], "ENCRYPTION_KEY_PLACEHOLDER"));
			} catch (Exception e) {
				// A failure comes back as exception text, which is not all digits and so shows the
				// offline message.
				return e.toString();
			}
		}

		@Override
		protected void onPostExecute(String result) {
			// isDigitsOnly is true for an empty string, so the second check stops an empty answer
			// from being shown as a code; "48213" passes, "Error" does not.
			if (TextUtils.isDigitsOnly(result) && !TextUtils.equals(result, "")) {
				new AlertDialog.Builder(InternetRegistrationForm.this)
						.setTitle("Info!!")
						.setIcon(R.drawable.main_bullet)
						.setMessage("Your registration code: " + result)
						.setPositiveButton("OK", null)
						.show();
			} else {
				Toast.makeText(InternetRegistrationForm.this, getString(R.string.not_line), Toast.LENGTH_LONG).show();
			}
		}
	}
}
