/*
 * Shows one alert dialog built from the intent string extra "FirebaseMessage", which is split on
 * "-#-" into a kind, a display text and, for links, a target. The first field picks a branch:
 * "Link" opens the target with a view intent, "Intent" and "Open" start an activity of this app,
 * and "Message" or any other value only closes. Every button handled by a listener calls finish(),
 * so the activity lasts only as long as its dialog. The builder's message text is overwritten
 * after show(), because the message view can be looked up only once the dialog has been shown.
 */
package com.welvodor.photoorganizer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

public class G_FirebaseMessage extends Activity {

	String status = "";
	boolean tempStatus = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.firebase_message);

		Intent intent = getIntent();

		// If the extra is missing, message is null and the split below throws, so the sender must
		// always supply it.
		final String message = intent.getStringExtra("FirebaseMessage");

		// For example, "Message-#-Hello" gives {"Message", "Hello"}. A string without the
		// separator gives a one-element array holding the whole string, so any branch that reads
		// messageArr[1] needs at least one separator.
		final String[] messageArr = message.split("-#-");

		if (messageArr[0].equals("Link")) {
			DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
					case DialogInterface.BUTTON_POSITIVE:
						// messageArr[2] is read only when the button is pressed, and ACTION_VIEW
						// lets the system pick an app that handles the parsed URI's scheme.
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(messageArr[2]));
						startActivity(intent);
						finish();
						break;

					case DialogInterface.BUTTON_NEGATIVE:
						finish();
						break;
					}
				}
			};

			AlertDialog alertDialog = new AlertDialog.Builder(this)
					.setTitle("Info!!").setIcon(R.drawable.main_bullet)
					.setMessage("Hello world")
					.setPositiveButton("Link!", dialogClickListener)
					.setNegativeButton("Cancel", dialogClickListener).show();

			// The lookup follows show() in the builder chain because the dialog's content views
			// exist only once it is shown. Because a message was set, the dialog has a message
			// view for this lookup to find.
			TextView messageText = (TextView) alertDialog
					.findViewById(android.R.id.message);

			messageText.setText(messageArr[1]);
			messageText.setTextSize(15);
			// The font is loaded from the app's assets each time. GiveCompleteAnswerFragment uses
			// the same file.
			messageText.setTypeface(Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF"));

			// Dialog.show() on a dialog that is already showing does not open a second window. It
			// only shows the same one again.
			alertDialog.show();

		} else if (messageArr[0].equals("Message")) {
			DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
					case DialogInterface.BUTTON_POSITIVE:
						finish();
						break;

					case DialogInterface.BUTTON_NEGATIVE:
						finish();
						break;

					}
				}
			};

			// There is only an "Ok" (negative) button here, and pressing it closes the activity.
			AlertDialog alertDialog = new AlertDialog.Builder(this)
					.setTitle("Info!!").setIcon(R.drawable.main_bullet)
					.setMessage("Hello world")
					.setNegativeButton("Ok", dialogClickListener).show();

			TextView messageText = (TextView) alertDialog
					.findViewById(android.R.id.message);

			messageText.setText(messageArr[1]);
			messageText.setTextSize(15);
			messageText.setTypeface(Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF"));

			alertDialog.show();

		} else if (messageArr[0].equals("Intent")) {
			DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
					case DialogInterface.BUTTON_POSITIVE:
						Intent intent = new Intent();

						// The explicit intent targets AdvertiseActivity by class, so no other app
						// can receive it.
						intent.setClass(getApplicationContext(),
								AdvertiseActivity.class);

						startActivity(intent);
						finish();
						break;

					case DialogInterface.BUTTON_NEGATIVE:
						finish();
						break;

					}
				}
			};

			AlertDialog alertDialog = new AlertDialog.Builder(this)
					.setTitle("Info!!").setIcon(R.drawable.main_bullet)
					.setMessage("Hello world")
					.setPositiveButton("More Apps!", dialogClickListener)
					.setNegativeButton("Cancel", dialogClickListener).show();

			TextView messageText = (TextView) alertDialog
					.findViewById(android.R.id.message);

			messageText.setText(messageArr[1]);
			messageText.setTextSize(15);
			messageText.setTypeface(Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF"));

			alertDialog.show();

		} else if (messageArr[0].equals("Open")) {
			DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
					case DialogInterface.BUTTON_POSITIVE:
						Intent intent = new Intent();

						// Starts PO_SplashActivity inside this app, then finishes this one so it
						// is not left on the back stack.
						intent.setClass(getApplicationContext(),
								PO_SplashActivity.class);

						startActivity(intent);
						finish();
						break;

					case DialogInterface.BUTTON_NEGATIVE:
						finish();
						break;

					}
				}
			};

			AlertDialog alertDialog = new AlertDialog.Builder(this)
					.setTitle("Info!!").setIcon(R.drawable.main_bullet)
					.setMessage("Hello world")
					.setPositiveButton("Open", dialogClickListener)
					.setNegativeButton("Cancel", dialogClickListener).show();

			TextView messageText = (TextView) alertDialog
					.findViewById(android.R.id.message);

			messageText.setText(messageArr[1]);
			messageText.setTextSize(15);
			messageText.setTypeface(Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF"));

			alertDialog.show();

		} else {
			DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
					case DialogInterface.BUTTON_POSITIVE:
						finish();
						break;

					case DialogInterface.BUTTON_NEGATIVE:
						finish();
						break;

					}
				}
			};

			AlertDialog alertDialog = new AlertDialog.Builder(this)
					.setTitle("Info!!").setIcon(R.drawable.main_bullet)
					.setMessage("Hello world")
					.setNegativeButton("Ok", dialogClickListener).show();

			TextView messageText = (TextView) alertDialog
					.findViewById(android.R.id.message);

			// This branch shows the whole raw string, separators included, because the kind was
			// not recognised and messageArr may hold only one element.
			messageText.setText(message);
			messageText.setTextSize(15);
			messageText.setTypeface(Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF"));

			alertDialog.show();
		}
	}

	protected void onDestory() {
		super.onDestroy();
	}
}
