package com.welvodor.photoorganizer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Client of the app's web service: each method is posted to the service address with its values as a
 * form; the answer is the reply's text. A failure answers with the exception's text ("java....").
 */
public class WebserviceCall {

	static final String SERVICE_URL = "http://service.vendor.example/Service.asmx/";

	public String getConvertedWeight(String method, String value) {
		return post(method, "value1=" + encode(value), "application/x-www-form-urlencoded", null);
	}

	static String encode(String value) {
		try {
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}

	static String post(String method, String query, String contentType, byte[] body) {
		try {
			HttpURLConnection con = (HttpURLConnection) new URL(SERVICE_URL + method + (body == null ? "" : "?" + query)).openConnection();
			con.setConnectTimeout(10000);
			con.setReadTimeout(30000);
			con.setDoOutput(true);
			con.setRequestMethod("POST");
			con.setRequestProperty("Content-Type", contentType);
			OutputStream out = con.getOutputStream();
			out.write(body == null ? query.getBytes("UTF-8") : body);
			out.close();
			InputStream in = con.getResponseCode() < 400 ? con.getInputStream() : con.getErrorStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int length;
			while ((length = in.read(buffer)) > 0) {
				reply.write(buffer, 0, length);
			}
			in.close();
			return reply.toString("UTF-8");
		} catch (Exception e) {
			return e.toString();
		}
	}
}
