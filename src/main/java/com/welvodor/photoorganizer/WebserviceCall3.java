package com.welvodor.photoorganizer;

/**
 * Client of the app's web service for uploads: the file's bytes are the body, its name and the app id
 * go with the address.
 */
public class WebserviceCall3 {

	public String runQuery(String method, byte[] data, String fileName, String appId) {
		return WebserviceCall.post(method, "fileName=" + WebserviceCall.encode(fileName) + "&appId=" + WebserviceCall.encode(appId),
				"application/octet-stream", data == null ? new byte[0] : data);
	}
}
