/*
 * Extends MyFirebaseMessagingService, adding only a log tag constant and an empty private method.
 */
package com.welvodor.photoorganizer;

public class MyFirebaseInstanceIDService extends MyFirebaseMessagingService {

    private static final String TAG = "MyFirebaseIIDService";

    private void sendRegistrationToServer(String token) {
    }
}
