package com.welvodor.photoorganizer;

/**
 * Client of the app's web service for the methods that take two values.
 */
public class WebserviceCall2 {

	public String runQuery(String method, String value1, String value2) {
		return WebserviceCall.post(method, "value1=" + WebserviceCall.encode(value1) + "&value2=" + WebserviceCall.encode(value2),
				"application/x-www-form-urlencoded", null);
	}
}
