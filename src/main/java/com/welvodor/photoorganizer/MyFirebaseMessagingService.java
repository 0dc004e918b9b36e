/*
 * Forwards each push message's Config.MESSAGE_KEY value to G_FirebaseMessage as the
 * "FirebaseMessage" extra.
 */
package com.welvodor.photoorganizer;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Shows a push message: its data value "m" ("Kind-#-Text-#-URI") goes to G_FirebaseMessage.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		String message = remoteMessage.getData().get(Config.MESSAGE_KEY);
		// A message without that data value opens nothing.
		if (message == null) {
			return;
		}
		Intent intent = new Intent(this, G_FirebaseMessage.class);
		intent.putExtra("FirebaseMessage", message);
		// A service has no task of its own, so starting an activity from it needs
		// FLAG_ACTIVITY_NEW_TASK.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
}
