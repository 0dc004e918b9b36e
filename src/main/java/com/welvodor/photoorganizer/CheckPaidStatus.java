package com.welvodor.photoorganizer;

import android.content.Context;
import android.text.TextUtils;

/**
 * The paid state: "Status_OK" only once the server's payment check (InformationForm, "CheckPayment") has
 * stored Payment = "OK" in the registration settings.
 */
public class CheckPaidStatus {

	public String getPaidState(Context ctx) {
		String payment = ctx.getSharedPreferences(EnterRegCode.class.getSimpleName(), Context.MODE_PRIVATE).getString("Payment", "");
		return TextUtils.equals(payment, "OK") ? "Status_OK" : "Status_NO";
	}
}
