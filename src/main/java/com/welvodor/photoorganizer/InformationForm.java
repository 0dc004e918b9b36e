/*
 * Shows a three-step registration, payment and full-version progress screen, driven by values kept
 * in the preferences file named after EnterRegCode. CallUserLevelStatus decodes the stored
 * registration fields and flags, then sets status icons, ticks and button states. It runs from
 * onCreate and again from onRestart. The payment and full-version buttons run
 * CheckOnlineCodeRunner2 off the UI thread; its result updates the stored flags and the same
 * static views. Because those views and mProgressDialog are static fields shared with static
 * nested tasks, onCreate must bind the views, and each click must build mProgressDialog, before a
 * task is executed.
 */
package com.welvodor.photoorganizer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.apache.http.util.EncodingUtils;

public class InformationForm extends AppCompatActivity {

	/**
	 * Built by onCreateDialog for id 1 and cancelled in AsyncTaskRunner.onPostExecute, so
	 * showDialog(1) must have run before that cancel.
	 */
	ProgressDialog dialog;
	/**
	 * Message view that stays invisible until CallUserLevelStatus picks one of two greeting
	 * strings for it.
	 */
	static  TextView dear_cus_tohide;
	/**
	 * Counts taps on tv_ebz_team. It is static, so the count survives recreation of the activity
	 * while the process lives.
	 */
	static Integer counterBtn = 0;
	/**
	 * Payload for the Register web call made by AsyncTaskRunner. It is null unless it is assigned
	 * before that task runs.
	 */
	String EncryptedWlan = null;
	/**
	 * Static so the static CheckOnlineCodeRunner2 can enable or disable the step buttons after its
	 * web query returns.
	 */
	static ImageButton ib_payment, ib_registra, ib_fullversion;
	/**
	 * Marks the current step: exactly one of these gets the "now" drawable and the others get
	 * "now_blank" in each branch that sets all three.
	 */
	static ImageView iv_status_1, iv_status_2, iv_status_3;
	/**
	 * Shows per-step success with the ok or not_ok drawable.
	 */
	static ImageView iv_tick_1, iv_tick_2, iv_tick_3;
	static TextView tv_App_Reg_No, tv_App_Price, tv_App_Desc,
			tv_App_Title_2, tv_ebz_team;
	static ImageView iv_reg_no;
	static ImageButton btn_check2;
	static LinearLayout myLinearLayout, myLinear_btn_check2;

	/**
	 * Font loaded in onCreate and reused by CallUserLevelStatus and HideLayout. initTypeFace fills
	 * it only while it is still null.
	 */
	private static Typeface typeFace;
	/**
	 * Shared by every click handler and both static runner tasks. Handlers assign a new instance
	 * just before execute(), the task's onPreExecute shows it and onPostExecute dismisses it.
	 * Executing a runner before any assignment leaves it null.
	 */
	static ProgressDialog mProgressDialog;

	static ArrayList<String> PhonesArr = null;
	static String[] PhonesArr2 = null;
	static CheckTextOnlineCodeRunner runner22;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.information_form);

		// Replaces the default action bar title with an inflated custom view. Both display flags
		// below are needed: one hides the built-in title, the other makes the custom view visible.
		LayoutInflater inflator = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflator.inflate(R.layout.action_bar_2, null);
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.WRAP_CONTENT,
				ActionBar.LayoutParams.WRAP_CONTENT, Gravity.LEFT);
		TextView title = (TextView) v.findViewById(R.id.title);
		title.setText("Info!");
		title.setTextColor(Color.BLACK);
		getSupportActionBar().setCustomView(v, params);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowCustomEnabled(true);

		// A missing or unreadable font asset is only logged, and the screen continues with
		// typeFace left at its previous value.
		try {
			typeFace = Typeface.createFromAsset(
					getAssets(), "ZAWGYI-ONE-20051130.TTF");
		} catch (Exception e) {
			e.printStackTrace();
		}

		tv_App_Title_2 = (TextView) findViewById(R.id.tv_App_Title_2);
		tv_App_Price = (TextView) findViewById(R.id.tv_App_Price);
		tv_App_Desc = (TextView) findViewById(R.id.tv_App_Desc);
		tv_App_Title_2.setTypeface(typeFace);
		tv_App_Price.setTypeface(typeFace);
		tv_App_Desc.setTypeface(typeFace);

		dear_cus_tohide = (TextView) findViewById(R.id.textview_dear_cus);
		dear_cus_tohide.setVisibility(View.INVISIBLE);

		ib_registra = (ImageButton) findViewById(R.id.ib_registra);
		ib_payment = (ImageButton) findViewById(R.id.ib_payment);
		ib_fullversion = (ImageButton) findViewById(R.id.ib_fullversion);

		// The rows come from ids "1".."3", while the click handler compares items at the same
		// index. Both arrays must therefore keep the same order: index 0 is SMS, 1 is Internet, 2
		// is Copy Code.
		ib_registra.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				final View clickedView = arg0;

				final CharSequence[] items = { "SMS", "Internet", "Copy Code" };
				final String[] ids = { "1", "2", "3" };

				MySimpleArrayAdapter adapter = new MySimpleArrayAdapter(
						arg0.getContext(), android.R.layout.simple_list_item_1,
						ids);
				AlertDialog.Builder builder = new AlertDialog.Builder(
						arg0.getContext());
				TextView title = new TextView(clickedView.getContext());
				Typeface typeFace = Typeface.createFromAsset(getAssets(),
						"ZAWGYI-ONE-20051130.TTF");

				title.setText(InformationForm.this.getResources().getString(R.string.title_info_3));
				title.setBackgroundColor(Color.DKGRAY);
				title.setPadding(10, 10, 10, 10);
				title.setGravity(Gravity.CENTER);
				title.setTextColor(Color.WHITE);
				title.setTextSize(20);
				title.setTypeface(typeFace);
				builder.setCustomTitle(title);

				builder.setAdapter(adapter,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int item) {

								// SMS and Internet both open InternetRegistrationForm. The
								// "SMSorInternet" extra tells that form which route was chosen.
								if (TextUtils.equals("SMS", items[item])) {

									Intent intent = new Intent(clickedView
											.getContext(),
											InternetRegistrationForm.class);
									intent.putExtra("SMSorInternet", "SMS");
									startActivity(intent);

								} else if (TextUtils.equals("Internet",
										items[item])) {

									Intent intent = new Intent(clickedView
											.getContext(),
											InternetRegistrationForm.class);
									intent.putExtra("SMSorInternet", "Internet");
									startActivity(intent);

								}
							}

						});

				AlertDialog alert = builder.create();
				alert.show();

			}
		});

		ib_payment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Built before the task starts because CheckOnlineCodeRunner2.onPreExecute shows
				// this shared dialog. This one can be cancelled by the user, unlike the dialogs
				// for the other two buttons.
				mProgressDialog = new ProgressDialog(arg0.getContext());
				// Set progressdialog message
				mProgressDialog.setMessage("Checking Payment ... ");
				mProgressDialog.setIndeterminate(true);
				mProgressDialog
						.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				mProgressDialog.setCancelable(true);
				
				// FeaturedCode is null when EnterRegCode's preferences hold no such key. It
				// becomes Value_1 of the query, and the app code resource becomes Value_2.
				SharedPreferences myPrefs = getSharedPreferences(EnterRegCode.class.getSimpleName(), MODE_PRIVATE);
				String FeaturedCode = myPrefs.getString("FeaturedCode",
						null);
				
				String app_featured_code = getApplicationContext()
						.getString(R.string.general_app_code);
				// "CheckPayment" is stored as paymentCheck and selects the branch in onPostExecute
				// that writes the RegDone or Payment flag.
				new CheckOnlineCodeRunner2(arg0.getContext(), FeaturedCode, app_featured_code).execute("CheckPayment");
				
			}
		});

		ib_fullversion.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				mProgressDialog = new ProgressDialog(arg0.getContext());
				// Set progressdialog message
				mProgressDialog.setMessage("Changing to Offline Version ... ");
				mProgressDialog.setIndeterminate(true);
				mProgressDialog
						.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				// Set Cancelable as False
				mProgressDialog.setCancelable(false);
				
				SharedPreferences myPrefs = getSharedPreferences(EnterRegCode.class.getSimpleName(), MODE_PRIVATE);
				String FeaturedCode = myPrefs.getString("FeaturedCode",
						null);
				
				String app_featured_code = getApplicationContext()
						.getString(R.string.general_app_code);
				// Same query as the payment check, but the "FullVersion" mode sends onPostExecute
				// down its encryption branch instead of the flag-writing branch.
				new CheckOnlineCodeRunner2(arg0.getContext(), FeaturedCode, app_featured_code).execute("FullVersion");
				
			}
		});

		iv_status_1 = (ImageView) findViewById(R.id.iv_status_1);
		iv_status_2 = (ImageView) findViewById(R.id.iv_status_2);
		iv_status_3 = (ImageView) findViewById(R.id.iv_status_3);

		iv_tick_1 = (ImageView) findViewById(R.id.iv_tick_1);
		iv_tick_2 = (ImageView) findViewById(R.id.iv_tick_2);
		iv_tick_3 = (ImageView) findViewById(R.id.iv_tick_3);

		iv_reg_no = (ImageView) findViewById(R.id.iv_reg_no);

		ImageButton btn_enter_code = (ImageButton) findViewById(R.id.btn_enter_code);
		myLinearLayout = (LinearLayout) findViewById(R.id.myLinearLayout);

		myLinear_btn_check2 = (LinearLayout) findViewById(R.id.myLinear_btn_check2);
		
		// The row holding btn_check2 starts collapsed by setting the existing params' height to 0.
		// Tapping tv_ebz_team swaps in WRAP_CONTENT params to show it.
		ViewGroup.LayoutParams relativeParams2 = myLinear_btn_check2
				.getLayoutParams();
		relativeParams2.height = 0;

		tv_App_Price = (TextView) findViewById(R.id.tv_App_Price);
		tv_App_Desc = (TextView) findViewById(R.id.tv_App_Desc);
		tv_ebz_team = (TextView) findViewById(R.id.tv_ebz_team);
		tv_App_Reg_No = (TextView) findViewById(R.id.tv_App_Reg_No);

		TelephonyManager phoneMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

		// Returning false leaves the long press unconsumed, so the default long-click handling
		// still runs for these two views.
		tv_App_Reg_No.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View arg0) {
				return false;
			}

		});

		iv_reg_no.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View arg0) {
				return false;
			}

		});

		btn_check2 = (ImageButton) findViewById(R.id.btn_check2);

		// Runs the same "CheckPayment" query as ib_payment from the hidden row, with a dialog that
		// the user cannot cancel.
		btn_check2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View myInnContext) {

				mProgressDialog = new ProgressDialog(myInnContext.getContext());
				mProgressDialog.setMessage("Checking your Payment status ... ");
				mProgressDialog.setIndeterminate(true);
				mProgressDialog
						.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				mProgressDialog.setCancelable(false);

				SharedPreferences myPrefs = getSharedPreferences(EnterRegCode.class.getSimpleName(), MODE_PRIVATE);
				String FeaturedCode = myPrefs.getString("FeaturedCode",
						null);

				String app_featured_code = getApplicationContext()
						.getString(R.string.general_app_code);
				new CheckOnlineCodeRunner2(myInnContext.getContext(), FeaturedCode, app_featured_code).execute("CheckPayment");

			}
		});

		tv_ebz_team.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Repeated taps reveal the hidden check button
				if (counterBtn >= 3) {

					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					myLinear_btn_check2.setLayoutParams(params);

					counterBtn = 0;
				}

				// Trace from 0: taps one to three raise the count to 3, and the fourth tap sees 3,
				// expands the row and resets to 0 before this increment makes it 1. After that,
				// every third tap passes the test again.
				counterBtn++;

			}
		});

		// Must follow the lookups above, because CallUserLevelStatus writes to every status view,
		// tick, step button and dear_cus_tohide bound in this method.
		CallUserLevelStatus();

		btn_enter_code.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent intent = new Intent(getBaseContext(),
						EnterRegCode.class);
				startActivity(intent);

			}
		});

		ImageButton btn_more_apps = (ImageButton) findViewById(R.id.btn_more_apps);

		btn_more_apps.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getBaseContext(),
						AdvertiseActivity.class);
				startActivity(intent);
			}
		});

		ImageButton btn_about_us = (ImageButton) findViewById(R.id.btn_about_us);

		btn_about_us.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getBaseContext(), AboutUs.class);
				startActivity(intent);
			}
		});
		
		ImageButton btn_contact = (ImageButton) findViewById(R.id.btn_contact);

		// Four rows map by index to items. ACTION_DIAL opens the dialer with the number filled in
		// without placing the call. The sms: URI with an empty body opens a messaging app. Any
		// failure, such as no app handling the intent, shows a short toast.
		btn_contact.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				
				final View clickedView = v;

				final CharSequence[] items = { "Call_1", "Call_2", "SMS_1", "SMS_2" };
				final String[] ids = { "1", "2", "3", "4" };

				MySimpleArrayAdapter2 adapter = new MySimpleArrayAdapter2(
						v.getContext(), android.R.layout.simple_list_item_1,
						ids);
				AlertDialog.Builder builder = new AlertDialog.Builder(
						v.getContext());
				TextView title = new TextView(clickedView.getContext());
				Typeface typeFace = Typeface.createFromAsset(getAssets(),
						"ZAWGYI-ONE-20051130.TTF");

				title.setText(InformationForm.this.getResources().getString(R.string.title_info_4));
				title.setBackgroundColor(Color.DKGRAY);
				title.setPadding(10, 10, 10, 10);
				title.setGravity(Gravity.CENTER);
				title.setTextColor(Color.WHITE);
				title.setTextSize(20);
				title.setTypeface(typeFace);
				builder.setCustomTitle(title);

				builder.setAdapter(adapter,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int item) {

								if (TextUtils.equals("Call_1", items[item])) {

									try {
										Intent intent = new Intent(
												Intent.ACTION_DIAL, Uri
														.parse("tel:"
																+ "09000000001"));
										startActivity(intent);
									} catch (Exception e) {
										Toast.makeText(InformationForm.this,
												"Error!", Toast.LENGTH_SHORT).show();
									}

								} else if (TextUtils.equals("Call_2",
										items[item])) {

									try {
										Intent intent = new Intent(
												Intent.ACTION_DIAL, Uri
														.parse("tel:"
																+ "09000000002"));
										startActivity(intent);
									} catch (Exception e) {
										Toast.makeText(InformationForm.this,
												"Error!", Toast.LENGTH_SHORT).show();
									}
									
								} else if (TextUtils.equals("SMS_1", items[item])) {
									try { 
										Intent sendIntent2 = new Intent(
												Intent.ACTION_VIEW, Uri
														.parse("sms:" + "09000000001")); 
										sendIntent2.putExtra("sms_body", ""); 
										startActivity(sendIntent2); 
									} catch (Exception e) {
										Toast.makeText(InformationForm.this,
												"Error!", Toast.LENGTH_SHORT).show();
									}
									
								} else if (TextUtils.equals("SMS_2", items[item])) {
									try { 
										Intent sendIntent2 = new Intent(
												Intent.ACTION_VIEW, Uri
														.parse("sms:" + "09000000002")); 
										sendIntent2.putExtra("sms_body", ""); 
										startActivity(sendIntent2); 
									} catch (Exception e) {
										Toast.makeText(InformationForm.this,
												"Error!", Toast.LENGTH_SHORT).show();
									}
									
								} 
							}

						});

				AlertDialog alert = builder.create();
				alert.show();
				
				
			}
		});
	}

	/**
	 * Rebuilds the screen state from stored values. USED_REG_NAME and USED_REG_ID are decrypted,
	 * and RegDone and Payment are read as plain strings. If the decrypted ID is null, every step
	 * is shown as done and every step button is disabled. Otherwise RegDone "OK" with Payment "OK"
	 * makes step three current and enables only the full-version button. RegDone "OK" with any
	 * other Payment makes step two current with a failed second tick. Any other RegDone makes step
	 * one current with all ticks failed.
	 */
	public void CallUserLevelStatus() {

		SharedPreferences myPrefs = getSharedPreferences(EnterRegCode.class.getSimpleName(), MODE_PRIVATE);
		String UsedRegisterNameEncrypted = myPrefs.getString("USED_REG_NAME",
				"");

		String Name = new EncryptDecrypt().ANOdecrypt(
				UsedRegisterNameEncrypted, getBaseContext());

		String UsedRegisterIDEncrypted = myPrefs.getString("USED_REG_ID", "");

		String RegCode = new EncryptDecrypt().ANOdecrypt(
				UsedRegisterIDEncrypted, getBaseContext());
		
		String RegDone = myPrefs.getString("RegDone", null);
		
		String Payment = myPrefs.getString("Payment", null);

		// TextUtils.equals is true here only when ANOdecrypt returned null; an empty but non-null
		// result takes the else branch.
		if (TextUtils.equals(null, RegCode)) {

			iv_status_1.setImageResource(R.drawable.now_blank);
			iv_status_2.setImageResource(R.drawable.now_blank);
			iv_status_3.setImageResource(R.drawable.now);

			iv_tick_1.setImageResource(R.drawable.ok);
			iv_tick_2.setImageResource(R.drawable.ok);
			iv_tick_3.setImageResource(R.drawable.ok);
			
			ib_payment.setEnabled(false);
			ib_registra.setEnabled(false);
			ib_fullversion.setEnabled(false);

			tv_App_Price = (TextView) findViewById(R.id.tv_App_Price);
			tv_App_Desc = (TextView) findViewById(R.id.tv_App_Desc);
			tv_ebz_team = (TextView) findViewById(R.id.tv_ebz_team);
			tv_App_Reg_No = (TextView) findViewById(R.id.tv_App_Reg_No);

			tv_App_Price.setText("");
			// Price and description texts are cleared so that only the drawable backgrounds show
			// on this path.
			tv_App_Price.setBackgroundResource(R.drawable.thankyou);
			tv_App_Desc.setText("");
			tv_App_Desc.setBackgroundResource(R.drawable.ebzteam);

			iv_reg_no.setImageResource(R.drawable.registration_green);
			tv_ebz_team.setVisibility(View.INVISIBLE);

			// HideLayout collapses myLinearLayout and also writes the dear_customer text, so the
			// lines after it apply the same settings to the same view through the static field.
			HideLayout(this);
			dear_cus_tohide.setText(R.string.dear_customer);
			dear_cus_tohide.setPadding(0, 30, 0, 50);
			dear_cus_tohide.setVisibility(View.VISIBLE);
			dear_cus_tohide.setTypeface(typeFace);
			dear_cus_tohide.setTextSize(17);

		} else {

			// Example: RegDone "OK" and Payment null set step two as current, tick one to ok and
			// tick two to not_ok, and disable full version. Tick three and ib_payment keep
			// whatever state they already had.
			if (TextUtils.equals(RegDone, "OK")) {

				iv_status_2.setImageResource(R.drawable.now);
				iv_status_1.setImageResource(R.drawable.now_blank);

				iv_tick_1.setImageResource(R.drawable.ok);
				
				if (TextUtils.equals(Payment, "OK")) {
					
					iv_status_3.setImageResource(R.drawable.now);
					iv_status_2.setImageResource(R.drawable.now_blank);

					iv_tick_2.setImageResource(R.drawable.ok);
					
					ib_fullversion.setEnabled(true);
					ib_payment.setEnabled(false);
					
				} else {
					
					iv_status_2.setImageResource(R.drawable.now);

					iv_tick_2.setImageResource(R.drawable.not_ok);
					
					ib_fullversion.setEnabled(false);
					
					
				}
				
				
			}  else {
				
				iv_status_1.setImageResource(R.drawable.now);
				iv_status_2.setImageResource(R.drawable.now_blank);
				iv_status_3.setImageResource(R.drawable.now_blank);
				
				iv_tick_1.setImageResource(R.drawable.not_ok);
				iv_tick_2.setImageResource(R.drawable.not_ok);
				iv_tick_3.setImageResource(R.drawable.not_ok);
				
				ib_fullversion.setEnabled(false);
			}

			// Both non-null registration branches end with the second greeting, in contrast to the
			// first greeting on the null path.
			dear_cus_tohide.setText(R.string.dear_customer_2);
			dear_cus_tohide.setPadding(0, 30, 0, 50);
			dear_cus_tohide.setVisibility(View.VISIBLE);
			dear_cus_tohide.setTypeface(typeFace);
			dear_cus_tohide.setTextSize(17);
		}

	}

	/**
	 * Shows a two-button dialog about Code_to_Send. Positive copies it to the clipboard as plain
	 * text with an empty label. Negative opens a system share chooser with it as EXTRA_TEXT. No
	 * neutral button is added, so that case is never reached.
	 */
	public static void ShowMessageBox(final Context context,
			final String Code_to_Send) {

		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {

				case DialogInterface.BUTTON_POSITIVE:

					ClipboardManager clipboard = (ClipboardManager) context
							.getSystemService(Context.CLIPBOARD_SERVICE);

					ClipData clip = ClipData.newPlainText("", Code_to_Send);
					clipboard.setPrimaryClip(clip);

					Toast.makeText(context,
							"Code was copied into clipboard!",
							Toast.LENGTH_LONG).show();

					break;
				case DialogInterface.BUTTON_NEGATIVE:

					Intent sendIntent = new Intent();
					sendIntent.setAction(Intent.ACTION_SEND);
					sendIntent.setType("text/plain");
					sendIntent.putExtra(Intent.EXTRA_TEXT, Code_to_Send);

					context.startActivity(Intent.createChooser(sendIntent,
							"Share"));

					break;
				case DialogInterface.BUTTON_NEUTRAL:
					break;
				}
			}
		};

		AlertDialog dialog = new AlertDialog.Builder(context)
				.setTitle("Info!!").setIcon(R.drawable.main_bullet)
				.setMessage("Hello world").setPositiveButton("Code Copy", listener)
				.setNegativeButton("Others", listener).show();

		// The message view is looked up only after show(), once the dialog's content exists. The
		// asset font is reloaded on every call.
		TextView messageText = (TextView) dialog
				.findViewById(android.R.id.message);
		messageText.setTextSize(15);
		Typeface face = Typeface.createFromAsset(context.getAssets(),
				"ZAWGYI-ONE-20051130.TTF");
		messageText.setTypeface(face);

		dialog.show();

	}
	
	/**
	 * Shows a one-button dialog whose text is replaced by message after show(). The single "Ok"
	 * button is the negative one, and its listener does nothing beyond the default dismiss.
	 */
	public static void ShowMessageBox2(final Context context,
			final String message) {

		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {

				case DialogInterface.BUTTON_POSITIVE:
					break;
				case DialogInterface.BUTTON_NEGATIVE:

					break;
				case DialogInterface.BUTTON_NEUTRAL:
					break;
				}
			}
		};

		AlertDialog dialog = new AlertDialog.Builder(context)
				.setTitle("Info!").setIcon(R.drawable.main_bullet)
				.setMessage("Hello world").setNegativeButton("Ok", listener).show();

		TextView messageText = (TextView) dialog
				.findViewById(android.R.id.message);
		messageText.setText(message);
		messageText.setTextSize(15);
		Typeface face = Typeface.createFromAsset(context.getAssets(),
				"ZAWGYI-ONE-20051130.TTF");
		messageText.setTypeface(face);

		dialog.show();

	}

	/**
	 * Hides myLinearLayout and gives it zero height so it takes no space. context must be an
	 * Activity whose layout has textview_dear_cus, and myLinearLayout must already be bound by
	 * onCreate.
	 */
	public static void HideLayout(Context context) {

		LinearLayout.LayoutParams relativeParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		relativeParams.height = 0;

		myLinearLayout.setVisibility(View.INVISIBLE);
		myLinearLayout.setLayoutParams(relativeParams);

		TextView hideTV = (TextView) ((Activity) context)
				.findViewById(R.id.textview_dear_cus);
		hideTV.setText(R.string.dear_customer);
		hideTV.setPadding(0, 30, 0, 50);
		hideTV.setVisibility(View.VISIBLE);
		hideTV.setTypeface(typeFace);
		hideTV.setTextSize(17);
	}

	/**
	 * Managed dialogs: id 1 is the indeterminate progress dialog that AsyncTaskRunner shows before
	 * its call. Id 2 offers "Ok", which sends ACTION_DELETE for this package and opens the system
	 * uninstall prompt. Any other id returns null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case 1:
			dialog = new ProgressDialog(this);
			dialog.setTitle("Submitting");
			dialog.setMessage("Please wait while submitting...");
			dialog.setIndeterminate(true);
			dialog.setCancelable(true);
			return dialog;
		case 2:
			return new AlertDialog.Builder(this).setPositiveButton("Ok",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							Intent intent = new Intent(Intent.ACTION_DELETE);
							intent.setData(Uri.parse("package:"
									+ getApplicationContext().getPackageName()));
							startActivity(intent);
						}
					}).create();
		}
		return null;
	}

	/**
	 * Opens a file in the app's private storage. MODE_PRIVATE creates it or replaces its existing
	 * content.
	 */
	public FileOutputStream getFileStream(String str)
			throws FileNotFoundException {
		return openFileOutput(str, MODE_PRIVATE);
	}

	/**
	 * Reads test.txt into a buffer sized by available() and decodes it as UTF-8. Any exception is
	 * logged and leaves res as the empty string it started with.
	 */
	public String readFile() {
		String res = "";
		try {
			FileInputStream fin = openFileInput("test.txt");
			int length = fin.available();
			byte[] buffer = new byte[length];
			fin.read(buffer);
			res = EncodingUtils.getString(buffer, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return res;
	}

	/**
	 * Inner class, so it can reach the activity's dialog, EncryptedWlan and showDialog. It sends a
	 * Register request, shows progress dialog 1 before the call and the uninstall dialog 2 after
	 * it, whatever the response.
	 */
	class AsyncTaskRunner extends AsyncTask<String, String, String> {

		private String resp;

		@Override
		protected String doInBackground(String... params) {

			resp = new WebserviceCall().getConvertedWeight("Register",
					EncryptedWlan);

			return resp;
		}

		@Override
		protected void onPostExecute(String result) {
			dialog.cancel();

			showDialog(2);
		}

		@Override
		protected void onPreExecute() {
			showDialog(1);

		}
	}

	/**
	 * Static task that queries the web service with the stored featured code and the app code. Its
	 * result is parsed on the UI thread to update flags and the shared static views. Value_1 and
	 * Value_2 keep the constructor's order, and paymentCheck holds the mode string passed to
	 * execute().
	 */
	static class CheckOnlineCodeRunner2 extends
			AsyncTask<String, String, String> {
		Context mycontext;
		String GotCheckStatus = "";
		String paymentCheck = "";
		String Value_2 = "";
		String Value_1 = "";

		public CheckOnlineCodeRunner2(Context context, String Value1, String Value2) {
			this.mycontext = context;
			this.Value_1 = Value1;
			this.Value_2 = Value2;
		}

		@Override
		protected String doInBackground(String... texts) {

			// Only the first execute() argument is read: "CheckPayment" or "FullVersion" from the
			// click handlers.
			paymentCheck = texts[0];
			
			String output = null;
			try {
				output = new WebserviceCall2().runQuery("MyGetData", Value_1, Value_2);
			} catch (Exception e) {
				
				// A failed call yields null, which onPostExecute treats like a fault response and
				// reports with the not_line message.
				output = null;
				
				e.printStackTrace();
			}

			return output;
		}

		@Override
		protected void onPostExecute(String result) {

			mProgressDialog.dismiss();

			// An exact "Not Found" response dismisses the progress dialog and shows nothing else.
			if (!TextUtils.equals(result, "Not Found")) {
				
				if (result != null && !result.contains("anyType") && !result.contains("SoapFault") && !result.contains("Exception")) {
					
					
					GotCheckStatus = "";
					
					
					// Parsing example: "aSUCCESS0MYDIVb" gives "aSUCCESS0" before MYDIV, then
					// ResArr0 = ["a","0"]. The first part must contain SUCCESS followed by text,
					// since "abc" or "aSUCCESS" give a one-element array (split drops trailing
					// empties) and ResArr0[1] then throws.
					String[] KEY_STATUSArr = result.split("MYDIV");		
			
					GotCheckStatus = KEY_STATUSArr[0];
					
					
					String[] ResArr0 = GotCheckStatus.split("SUCCESS");
					
					SharedPreferences myPrefs = mycontext.getSharedPreferences(EnterRegCode.class.getSimpleName(), MODE_PRIVATE);
					SharedPreferences.Editor prefsEditor = myPrefs.edit();
					
					
					// In payment mode "0" after SUCCESS records RegDone as OK and moves to step
					// two with payment enabled. Any other value records Payment as OK and moves to
					// step three with full version enabled.
					if (TextUtils.equals(paymentCheck, "CheckPayment")) {
						
						if ((ResArr0[1]).equals("0")) {
							
							prefsEditor.putString("RegDone", "OK");
							
							iv_tick_1.setImageResource(R.drawable.ok);
							iv_tick_2.setImageResource(R.drawable.not_ok);
							iv_tick_3.setImageResource(R.drawable.not_ok);

							iv_status_1.setImageResource(R.drawable.now_blank);
							iv_status_2.setImageResource(R.drawable.now);
							iv_status_3.setImageResource(R.drawable.now_blank);

							ib_registra.setEnabled(false);
							ib_payment.setEnabled(true);

							ShowMessageBox2(mycontext, mycontext.getResources().getString(R.string.found_not_reg));
							
							
						} else {

							prefsEditor.putString("Payment", "OK");

							ib_registra.setEnabled(false);
							ib_payment.setEnabled(false);
							ib_fullversion.setEnabled(true);
							
							iv_tick_1.setImageResource(R.drawable.ok);
							iv_tick_2.setImageResource(R.drawable.ok);
							iv_tick_3.setImageResource(R.drawable.not_ok);

							iv_status_1.setImageResource(R.drawable.now_blank);
							iv_status_2.setImageResource(R.drawable.now_blank);
							iv_status_3.setImageResource(R.drawable.now);

							ShowMessageBox2(mycontext, mycontext.getResources().getString(R.string.found_paid));

						}
						
						// commit() writes synchronously on the UI thread, so CallUserLevelStatus
						// sees the new flag when onRestart runs later.
						prefsEditor.commit();

					} else {

						try {
							
							// In FullVersion mode the text on both sides of SUCCESS is joined and
							// encrypted. An encryption failure is only logged.
							String FinalCodeForString = ResArr0[0].toString() + ResArr0[1].toString();
							
							String res = new EncryptDecrypt().Encrypt(FinalCodeForString, "ENCRYPTION_KEY_PLACEHOLDER");

						} catch (Exception e) {
							e.printStackTrace();
						}
						
					}
					
					
					
				} else {
					
					ShowMessageBox2(mycontext, mycontext.getResources().getString(R.string.not_line));
					
				}
				
			}

		}

		@Override
		protected void onPreExecute() {

			// Runs on the UI thread before doInBackground and relies on the click handler having
			// just assigned mProgressDialog.
			mProgressDialog.show();

		}
	}

	/**
	 * Static task that encrypts its input and sends it to CheckCodeStatus. It reports "0" as an
	 * error and "2" as access denied, shows nothing for "1", and shows the not_line message for
	 * service fault text.
	 */
	public static class CheckTextOnlineCodeRunner extends AsyncTask<String, String, String> {

		Context mycontext = null;
		String returnString = "";

		public CheckTextOnlineCodeRunner(Context context, String freeOrPaid) {
			mycontext = context;
			// The constructor value is only a fallback: doInBackground overwrites it with the
			// encrypted text, so freeOrPaid is sent only if Encrypt throws.
			returnString = freeOrPaid;
		}

		@Override
		protected String doInBackground(String... texts) {

			EncryptDecrypt encryptDecrypt = new EncryptDecrypt();
			try {
				returnString = encryptDecrypt.Encrypt(texts[0], "ENCRYPTION_KEY_PLACEHOLDER");
			} catch (Exception e) {
				e.printStackTrace();
			}

			String finalCode = "";

			finalCode = new WebserviceCall().getConvertedWeight("CheckCodeStatus", returnString);

			return finalCode;
		}

		@Override
		protected void onPostExecute(String result) {

			// Dismisses the shared dialog before examining the result, so a failed check still
			// removes the spinner.
			mProgressDialog.dismiss();

			if (TextUtils.equals(result, "0")) {

				ShowMessageBox2(mycontext, "There Was An Error!");

			} else if (TextUtils.equals(result, "1")) {

			} else if (TextUtils.equals(result, "2")) {

				ShowMessageBox2(mycontext, "You are not allowed to access! Sorry!");

			} else {
				if (result.contains("anyType") || result.contains("SoapFault") || result.contains("Connection refused") || result.contains("Exception")) {
					ShowMessageBox2(mycontext, mycontext.getResources().getString(R.string.not_line));
				}
			}

		}

		@Override
		protected void onPreExecute() {

			mProgressDialog.show();
		}
	}

	/**
	 * Row adapter for the registration chooser. It passes -1 to the superclass and ignores
	 * resource because getView inflates R.layout.mytesting itself. Inner class, so getResources
	 * and getAssets resolve to the activity.
	 */
	class MySimpleArrayAdapter extends ArrayAdapter<String> {
		private final Context context;
		private final String[] values;

		public MySimpleArrayAdapter(Context context, int resource,
				String[] values) {
			super(context, -1, values);

			this.context = context;
			this.values = values;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View rowView = inflater.inflate(R.layout.mytesting, parent, false);
			TextView textView = (TextView) rowView.findViewById(R.id.mytitle);
			ImageView imageView = (ImageView) rowView
					.findViewById(R.id.imageView1);

			// Row text comes from the id string at position. An id other than "1", "2" or "3"
			// leaves the inflated layout's default text and image.
			if (TextUtils.equals(values[position], "1")) {
				textView.setText(getResources().getString(R.string.reg_msg_1));
				imageView.setImageResource(R.drawable.ok);
			} else if (TextUtils.equals(values[position], "2")) {
				textView.setText(getResources().getString(R.string.reg_msg_2));
				imageView.setImageResource(R.drawable.ok);
			} else if (TextUtils.equals(values[position], "3")) {
				textView.setText(getResources().getString(R.string.reg_msg_3));
				imageView.setImageResource(R.drawable.ok);
			}

			// The font is reloaded from assets on every row, and convertView is not reused, so
			// each call builds a fresh view.
			Typeface face = Typeface.createFromAsset(getAssets(),
					"ZAWGYI-ONE-20051130.TTF");
			textView.setTypeface(face);

			textView.setTextSize(16);

			return rowView;
		}

	}
	
	/**
	 * Row adapter for the contact chooser. It maps ids "1" and "2" to call rows with a phone icon
	 * and "3" and "4" to SMS rows with an SMS icon. Position order must match the items array in
	 * the btn_contact handler.
	 */
	class MySimpleArrayAdapter2 extends ArrayAdapter<String> {
		private final Context context;
		private final String[] values;

		public MySimpleArrayAdapter2(Context context, int resource,
				String[] values) {
			super(context, -1, values);

			this.context = context;
			this.values = values;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View rowView = inflater.inflate(R.layout.mytesting, parent, false);
			TextView textView = (TextView) rowView.findViewById(R.id.mytitle);
			ImageView imageView = (ImageView) rowView
					.findViewById(R.id.imageView1);

			if (TextUtils.equals(values[position], "1")) {
				textView.setText(getResources().getString(R.string.call_1));
				imageView.setImageResource(R.drawable.phone);
			} else if (TextUtils.equals(values[position], "2")) {
				textView.setText(getResources().getString(R.string.call_2));
				imageView.setImageResource(R.drawable.phone);
			} else if (TextUtils.equals(values[position], "3")) {
				textView.setText(getResources().getString(R.string.sms_1));
				imageView.setImageResource(R.drawable.sms);
			} else if (TextUtils.equals(values[position], "4")) {
				textView.setText(getResources().getString(R.string.sms_2));
				imageView.setImageResource(R.drawable.sms);
			}

			Typeface face = Typeface.createFromAsset(getAssets(),
					"ZAWGYI-ONE-20051130.TTF");
			textView.setTypeface(face);

			textView.setTextSize(16);

			return rowView;
		}

	}

	/**
	 * Loads a different font asset only when typeFace is still null. onCreate assigns typeFace
	 * without checking, so an earlier call here is replaced once this activity is created.
	 */
	public static void initTypeFace(Context context) {
		if (typeFace == null) {
			try {
				typeFace = Typeface.createFromAsset(
						context.getAssets(), "A_TYPE.TTF");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onRestart() {

		super.onRestart();

		// Re-reads the stored flags each time the activity comes back to the foreground after
		// being stopped, so preference changes made meanwhile update the steps and buttons.
		CallUserLevelStatus();

	}

	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {

		/**
		 * Fragments need a public no-argument constructor so the framework can re-create them
		 * after state restoration.
		 */
		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
								 Bundle savedInstanceState) {
			// attachToRoot is false because the fragment manager adds the returned view to
			// container itself.
			View rootView = inflater.inflate(R.layout.fragment_main, container,
					false);
			return rootView;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// Returns false for every item, leaving menu handling to other handlers and the default
		// behaviour.
		return false;
	}

}
