/*
 * Checks how push messages become dialogs. Each message goes through the messaging service, which
 * must start G_FirebaseMessage. That screen is then built from the same intent, so its dialog can
 * be read and its buttons pressed. A message holds fields split by "-#-", with the kind first, and
 * one test walks through every kind in turn.
 */
package com.welvodor.photoorganizer;

import static com.welvodor.photoorganizer.TestSupport.next;
import static com.welvodor.photoorganizer.TestSupport.nextClass;
import static com.welvodor.photoorganizer.TestSupport.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** Delivers a push message to the app's messaging service and shows the screen it opens. */
    private G_FirebaseMessage push(String message) {
        // setupService runs the service's creation lifecycle first, so onMessageReceived is called
        // on a fully created service.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Bundle data = new Bundle();
        data.putString(Config.MESSAGE_KEY, message);
        service.onMessageReceived(new RemoteMessage(data));
        // The service shows nothing itself; it starts a screen. The started intent carries the
        // message, so it is reused as the activity's launch intent below.
        Intent shown = Shadows.shadowOf(service).getNextStartedActivity();
        assertEquals(G_FirebaseMessage.class.getName(), shown.getComponent().getClassName());
        return Robolectric.buildActivity(G_FirebaseMessage.class, shown).setup().get();
    }

    private String text() {
        // Reads the message text of the latest dialog, whichever screen opened it.
        return ((TextView) TestSupport.dialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void eachKindOfMessageShowsItsDialog() {
        // A Link message has three fields: kind, dialog text and URL. The positive button must
        // start an intent whose data is the URL.
        G_FirebaseMessage screen = push("Link-#-New photos!-#-http://vendor.example/news");
        assertEquals("New photos!", text());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("http://vendor.example/news", next(screen).getDataString());

        screen = push("Message-#-Hello");
        assertEquals("Hello", text());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(screen.isFinishing());

        screen = push("Intent-#-Try our apps");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(".AdvertiseActivity", nextClass(screen));

        screen = push("Open-#-Come back");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(".PO_SplashActivity", nextClass(screen));

        // A kind that isn't recognised is expected to show the whole message unsplit, separators
        // included.
        push("Other-#-raw text");
        assertEquals("Other-#-raw text", text());
    }
}
